/*
 * Show-event hooks for an interstitial ad; every method has an empty default body, so implementers
 * override only the events they need.
 */
package com.solrarex.shuge_sdk_v1.ad.kt.callback

import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdError
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo

/**
 * 插页广告显示回调
 */
interface InterstitialAdShowCallback {
    /**
     * 广告显示各种回调
     */
    fun onShown(adInfo: CustomAdInfo?) {}

    fun onDismissed() {}

    fun onFailedToShow(customAdError: CustomAdError) {}

    fun onClicked(adInfo: CustomAdInfo?) {}
}
