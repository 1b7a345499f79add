/*
 * Resolves the launcher activity through the package manager, builds it with its intent and draws
 * its decor view into a bitmap. Any showing dialog is drawn over a dimmed layer, because a dialog
 * has its own window. The result is written as PNG. It does not extend AppTest, so it starts the
 * backend itself and does no cache reset or wait for background work.
 */
package purple.night.videopriva

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import backend.BackendServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command, not one of the tests: launches the launcher activity as a phone's
 * launcher does, with the backend stand-in running, saves a picture of the screen to the file named
 * by -Dscreenshot and prints which screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {

    @Test
    fun launch() {
        BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // The activity is found from the manifest's MAIN/LAUNCHER filter for this package. The !!
        // fails the run if none is declared.
        val entry = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(entry.packageName, entry.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(entry.name) as Class<Activity>, intent).setup().get()
        val root = activity.window.decorView
        // The bitmap takes the decor view's size after setup laid it out. createBitmap throws on a
        // zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // Only a dialog still showing is drawn. Its window is not part of the activity's decor
        // view.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        dialog?.window?.decorView?.let { drawCentered(canvas, it, root.width, root.height) }
        // Without -Dscreenshot the picture goes to target/screen.png, and missing parent folders
        // are created first.
        val file = File(System.getProperty("screenshot") ?: "target/screen.png").absoluteFile
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.simpleName}" + (dialog?.let { " with the privacy dialog" } ?: ""))
        println("Picture saved to $file")
        BackendServer.stop()
    }

    /**
     * Measures the view to fit within the screen and lays it out at its own size. It dims the
     * whole canvas with half-opaque black, then draws the view shifted to the centre. For a
     * 1080×1920 screen and a 900×600 dialog the shift is (90, 660), and save/restore undo it.
     */
    private fun drawCentered(canvas: Canvas, view: View, width: Int, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        canvas.drawColor(Color.argb(128, 0, 0, 0))
        canvas.save()
        canvas.translate((width - view.measuredWidth) / 2f, (height - view.measuredHeight) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
}
