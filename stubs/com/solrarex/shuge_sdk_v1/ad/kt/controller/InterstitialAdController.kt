// Stand-in for the ad network's interstitial controller: a load succeeds; a show runs shown, then dismissed.
package com.solrarex.shuge_sdk_v1.ad.kt.controller

import android.app.Activity
import com.solrarex.shuge_sdk_v1.ad.StandInAd
import com.solrarex.shuge_sdk_v1.ad.kt.callback.AdLoadCallback
import com.solrarex.shuge_sdk_v1.ad.kt.callback.InterstitialAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdError
import com.solrarex.shuge_sdk_v1.ad.onMain
import com.solrarex.shuge_sdk_v1.ad.standInAdInfo

class InterstitialAdController(adUnitId: String, expirationTime: Long) : StandInAd(expirationTime) {

    fun loadAd(activity: Activity, userId: String, options: Map<String, Any>, adLoadCallback: AdLoadCallback) =
        load(adLoadCallback)

    fun isReady() = ready()

    fun showAd(activity: Activity, callback: InterstitialAdShowCallback, options: HashMap<String, String>) {
        if (!take()) return callback.onFailedToShow(CustomAdError("广告未就绪"))
        onMain {
            callback.onShown(standInAdInfo())
            callback.onDismissed()
        }
    }

    /** 替身不按页面持有资源 */
    fun recycle(activity: Activity) {}
}
