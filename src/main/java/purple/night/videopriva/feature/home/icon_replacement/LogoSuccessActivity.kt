/*
 * Applies the launcher icon the user picked by reading a class name stored under change_logo_name.
 * Across the default StartupActivity and the six Logo classes, it enables the one whose fully
 * qualified name matches and disables the rest, without killing the process. The OK button then
 * returns to MainActivity.
 */
package purple.night.videopriva.feature.home.icon_replacement

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import purple.night.videopriva.MainActivity
import purple.night.videopriva.StartupActivity
import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.databinding.ActivityLogoSuccessBinding
import purple.night.videopriva.utils.getStrMkv

/**
 * Shown after a logo is chosen: makes the stored `change_logo_name` the only enabled launcher entry.
 */
class LogoSuccessActivity : BaseActivity<ActivityLogoSuccessBinding>() {

    override fun createBinding(inflater: LayoutInflater) = ActivityLogoSuccessBinding.inflate(inflater)

    override fun initialize(savedInstanceState: Bundle?) {
        val logoName = getStrMkv("change_logo_name")
        // An empty value leaves every component as it is; a name matching none of the seven
        // classes disables all of them.
        if (logoName.isNotEmpty()) {
            listOf(
                StartupActivity::class.java, LogoOneActivity::class.java, LogoTwoActivity::class.java,
                LogoThreeActivity::class.java, LogoFourActivity::class.java,
                LogoFiveActivity::class.java, LogoSixActivity::class.java
            ).forEach {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, it),
                    if (it.name == logoName) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
        binding.tvOk.setOnClickListener {
            // CLEAR_TOP reuses an existing MainActivity in the task and drops the activities above
            // it.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }

    override fun initData() {}
}
