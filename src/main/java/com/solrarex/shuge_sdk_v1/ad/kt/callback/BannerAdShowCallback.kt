/*
 * Banner ad show events. Every method has an empty default body, so an implementer overrides only
 * the events it needs.
 */
package com.solrarex.shuge_sdk_v1.ad.kt.callback

import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdError
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo

/**
 * 横幅广告显示回调
 */
interface BannerAdShowCallback {
    fun onShown(adInfo: CustomAdInfo?) {}

    fun onClicked(info: CustomAdInfo?) {}

    fun onDismissed() {}

    fun onAdAutoRefreshed(info: CustomAdInfo?) {}

    fun onFailedToRefreshed(e: CustomAdError?) {}
}
