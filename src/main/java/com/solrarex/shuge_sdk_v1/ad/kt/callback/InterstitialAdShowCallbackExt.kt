/*
 * Wraps an InterstitialAdShowCallback in a new callback whose every event first runs the original
 * handler and then the matching extra action, with the same argument. The JvmName lets Java
 * callers reach it as a static method on InterstitialAdShowCallbackKt, passing the original
 * callback as the first argument.
 */
@file:JvmName("InterstitialAdShowCallbackKt")

package com.solrarex.shuge_sdk_v1.ad.kt.callback

import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdError
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo

/**
 * 插页广告显示回调，在原回调之后追加处理
 *
 */
fun InterstitialAdShowCallback.withPostActions(
    afterOnShown: (adInfo: CustomAdInfo?) -> Unit = {},
    afterOnFailedToShow: (customAdError: CustomAdError) -> Unit = {},
    afterOnDismissed: () -> Unit = {},
    afterOnClicked: (adInfo: CustomAdInfo?) -> Unit = {}
): InterstitialAdShowCallback{
    // Each call builds a fresh object and leaves the receiver as it was; actions left out default
    // to no-ops.
    return object : InterstitialAdShowCallback {
        override fun onShown(adInfo: CustomAdInfo?) {
            // The original runs first; if it throws, afterOnShown is not reached.
            this@withPostActions.onShown(adInfo)
            afterOnShown(adInfo)
        }

        override fun onDismissed() {
            this@withPostActions.onDismissed()
            afterOnDismissed()
        }

        override fun onFailedToShow(customAdError: CustomAdError) {
            this@withPostActions.onFailedToShow(customAdError)
            afterOnFailedToShow(customAdError)
        }

        override fun onClicked(adInfo: CustomAdInfo?) {
            this@withPostActions.onClicked(adInfo)
            afterOnClicked(adInfo)
        }
    }
}
