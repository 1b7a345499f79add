/*
 * Wraps the analytics SDK. The user-property setters pass straight through, while shuDot attaches
 * shared super properties before tracking an event.
 */
package purple.night.videopriva.utils

import com.solrarex.shuge_sdk_v1.ShugeSdk

import kotlinx.coroutines.launch

import org.json.JSONObject

import purple.night.videopriva.AppVP
import purple.night.videopriva.sAppContext

fun shuUserSetOnce(params: JSONObject) {
    ShugeSdk.taUserSetOnce(params)
}

fun shuUserSet(params: JSONObject) {
    ShugeSdk.taUserSet(params)
}

fun shuDot(
    event: String,
    params: Map<*, *>? = null
) {

    // Runs as a coroutine in the app scope, so callers return before anything reaches the SDK.
    AppVP.appScope.launch {
        val map = mapOf(
            "sub_ab" to ConfigHelper.configPaidSku.sku_ab,
            "lifetime" to getIntMkv("KEY_LIFE_TIME"),
            "channel" to getStrMkv("config_channel"),
            "campaign" to getStrMkv("config_campaign"),
            "country" to (sAppContext.resources.configuration.locales[0]?.country ?: ""),
            "country_code" to getCountryCode(),
            "ad_siteid" to "",
            "vc" to 3,
            "vn" to "1.1.0"
        )
        val superObject = JSONObject(map)
        // Super properties are set before every track call, so each event carries the current
        // channel, campaign, lifetime and sub_ab values.
        ShugeSdk.taSuperSet(superObject)

        // Null or empty params track the bare event. Any exception from building the JSONObject or
        // tracking with params is caught and only logged.
        if (!params.isNullOrEmpty()){
            try {
                ShugeSdk.taTrack(event, JSONObject(params))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else {
            ShugeSdk.taTrack(event)
        }
    }

}
