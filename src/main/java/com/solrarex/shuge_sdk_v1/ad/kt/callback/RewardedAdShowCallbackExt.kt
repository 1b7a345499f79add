/*
 * Wraps a RewardedAdShowCallback in a new callback that, for each of its five events, calls the
 * original handler and then the matching extra action with the same argument. The JvmName lets
 * Java callers reach it as a static method on RewardedAdShowCallbackKt, passing the original
 * callback as the first argument.
 */
@file:JvmName("RewardedAdShowCallbackKt")

package com.solrarex.shuge_sdk_v1.ad.kt.callback

import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdError
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo

/**
 * 激励视频广告显示回调
 *
 */
fun RewardedAdShowCallback.withPostActions(
    afterOnShown: (adInfo: CustomAdInfo?) -> Unit = {},
    afterOnFailedToShow: (customAdError: CustomAdError) -> Unit = {},
    afterOnDismissed: () -> Unit = {},
    afterOnClicked: (adInfo: CustomAdInfo?) -> Unit = {},
    afterOnRewarded: (adInfo: CustomAdInfo?) -> Unit = {}
): RewardedAdShowCallback{
    // A new object is returned on every call and the receiver is left as it was; omitted actions
    // default to no-ops.
    return object : RewardedAdShowCallback {
        override fun onShown(adInfo: CustomAdInfo?) {
            // The original handler runs before the extra action; an exception here skips
            // afterOnShown.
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

        /**
         * The reward event follows the same order: the original handler runs first, then
         * afterOnRewarded.
         */
        override fun onRewarded(adInfo: CustomAdInfo?) {
            this@withPostActions.onRewarded(adInfo)
            afterOnRewarded(adInfo)
        }
    }
}
