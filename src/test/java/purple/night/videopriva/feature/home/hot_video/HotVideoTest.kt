/*
 * Tests the hot video screens on content served by BackendServer, and saving a video into Movies
 * through MediaStore. list builds HotVideoListActivity for a category position. detail taps a row
 * and replays the started intent into HotVideoDetailActivity. save confirms both dialogs and waits
 * for the toast that ends the download.
 */
package purple.night.videopriva.feature.home.hot_video

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import backend.BackendServer
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import purple.night.videopriva.AppTest
import purple.night.videopriva.R
import purple.night.videopriva.sAppContext

class HotVideoTest : AppTest() {

    private fun list(position: Int): HotVideoListActivity {
        val intent = Intent(sAppContext, HotVideoListActivity::class.java).putExtra("position", position)
        // idle runs the list's pending work, so rows exist when the test reads them.
        return Robolectric.buildActivity(HotVideoListActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun detail(position: Int, index: Int): HotVideoDetailActivity {
        val list = list(position)
        list.binding.rvHotList.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        return Robolectric.buildActivity(HotVideoDetailActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun title(list: HotVideoListActivity, index: Int) = list.binding.rvHotList
        .findViewHolderForAdapterPosition(index)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString()

    private fun save(activity: HotVideoDetailActivity): String? {
        activity.binding.llSave.performClick()
        // Saving asks twice: first in the app's dialog, then in an AlertDialog, and both are
        // confirmed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submitTv).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Polls up to 100 times, 50 ms apart, which is about 5 s, idling so that a toast posted
        // from the download lands. If no toast came, it returns null.
        repeat(100) {
            if (ShadowToast.getTextOfLatestToast() == null) {
                Thread.sleep(50)
                idle()
            }
        }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun tileOpensItsCategoryList() {
        val list = list(1)
        awaitEvent("hot_enter")
        // Category 1 holds two videos, listed in the order the titles are checked.
        assertEquals(2, list.binding.rvHotList.adapter!!.itemCount)
        assertEquals("花间起舞", title(list, 0))
        assertEquals("雨后初晴", title(list, 1))
    }

    @Test
    fun videoOpensPagerAtIt() {
        val activity = detail(2, 1)
        // The pager opens at the tapped index, and name and description follow that video.
        assertEquals(1, activity.binding.vp2VideoDetail.currentItem)
        assertEquals("霓虹时刻", activity.binding.tvName.text.toString())
        assertEquals("霓虹灯下的华丽瞬间", activity.binding.tvDesc.text.toString())
    }

    @Test
    fun infoShowsCopyrightNamingTitle() {
        detail(0, 1).binding.ivInfo.performClick()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.desTv).text
        assertTrue(text.contains("城市夜色"))
    }

    @Test
    fun saveDownloadsIntoMovies() {
        val activity = detail(1, 0)
        val out = ByteArrayOutputStream()
        val resolver = shadowOf(activity.contentResolver)
        // The save is expected to insert the first row the shadow resolver assigns, id 1.
        // Registering a stream at that URI captures the bytes written there.
        resolver.registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), out)
        assertEquals("视频已保存到相册", save(activity))
        val values = resolver.insertStatements.last().contentValues
        assertEquals(Environment.DIRECTORY_MOVIES, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // The bytes must equal the file the backend serves for this video, so the download is
        // copied unchanged.
        assertArrayEquals(File("stubs/resources/backend/video/hot_201.mp4").readBytes(), out.toByteArray())
    }

    @Test
    fun failedDownloadSaysSo() {
        val activity = detail(1, 0)
        // The server is stopped after the detail has opened, so only the download fails.
        BackendServer.stop()
        assertEquals("视频保存失败", save(activity))
    }
}
