/*
 * Handles banner ad events for the Wallpaper feature. Each callback defers to the interface's
 * default behaviour. A shown banner is also reported through ReportUtil as a Wallpaper banner.
 */
package purple.night.videopriva.adapter

import com.solrarex.shuge_sdk_v1.ad.kt.callback.BannerAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdError
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo

import purple.night.videopriva.bean.Feature
import purple.night.videopriva.utils.ReportUtil

class WallpaperBannerAdCallback internal constructor() : BannerAdShowCallback {
    override fun onAdAutoRefreshed(info: CustomAdInfo?) {
        super.onAdAutoRefreshed(info)
    }

    override fun onClicked(info: CustomAdInfo?) {
        super.onClicked(info)
    }

    override fun onDismissed() {
        super.onDismissed()
    }

    override fun onFailedToRefreshed(e: CustomAdError?) {
        super.onFailedToRefreshed(e)
    }

    override fun onShown(adInfo: CustomAdInfo?) {
        super.onShown(adInfo)
        // Only the show event is reported here, so clicks, dismissals and refreshes add no report.
        ReportUtil.adShow(adInfo, Feature.Wallpaper, ReportUtil.DotAdType.Banner)
    }
}
