/*
 * Show-event hooks for a rewarded video ad: the same four events as the interstitial callback,
 * plus onRewarded for the reward. Every method defaults to an empty body, so implementers override
 * only what they need.
 */
package com.solrarex.shuge_sdk_v1.ad.kt.callback

import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdError
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo

/**
 * 激励视频广告显示回调
 *
 * @className: com.solrarex.shuge_sdk_v1.ad.kt.callback.RewardedAdShowCallback
 */
interface RewardedAdShowCallback {
    /**
     * 广告显示各种回调
     */
    fun onShown(adInfo: CustomAdInfo?) {}

    fun onDismissed() {}

    fun onFailedToShow(customAdError: CustomAdError) {}

    fun onClicked(adInfo: CustomAdInfo?) {}

    /**
     * 广告获取奖励
     */
    fun onRewarded(adInfo: CustomAdInfo?) {}
}
