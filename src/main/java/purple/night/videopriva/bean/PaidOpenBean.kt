package purple.night.videopriva.bean

import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys as written; defaults let absent keys decode.
 */
@Serializable
data class PaidOpenBean(
    var paid_switch: Boolean = false
)
