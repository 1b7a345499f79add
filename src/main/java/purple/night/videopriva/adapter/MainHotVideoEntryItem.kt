/*
 * Plain value holder for one hot-video entry, with two resource ids.
 */
package purple.night.videopriva.adapter

data class MainHotVideoEntryItem(
    val position: Int,
    val resId: Int,
    val iconResId: Int,
    val title: String
)
