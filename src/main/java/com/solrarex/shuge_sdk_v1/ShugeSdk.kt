/*
 * Single entry point of the SDK. init replaces the default config with one whose selfAppId is the
 * app's package name, then starts AdManager. loginTA records the user id before logging it into
 * Analytics. The ta* methods forward properties and events to Analytics unchanged.
 */
package com.solrarex.shuge_sdk_v1

import android.app.Application
import com.solrarex.shuge_sdk_v1.ad.AdHelper
import com.solrarex.shuge_sdk_v1.ad.AdManager
import com.solrarex.shuge_sdk_v1.ta.Analytics
import org.json.JSONObject

/**
 * SDK 入口：广告（AdHelper）与数数统计（ta*）。
 */
object ShugeSdk {

    /** adExpirationTime：广告加载后可展示的时长（毫秒）；selfAppId：随每次加载上报的本应用 id */
    class AdInitConfig(val adExpirationTime: Long = 3_600_000L, val selfAppId: String = "")

    class SdkConfig(val adInitConfig: AdInitConfig = AdInitConfig())

    /**
     * Holds the defaults (one-hour expiry, empty selfAppId) until init replaces it. Only this
     * object can write it, because the setter is private.
     */
    var sdkConfig = SdkConfig()
        private set

    /** 数数登录的账号 id，也随广告加载上报 */
    var userId: String? = null

    /** 应用共用的唯一 AdHelper，首次使用时创建，须在 init 之后 */
    val adHelper: AdHelper by lazy { AdHelper() }

    fun init(application: Application) {
        // Only selfAppId is passed, so adExpirationTime keeps its 3_600_000 ms default.
        sdkConfig = SdkConfig(AdInitConfig(selfAppId = application.packageName))
        AdManager.init(application)
    }

    fun loginTA(userId: String) {
        this.userId = userId
        Analytics.login(userId)
    }

    fun taUserSetOnce(properties: JSONObject) = Analytics.userSetOnce(properties)

    fun taUserSet(properties: JSONObject) = Analytics.userSet(properties)

    fun taSuperSet(properties: JSONObject) = Analytics.superSet(properties)

    /**
     * A null properties argument is sent as an empty JSONObject.
     */
    fun taTrack(event: String, properties: JSONObject? = null) =
        Analytics.track(event, properties ?: JSONObject())
}
