/*
 * Serializable holder for a style string and its sub-configurations; the defaults let absent keys
 * decode to empty, zero or false.
 */
package purple.night.videopriva.bean

import kotlinx.serialization.Serializable

@Serializable
data class PaidStyleBean(
    var style_ab: String = "",
    var sub_config: List<SubConfig> = emptyList()
) {
    /**
     * ad_switch is the only read-only field here; the others can be reassigned after decoding.
     */
    @Serializable
    data class SubConfig(
        var entry_id: Int = 0,
        var sub_close: Int = 0,
        var sub_sku: List<Int> = emptyList(),
        var sub_style: Int = 0,
        var switch: Boolean = false,
        val ad_switch: Boolean =false
    )
}
