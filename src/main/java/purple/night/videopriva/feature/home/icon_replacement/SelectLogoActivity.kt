/*
 * Shows a three-column grid of six selectable logos and a preview of the logo currently stored
 * under "current_logo_name". initData fills the ChangeLogoAdapter with SelectLogoBean entries,
 * each naming one of the LogoOne…LogoSix activity classes. onResume maps the stored class name
 * back to its mipmap icon. Tapping the change button reads the adapter's selection, stores its
 * name under two keys, passes the choice to shuDot and opens LogoSuccessActivity. The
 * selectAdapter field links these steps, and the later steps rely on initialize having set it:
 * while it is null, initData adds nothing and handleChangeLogo returns at once.
 */
package purple.night.videopriva.feature.home.icon_replacement

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import purple.night.videopriva.R
import purple.night.videopriva.adapter.ChangeLogoAdapter
import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.bean.SelectLogoBean
import purple.night.videopriva.databinding.ActivitySelectLogoLayoutBinding
import purple.night.videopriva.utils.getStrMkv
import purple.night.videopriva.utils.mkvSet
import purple.night.videopriva.utils.shuDot
import purple.night.videopriva.widget.AnimationUtils

class SelectLogoActivity : BaseActivity<ActivitySelectLogoLayoutBinding>() {

    override fun createBinding(inflater: LayoutInflater): ActivitySelectLogoLayoutBinding {
        return ActivitySelectLogoLayoutBinding.inflate(inflater)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // This single adapter instance is the one initData fills and handleChangeLogo reads the
        // selection from.
        selectAdapter = ChangeLogoAdapter()
        binding.rvContent.adapter = selectAdapter

        // With three columns, the six entries from initData lay out as two full rows.
        binding.rvContent.layoutManager = GridLayoutManager(this, 3)

        binding.tvChange.setOnClickListener {
            handleChangeLogo()
        }

        shuDot("icon_enter")
    }

    override fun initData() {
        // Each name is a fully qualified class name; handleNowLogo compares against these same
        // strings, so renaming or moving a Logo activity class makes an earlier stored value match
        // nothing and fall back to the default icon.
        selectAdapter?.addAll(
            listOf(
                SelectLogoBean(
                    id = 1,
                    name = LogoOneActivity::class.java.name,
                    iconRes = R.mipmap.ic_logo_one,
                ),
                SelectLogoBean(
                    id = 2,
                    name = LogoTwoActivity::class.java.name,
                    iconRes = R.mipmap.ic_logo_two,
                ),
                SelectLogoBean(
                    id = 3,
                    name = LogoThreeActivity::class.java.name,
                    iconRes = R.mipmap.ic_logo_three,
                ),
                SelectLogoBean(
                    id = 4,
                    name = LogoFourActivity::class.java.name,
                    iconRes = R.mipmap.ic_logo_four,
                ),
                SelectLogoBean(
                    id = 5,
                    name = LogoFiveActivity::class.java.name,
                    iconRes = R.mipmap.ic_logo_five,
                ),
                SelectLogoBean(
                    id = 6,
                    name = LogoSixActivity::class.java.name,
                    iconRes = R.mipmap.ic_logo_six,
                ),
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Running this on every resume, not once, keeps the preview in line with whatever value is
        // stored when the screen comes back to the front.
        handleNowLogo()
    }

    private fun handleNowLogo() {
        // The empty default matches none of the branches, so before any logo has been chosen the
        // preview shows R.drawable.ic_launcher.
        val nowLogoName = getStrMkv("current_logo_name", "")
        val logoResId = when (nowLogoName) {
            LogoOneActivity::class.java.name -> {
                R.mipmap.ic_logo_one
            }

            LogoTwoActivity::class.java.name -> {
                R.mipmap.ic_logo_two
            }

            LogoThreeActivity::class.java.name -> {
                R.mipmap.ic_logo_three
            }

            LogoFourActivity::class.java.name -> {
                R.mipmap.ic_logo_four
            }

            LogoFiveActivity::class.java.name -> {
                R.mipmap.ic_logo_five
            }

            LogoSixActivity::class.java.name -> {
                R.mipmap.ic_logo_six
            }

            else -> R.drawable.ic_launcher
        }

        // Corners are rounded by 16 dp, converted to pixels for this context by
        // AnimationUtils.dpToPx.
        Glide.with(this)
            .load(logoResId)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(AnimationUtils.dpToPx(16, this))))
            .into(binding.ivNowLogo)
    }

    private fun handleChangeLogo() {
        val currentAdapter = selectAdapter ?: return
        // With nothing selected, the name becomes an empty string and the id 0, so the blank check
        // below rejects the tap before anything is stored.
        val logoName = currentAdapter.getSelectItem()?.name.orEmpty()
        val logoId = currentAdapter.getSelectItem()?.id ?: 0

        if (logoName.isBlank()) {
            Toast.makeText(
                this,
                getString(R.string.text_toast_select_logo),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            // Both keys receive the same class name; handleNowLogo reads only current_logo_name.
            mkvSet("current_logo_name", logoName)
            mkvSet("change_logo_name", logoName)

            // The id is sent as text, so choosing the third entry sends "3".
            shuDot("icon_set", mapOf("icon_id" to logoId.toString()))

            startActivity(Intent(this, LogoSuccessActivity::class.java))
            // Closing this screen after starting the success screen keeps Back from returning to
            // the picker.
            finish()
            return
        }
    }

    /**
     * Kept nullable so handleChangeLogo can return early if initialize has not yet created the
     * adapter.
     */
    private var selectAdapter: ChangeLogoAdapter? = null
}
