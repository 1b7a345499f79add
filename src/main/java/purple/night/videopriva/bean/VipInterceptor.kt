package purple.night.videopriva.bean

/**
 * The entry that asked for the paid page or the ad, handed to the paid page and back as JSON.
 */
data class VipInterceptor(
    val feature: Feature,
    val extra: String? = null
)
