/*
 * Sets or checks the player password stored under KEY_PLAYER_PASSWORD, which MediaFoldersActivity
 * reads to decide whether to ask for it. Each tap on setPwTv takes the typed text, clears the
 * field, and routes the text to setPassword or checkPassword according to FROM_SET.
 */
package purple.night.videopriva.feature.home.folder

import android.os.Bundle
import android.view.LayoutInflater

import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.databinding.ActivityPlayerEncryptBinding
import purple.night.videopriva.utils.getStrMkv
import purple.night.videopriva.utils.mkvSet
import purple.night.videopriva.utils.showShort

/**
 * With FROM_SET the player password is set (typed twice); without it the stored password is asked
 * for and RESULT_OK is returned only when it matches.
 */
class PlayerEncryptActivity : BaseActivity<ActivityPlayerEncryptBinding>() {

    private val fromSet by lazy { intent.getBooleanExtra("FROM_SET", false) }

    // The first entry while setting; empty until it is typed.
    private var firstPw = ""

    override fun createBinding(inflater: LayoutInflater): ActivityPlayerEncryptBinding {
        return ActivityPlayerEncryptBinding.inflate(inflater)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { finish() }
        binding.pwTipsTv.text = if (fromSet) "请设置播放器密码" else "请输入播放器密码"
        binding.setPwTv.setOnClickListener {
            val pw = binding.pwInputView.text.toString()
            binding.pwInputView.setText("")
            if (fromSet) setPassword(pw) else checkPassword(pw)
        }
    }

    override fun initData() {
    }

    /**
     * An entry under 4 characters is refused at either step without changing firstPw. The first
     * valid entry is kept, and a second that differs resets firstPw so both must be typed again:
     * 1234 then 1235 starts over, while 1234 then 1234 stores the password.
     */
    private fun setPassword(pw: String) {
        when {
            pw.length < 4 -> showShort("密码至少4位")
            firstPw.isEmpty() -> {
                firstPw = pw
                binding.pwTipsTv.text = "请再次输入密码"
            }
            pw != firstPw -> {
                firstPw = ""
                binding.pwTipsTv.text = "请设置播放器密码"
                showShort("两次输入的密码不一致")
            }
            else -> {
                mkvSet(KEY_PLAYER_PASSWORD, pw)
                showShort("密码设置成功")
                // No result is set, so a caller waiting for a result receives RESULT_CANCELED.
                finish()
            }
        }
    }

    private fun checkPassword(pw: String) {
        // A wrong entry keeps the screen open for another try; leaving by the back button ends it
        // without RESULT_OK.
        if (pw == getStrMkv(KEY_PLAYER_PASSWORD)) {
            setResult(RESULT_OK)
            finish()
        } else {
            showShort("密码错误")
        }
    }

    companion object {
        const val KEY_PLAYER_PASSWORD = "KEY_PLAYER_PASSWORD"
    }
}
