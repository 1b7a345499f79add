package purple.night.videopriva.feature.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import purple.night.videopriva.AppTest
import purple.night.videopriva.MainActivity
import purple.night.videopriva.R

class WallpaperTest : AppTest() {

    private fun openTab(): Activity {
        agreePrivacy()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_wallpaper
        idleFor(100)
        return activity
    }

    private fun titles(a: Activity) = (a.findViewById<MagicIndicator>(R.id.magicIndicator).getChildAt(0) as ViewGroup)
        .let { m -> (0 until m.childCount).map { m.getChildAt(it) as TextView } }

    @Test
    fun tabShowsThreeCategories() {
        val a = openTab()
        assertEquals(listOf("汽车", "美女", "风景"), titles(a).map { it.text.toString() })
        assertEquals(3, a.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
    }

    @Test
    fun tapOnTitleShowsItsGridAndMarksIt() {
        val a = openTab()
        titles(a)[2].performClick()
        idleFor(1000)
        val pager = a.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.currentItem)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView as RecyclerView
        assertEquals(21, page.adapter!!.itemCount) // 风景 has 21 pictures, the others 20
        val selected = ContextCompat.getColor(a, R.color.tab_text_check)
        assertEquals(listOf(false, false, true), titles(a).map { it.currentTextColor == selected })
    }

    @Test
    fun tapAndSetMakesWallpaper() {
        val a = openTab()
        val pages = a.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        (pages.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java,
            shadowOf(a).nextStartedActivity).setup().get()
        awaitEvent("wallpaper_detail")
        detail.findViewById<TextView>(R.id.set_wallpaper_button).performClick()
        assertNotNull(shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
        awaitEvent("wallpaper_set")
    }

    @Test
    fun saveStoresInPictures() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity::class.java)
            .putExtra("res_id", R.mipmap.pic_girl_wallpaper0)
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, intent).setup().get()
        detail.findViewById<TextView>(R.id.save_button).performClick()
        val insert = shadowOf(detail.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("Pictures", insert.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        awaitEvent("wallpaper_save")
    }
}
