package purple.night.videopriva.feature.home.icon_replacement

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import purple.night.videopriva.AppTest
import purple.night.videopriva.MainActivity
import purple.night.videopriva.R
import purple.night.videopriva.utils.getStrMkv

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectLogoTest : AppTest() {

    private fun openList() = Robolectric.buildActivity(SelectLogoActivity::class.java).setup().get()

    @Test
    fun changeWithoutSelectionOnlyAsksForOne() {
        val page = openList()
        page.findViewById<View>(R.id.tvChange).performClick()
        assertEquals(page.getString(R.string.text_toast_select_logo), ShadowToast.getTextOfLatestToast())
        assertEquals("", getStrMkv("change_logo_name"))
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun chosenLogoBecomesTheOnlyLauncherEntryAndIsPreviewed() {
        val page = openList()
        val list = page.findViewById<RecyclerView>(R.id.rvContent)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        page.findViewById<View>(R.id.tvChange).performClick()
        assertEquals("3", awaitEvent("icon_set").properties.getString("icon_id"))
        assertEquals(LogoThreeActivity::class.java.name, getStrMkv("change_logo_name"))

        val next = shadowOf(page).nextStartedActivity
        assertEquals(LogoSuccessActivity::class.java.name, next.component?.className)
        val success = Robolectric.buildActivity(LogoSuccessActivity::class.java, next).setup().get()
        val launchers = page.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(page.packageName), 0
        )
        assertEquals(listOf(LogoThreeActivity::class.java.name), launchers.map { it.activityInfo.name })
        success.findViewById<View>(R.id.tvOk).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(success).nextStartedActivity.component?.className)

        // The preview shows logo three's colour (#FDD835).
        val preview = openList().findViewById<ImageView>(R.id.ivNowLogo)
        repeat(100) { if (preview.drawable == null) { idle(); Thread.sleep(20) } }
        val bitmap = (preview.drawable as BitmapDrawable).bitmap
        assertEquals(0xFFFDD835.toInt(), bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
    }
}
