// Stand-in for the ad network's native-ad controller: a load of count ads succeeds; a show puts an "AD" placeholder into the container.
package com.solrarex.shuge_sdk_v1.ad.kt.controller

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.solrarex.shuge_sdk_v1.ad.kt.callback.AdLoadCallback
import com.solrarex.shuge_sdk_v1.ad.onMain
import com.solrarex.shuge_sdk_v1.ad.showPlaceholder

class NativeAdController(adUnitId: String) {
    private var loaded = 0

    fun loadAd(context: Context, userId: String, count: Int, options: HashMap<String, Any>, adLoadCallback: AdLoadCallback) =
        onMain {
            loaded = count
            adLoadCallback.onLoaded()
        }

    fun showAd(activity: Activity, adContainer: ViewGroup) {
        if (loaded == 0) return
        loaded--
        showPlaceholder(adContainer)
    }
}
