/*
 * Holds one hot video: an id, texts, a URL and a cover resource.
 */
package purple.night.videopriva.bean

data class HotVideoInfo(
    val id: Int,
    val title: String,
    val description: String,
    val videoUrl: String,
    val coverResId: Int,
)
