/*
 * Tests MainActivity: the home screen's event properties, the Mine tab's user id and copy button,
 * the VIP recheck against the backend, and reward task progress that outlives a HomeViewModel.
 * launchMain stores consent and initialises the SDKs before building the activity. Events are read
 * through awaitEvent because they are tracked on a background scope.
 */
package purple.night.videopriva

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import purple.night.videopriva.feature.home.HomeViewModel
import purple.night.videopriva.utils.ConfigHelper
import purple.night.videopriva.utils.mkvSet

class MainScreenTest : AppTest() {

    private fun launchMain(): MainActivity {
        agreePrivacy()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun homeAndMineTabsShowTheirScreensAndMineCopiesTheUserId() {
        mkvSet("config_user_id", "u42")
        val main = launchMain()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.privacyFilmLayout).visibility)
        val shown = awaitEvent("app_main_show").properties
        // Every event carries the super properties.
        assertEquals(1, shown.getInt("is_first_time"))
        assertEquals("1.1.0", shown.getString("vn"))
        val installedAt = main.packageManager.getPackageInfo(main.packageName, 0).firstInstallTime
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installedAt)
        // lifetime is whole days since install. The 1.0 delta allows for the day boundary falling
        // between the app's clock read and this one.
        assertEquals(days.toDouble(), shown.getDouble("lifetime"), 1.0)

        // Setting selectedItemId switches tabs as a tap would, and idle runs the fragment change.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        idle()
        // Opening Mine is reported with sub_function 5. The id shown is the u42 stored before
        // launch.
        assertEquals(5, awaitEvent("main_function").properties.getInt("sub_function"))
        assertEquals("ID:u42", main.findViewById<TextView>(R.id.user_id_text_view).text.toString())
        main.findViewById<View>(R.id.copy_button).performClick()
        val clip = main.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("u42", clip.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mainScreenRechecksVipStateWithTheBackend() {
        mkvSet("config_user_id", "u7")
        // The backend lists u7 as VIP, so the check MainActivity starts should set isVip to true.
        // waitUntil returns false on timeout, which fails the assert.
        backend.BackendServer.vipUsers.add("u7")
        launchMain()
        assertTrue(waitUntil { ConfigHelper.isVip.value == true })
    }

    @Test
    fun taskProgressIsKeptAcrossLaunches() {
        HomeViewModel().run {
            rewardVideoTaskProgress()
            rewardVideoTaskProgress()
        }
        // A second HomeViewModel reads the progress back from storage. Two rewardVideoTaskProgress
        // calls on the first instance are expected to leave 90.0.
        assertEquals(90.0, HomeViewModel().videoTaskInfo.value!!.progress, 0.0)
    }
}
