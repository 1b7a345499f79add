// Stand-in for the ad network's banner controller: a load succeeds; a show puts an "AD" placeholder into the container.
package com.solrarex.shuge_sdk_v1.ad.kt.controller

import android.app.Activity
import android.view.ViewGroup
import com.solrarex.shuge_sdk_v1.ad.StandInAd
import com.solrarex.shuge_sdk_v1.ad.kt.callback.AdLoadCallback
import com.solrarex.shuge_sdk_v1.ad.kt.callback.BannerAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.showPlaceholder
import com.solrarex.shuge_sdk_v1.ad.standInAdInfo

class BannerAdController(adUnitId: String, expirationTime: Long) : StandInAd(expirationTime) {

    fun loadAd(activity: Activity, userId: String, options: Map<String, Any>, adLoadCallback: AdLoadCallback) =
        load(adLoadCallback)

    fun isAdReady() = ready()

    fun showAd(adContainer: ViewGroup, callback: BannerAdShowCallback) {
        if (!take()) return
        showPlaceholder(adContainer)
        callback.onShown(standInAdInfo())
    }
}
