/*
 * Tests the home screen's entries under chosen paid and ad configs. launchHome puts the paid open
 * switch and the style entries on ConfigHelper before consent and activity creation, so the screen
 * reads them from the start. An entry with neither flag opens its screen directly. An ad entry
 * goes through a reward dialog, with an interstitial if it is cancelled. The VIP button leads to
 * SubPayActivity and hides once VIP. nextStarted allows 12 s because some starts follow background
 * work or an ad.
 */
package purple.night.videopriva.feature.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import purple.night.videopriva.AppTest
import purple.night.videopriva.MainActivity
import purple.night.videopriva.R
import purple.night.videopriva.bean.PaidOpenBean
import purple.night.videopriva.bean.PaidStyleBean
import purple.night.videopriva.feature.home.folder.MediaFoldersActivity
import purple.night.videopriva.feature.home.icon_replacement.SelectLogoActivity
import purple.night.videopriva.feature.subscription.SubPayActivity
import purple.night.videopriva.utils.ConfigHelper

class HomeTest : AppTest() {

    private fun launchHome(vararg entries: PaidStyleBean.SubConfig, paid: Boolean = false): MainActivity {
        ConfigHelper.configPaidOpen = PaidOpenBean(paid)
        ConfigHelper.configPaidStyle = PaidStyleBean(sub_config = entries.toList())
        agreePrivacy()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * nextStartedActivity is null until a start is recorded, so waitFor polls it.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor(12000) { shadowOf(activity).nextStartedActivity }

    @Test
    fun entryWithoutPaidPageOrAdOpensDirectly() {
        val main = launchHome()
        // With no sub_config entries this entry opens at once, passing film_privacy as media_type
        // and reporting sub_function 2.
        main.findViewById<View>(R.id.privacyFilmLayout).performClick()
        val next = nextStarted(main)
        assertEquals(MediaFoldersActivity::class.java.name, next.component!!.className)
        assertEquals("film_privacy", next.getStringExtra("media_type"))
        assertEquals(2, awaitEvent("main_function").properties.getInt("sub_function"))
    }

    @Test
    fun adEntryOpensAfterTheRewardedAd() {
        val main = launchHome(PaidStyleBean.SubConfig(entry_id = 6, ad_switch = true))
        // The config entry with id 6 sets ad_switch, and tapping replaceAppIconLayout offers a
        // rewarded video in a dialog before opening anything.
        main.findViewById<View>(R.id.replaceAppIconLayout).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("观看一次激励视频，即可解锁该功能", dialog.findViewById<TextView>(R.id.description).text)
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(SelectLogoActivity::class.java.name, nextStarted(main).component!!.className)
        // The ad_show event is matched by ad_type reward. It reports the entry's id 6 as ad_index.
        assertEquals(6, awaitEvent("ad_show") { it.getString("ad_type") == "reward" }.properties.getInt("ad_index"))
    }

    @Test
    fun cancellingTheRewardDialogShowsAnInterstitial() {
        val main = launchHome(PaidStyleBean.SubConfig(entry_id = 6, ad_switch = true))
        main.findViewById<View>(R.id.replaceAppIconLayout).performClick()
        // Cancelling the reward offer leads to an interstitial. Its ad_show is picked out by
        // ad_type and may take up to 12 s.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        assertEquals(6, awaitEvent("ad_show", 12000) { it.getString("ad_type") == "interstitial" }.properties.getInt("ad_index"))
    }

    @Test
    fun vipButtonOpensPaidPageAndHidesOnceVip() {
        // Paid open on, plus entry 9's switch, makes the VIP button visible.
        val main = launchHome(PaidStyleBean.SubConfig(entry_id = 9, switch = true), paid = true)
        val vipButton = main.findViewById<View>(R.id.fl_main_vip_apply)
        assertEquals(View.VISIBLE, vipButton.visibility)
        vipButton.performClick()
        val paidPage = shadowOf(main).nextStartedActivityForResult
        assertEquals(SubPayActivity::class.java.name, paidPage.intent.component!!.className)
        // VIP is set and delivered by idle before the result comes back, so the result handling
        // sees VIP and hides the button.
        ConfigHelper.updateVipState(true)
        idle()
        shadowOf(main).receiveResult(paidPage.intent, Activity.RESULT_OK, paidPage.intent)
        assertEquals(View.INVISIBLE, vipButton.visibility)
    }

    @Test
    fun bannerIsShownAndReportedAndOrganicInstallsHideHotVideos() {
        // Entry 2 with ad_switch shows a flow ad with ad_index 10 and adds one view to
        // adContainer. The hot video tab is GONE because AppTest starts each test with isOrganic
        // true.
        val main = launchHome(PaidStyleBean.SubConfig(entry_id = 2, ad_switch = true))
        val shown = awaitEvent("ad_show").properties
        assertEquals("flow", shown.getString("ad_type"))
        assertEquals(10, shown.getInt("ad_index"))
        assertEquals(1, main.findViewById<ViewGroup>(R.id.adContainer).childCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.fl_hot_video_tab).visibility)
    }
}
