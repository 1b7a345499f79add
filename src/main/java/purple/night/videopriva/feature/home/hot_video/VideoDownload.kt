/*
 * Fetches a video over HTTP and hands the open stream to the activity's saveVideoToStorage. Then,
 * on the main thread, it hides the loading indicator and shows a toast. A non-200 status or any
 * thrown exception yields a null uri, and a null uri picks the failure message.
 */
package purple.night.videopriva.feature.home.hot_video

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import purple.night.videopriva.utils.showShort

/**
 * Downloads the video at [url] into the Movies collection, then tells the result on the main thread.
 */
suspend fun downloadVideoTask(url: String, context: HotVideoDetailActivity, fileName: String) {
    val uri = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Only 200 counts as success; a redirect or any other status gives null without
            // reading the body.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                connection.inputStream.use { context.saveVideoToStorage(fileName, it) }
            } else {
                null
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        Log.e("downloadVideoTask", "download failed: $url", e)
        null
    }
    withContext(Dispatchers.Main) {
        context.dismissLoading()
        context.showShort(if (uri != null) "视频已保存到相册" else "视频保存失败")
    }
}
