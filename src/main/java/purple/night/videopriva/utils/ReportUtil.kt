package purple.night.videopriva.utils

import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdError
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo

import purple.night.videopriva.bean.Feature
import purple.night.videopriva.bean.FeedbackProblemType

object ReportUtil {

    data class DotAdSuccess(
        val adIndex: Int,
        val adType: DotAdType,
        val adRevenue: String
    ) {
        fun toDotMap(): Map<String, Any> {
            return mapOf(
                "ad_index" to adIndex,
                "ad_type" to adType.description,
                "adrevenue" to adRevenue
            )
        }
    }

    data class DotAdFail(
        val adIndex: Int,
        val adType: DotAdType,
        val failReason: String,
    ) {
        fun toDotMap(): Map<String, Any> {
            return mapOf(
                "ad_index" to adIndex,
                "ad_type" to adType.description,
                "fail_reason" to failReason
            )
        }
    }

    enum class DotAdType(val description: String) {
        Interstitial("interstitial"),
        Reward("reward"),
        Splash("splash"),
        /**
         * Banner is reported as "flow", not "banner".
         */
        Banner("flow")
    }

    fun adShow(adInfo: CustomAdInfo?, feature: Feature, adType: DotAdType) {
        val entryId = feature.entryId
        // A null ad info still sends the event, with an empty revenue string.
        val adRevenue = adInfo?.getECPM() ?: ""
        shuDot(
            "ad_show",
            DotAdSuccess(entryId, adType, adRevenue).toDotMap()
        )
    }

    fun adFail(adError: CustomAdError?, feature: Feature, adType: DotAdType) {
        val entryId = feature.entryId
        // A null error still sends the event, with an empty fail_reason.
        val failMsg = adError?.message ?: ""
        shuDot(
            "ad_fail",
            DotAdFail(entryId, adType, failMsg).toDotMap()
        )
    }

    fun adUnlockShow(feature: Feature) {
        val entryId = feature.entryId
        // The same entryId is reported here under sub_function instead of ad_index.
        shuDot("ad_unlock_show", mapOf("sub_function" to entryId))
    }

    fun adUnlock(feature: Feature) {
        val entryId = feature.entryId
        shuDot("ad_unlock", mapOf("sub_function" to entryId))
    }

    fun hotEnter() {
        shuDot("hot_enter")
    }

    fun hotDetail(videoId: Int) {
        shuDot("hot_detail", mapOf("video_id" to videoId))
    }

    fun hotDetailSave(videoId: Int) {
        shuDot("hot_detail_save", mapOf("video_id" to videoId))
    }

    fun wallpaperSave(){
        shuDot("wallpaper_save")
    }

    fun wallpaperSet(){
        shuDot("wallpaper_set")
    }

    fun wallpaperDetail(){
        shuDot("wallpaper_detail")
    }
    fun feedback(){
        shuDot("feedback")
    }

    fun feedbackSubmit(feedbackType: FeedbackProblemType) {
        // Reports the type's id field as problem_type.
        shuDot("feedback_submit", mapOf("problem_type" to feedbackType.id))
    }
}
