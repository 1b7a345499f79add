// Stand-in for the ad network's splash controller: a load succeeds; a show runs shown, then dismissed.
package com.solrarex.shuge_sdk_v1.ad.kt.controller

import android.app.Activity
import android.view.ViewGroup
import com.solrarex.shuge_sdk_v1.ad.StandInAd
import com.solrarex.shuge_sdk_v1.ad.kt.callback.AdLoadCallback
import com.solrarex.shuge_sdk_v1.ad.kt.callback.SplashAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdError
import com.solrarex.shuge_sdk_v1.ad.onMain
import com.solrarex.shuge_sdk_v1.ad.standInAdInfo

class SplashAdController(adUnitId: String, expirationTime: Long) : StandInAd(expirationTime) {

    fun loadAd(activity: Activity, userId: String, options: Map<String, Any>, adLoadCallback: AdLoadCallback) =
        load(adLoadCallback)

    fun isAdReady() = ready()

    /** 替身开屏为全屏展示，不使用容器 */
    fun showAd(adContainer: ViewGroup?, callback: SplashAdShowCallback) {
        if (!take()) return callback.onFailedToShow(CustomAdError("广告未就绪"))
        onMain {
            callback.onShown(standInAdInfo())
            callback.onDismissed()
        }
    }
}
