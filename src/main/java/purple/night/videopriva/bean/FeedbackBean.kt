package purple.night.videopriva.bean

import kotlinx.serialization.Serializable

/**
 * One feedback: type is a FeedbackProblemType id; time (ms) is set by the backend.
 */
@Serializable
data class FeedbackBean(
    val type: Int = 0,
    val desc: String = "",
    val contact: String = "",
    val time: Long = 0
)
