/*
 * Tests MediaFoldersActivity and PlayerEncryptActivity. Folders are created and picked videos are
 * imported into files under the media type. A refused all-files access leads to settings. A
 * password, once set, gates the space. allFilesAccess fixes the access state before an activity
 * opens. row measures and lays out the folder list at 1080×1920 so that its first row exists.
 * Started activities are read from the shadow, and their results are fed back by hand with
 * receiveResult.
 */
package purple.night.videopriva.feature.home.folder

import android.app.Activity
import android.app.AppOpsManager
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import purple.night.videopriva.AppTest
import purple.night.videopriva.R

class MediaFoldersTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the controller rather than the activity, so a test can also pause and resume it.
     */
    private fun open(type: String = "film_privacy") = Robolectric.buildActivity(
        MediaFoldersActivity::class.java, Intent(app, MediaFoldersActivity::class.java).putExtra("media_type", type)
    ).setup()

    private fun createFolder(a: MediaFoldersActivity, name: String) {
        a.binding.addFoldersIv.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.inputEt).setText(name)
        dialog.findViewById<View>(R.id.submitTv).performClick()
        // idle runs the folder creation and list refresh posted after submit.
        idle()
    }

    // The first folder row, laid out.
    private fun row(a: MediaFoldersActivity): View {
        // Pending list updates are run first, so the laid-out row reflects them.
        idle()
        val rv = a.binding.bucketRv
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.getChildAt(0)
    }

    private fun des(a: MediaFoldersActivity) = row(a).findViewById<TextView>(R.id.fileDesTv).text.toString()

    // A primary storage volume, and all-files access as Settings stores it: the app-op that
    // Environment.isExternalStorageManager reads.
    private fun allFilesAccess(mode: Int) {
        ShadowEnvironment.addExternalDir("primary")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:manage_external_storage", app.applicationInfo.uid, app.packageName, mode)
    }

    private fun typePw(a: PlayerEncryptActivity, pw: String) {
        a.binding.pwInputView.setText(pw)
        a.binding.setPwTv.performClick()
    }

    @Test
    fun grantedAccessCreatesFolderAndImportsPickedFiles() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        val a = open().get()
        // The empty image shows while there are no folders.
        assertEquals(View.VISIBLE, a.binding.emptyIv.visibility)
        createFolder(a, "trip")
        assertEquals("trip", row(a).findViewById<TextView>(R.id.nameTv).text.toString())
        assertEquals("0个文件", des(a))
        assertEquals(View.GONE, a.binding.emptyIv.visibility)

        row(a).performClick()
        // With access granted, tapping a folder opens the system picker for videos.
        val picker = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("video/*", picker.type)
        // Each file's content is its own name, so the imported copies can be told apart.
        val uris = listOf("a.mp4", "b.mp4").map { Uri.fromFile(File(app.cacheDir, it).apply { writeText(it) }) }
        // Two items in clipData stand for a multiple pick: the first is given to newRawUri and the
        // second is added.
        val clip = ClipData.newRawUri("", uris[0]).apply { addItem(ClipData.Item(uris[1])) }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, Intent().apply { clipData = clip })
        // The import finishes in the background. The description is polled up to 100 times, 20 ms
        // apart, which is about 2 s.
        repeat(100) { if (des(a) != "2个文件") Thread.sleep(20) }
        assertEquals("2个文件", des(a))
        // Imported files land in filesDir/<media type>/<folder name> with their content unchanged.
        assertEquals(setOf("a.mp4", "b.mp4"), File(app.filesDir, "film_privacy/trip").listFiles()!!.map { it.readText() }.toSet())
    }

    @Test
    fun refusedAccessShowsDeniedDialog() {
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        // The folder is made on disk directly, so a row exists without going through the dialog.
        File(app.filesDir, "gallery_privacy/trip").mkdirs()
        val c = open("gallery_privacy")
        row(c.get()).performClick()
        // With access refused, tapping a row sends the user to the system's all-files access
        // settings.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(c.get()).nextStartedActivity.action)
        // Coming back through pause and resume with access still refused shows a dialog that
        // offers settings.
        c.pause().resume()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.settingsTv) != null)
    }

    @Test
    fun emptyFolderNameIsRefused() {
        val a = open().get()
        createFolder(a, "  ")
        assertEquals("文件夹名称不能为空", ShadowToast.getTextOfLatestToast())
        // The dialog stays open after a blank name so the user can retry, and no folder is made.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(File(app.filesDir, "film_privacy").listFiles()?.isNotEmpty() ?: false)
    }

    @Test
    fun passwordSetTwiceIsAskedForBeforeTheSpace() {
        // FROM_SET true opens the password screen in setting mode, which asks for the password
        // twice.
        val set = Robolectric.buildActivity(PlayerEncryptActivity::class.java,
            Intent(app, PlayerEncryptActivity::class.java).putExtra("FROM_SET", true)).setup().get()
        typePw(set, "12")
        assertEquals("密码至少4位", ShadowToast.getTextOfLatestToast())
        typePw(set, "1234")
        // After a mismatch, the next entry counts as a first entry again, which is why two more
        // 1234s are needed.
        typePw(set, "5678")
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        typePw(set, "1234")
        typePw(set, "1234")
        assertTrue(set.isFinishing)

        val a = open().get()
        // With a password set, the space opens hidden and starts the password screen for a result.
        assertEquals(View.INVISIBLE, a.binding.root.visibility)
        val ask = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(PlayerEncryptActivity::class.java.name, ask.component!!.className)
        val pe = Robolectric.buildActivity(PlayerEncryptActivity::class.java, ask).setup().get()
        typePw(pe, "9999")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(pe.isFinishing)
        pe.binding.ivBack.performClick()
        // Going back gives a result code that, when fed to the space, finishes it.
        shadowOf(a).receiveResult(ask, shadowOf(pe).resultCode, null)
        assertTrue(a.isFinishing)

        val b = open().get()
        // The same ask intent is reused. The right password gives a result that makes the space
        // visible.
        val pe2 = Robolectric.buildActivity(PlayerEncryptActivity::class.java, ask).setup().get()
        typePw(pe2, "1234")
        shadowOf(b).receiveResult(shadowOf(b).nextStartedActivityForResult.intent, shadowOf(pe2).resultCode, null)
        assertEquals(View.VISIBLE, b.binding.root.visibility)
    }
}
