/*
 * The flag lives in a ViewModel, so it survives configuration changes and resets only when a new
 * ViewModel is created.
 */
package purple.night.videopriva

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
    private var appMainShowReported = false

    /** 首次调用返回 false，之后返回 true，使 app_main_show 只上报一次 */
    fun isAppMainShowReported(): Boolean {
        val reported = appMainShowReported
        appMainShowReported = true
        return reported
    }
}
