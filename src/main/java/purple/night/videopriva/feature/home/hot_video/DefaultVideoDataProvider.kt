/*
 * Holds two hard-coded HotVideoInfo entries for each of three categories, with video URLs built
 * from the backend URL in the app's metadata. HotVideoListActivity picks a category by tile
 * position.
 */
package purple.night.videopriva.feature.home.hot_video

import purple.night.videopriva.R
import purple.night.videopriva.bean.HotVideoInfo
import purple.night.videopriva.sAppContext
import purple.night.videopriva.utils.MetaDataUtil

/**
 * The hot videos of the three home tiles, in tile order. The files are served by the backend.
 */
object DefaultVideoDataProvider {
    private val baseUrl = MetaDataUtil.getBackendUrl(sAppContext) + "video/"

    private val categories = listOf(
        listOf(
            HotVideoInfo(101, "晚霞漫步", "海边的晚霞，慢慢走完这一段路", baseUrl + "hot_101.mp4", R.mipmap.ic_video_1),
            HotVideoInfo(102, "城市夜色", "灯火亮起时的街角", baseUrl + "hot_102.mp4", R.mipmap.ic_video_3),
        ),
        listOf(
            HotVideoInfo(201, "花间起舞", "花丛里的一段轻舞", baseUrl + "hot_201.mp4", R.mipmap.ic_video_3),
            HotVideoInfo(202, "雨后初晴", "雨停之后的第一缕阳光", baseUrl + "hot_202.mp4", R.mipmap.ic_video_1),
        ),
        listOf(
            HotVideoInfo(301, "星光闪烁", "夜空下闪烁的星光", baseUrl + "hot_301.mp4", R.mipmap.ic_video_1),
            HotVideoInfo(302, "霓虹时刻", "霓虹灯下的华丽瞬间", baseUrl + "hot_302.mp4", R.mipmap.ic_video_3),
        ),
    )

    /**
     * An out-of-range position, such as 3 or -1, falls back to the first category instead of
     * throwing.
     */
    fun getVideosByPosition(position: Int): List<HotVideoInfo> = categories.getOrElse(position) { categories[0] }

    /**
     * Returns the whole category that holds the id: 202 gives the list with 201 and 202, and an
     * unknown id gives an empty list.
     */
    fun getVideosById(id: Int): List<HotVideoInfo> = categories.firstOrNull { list -> list.any { it.id == id } }.orEmpty()
}
