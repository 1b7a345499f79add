package purple.night.videopriva.bean

import kotlinx.serialization.Serializable

/**
 * The config request: comma-separated config ids and extend keys.
 */
@Serializable
data class ParamConfig(
    val configIds: String = "",
    val extendKeys: String = ""
)

/**
 * The config answer: only the ids and extend keys asked for; defaults let absent keys decode.
 */
@Serializable
data class ConfigBean(
    val configBeans: List<ConfigItem> = emptyList(),
    val extendJson: ExtendJson = ExtendJson()
) {
    @Serializable
    data class ConfigItem(
        val id: String = "",
        val jsonContent: String = ""
    )

    @Serializable
    data class ExtendJson(
        val channel: String = "",
        val userId: String = "",
        val campaign: String = "",
        val userVipTag: Int = 0
    )
}
