/*
 * Covers the privacy dialog that StartupActivity shows when no consent is stored: its links,
 * declining and agreeing. The activity is lazy, so each test builds it on first use, after
 * pauseFrames has frozen the choreographer. After agreeing, startup proceeds to MainActivity and
 * the A/B groups are set on the user.
 */
package purple.night.videopriva

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import purple.night.videopriva.utils.getBoolMkv
import purple.night.videopriva.utils.H5Activity

class StartupTest : AppTest() {

    /** The 6 s cap and the progress bar run on the looper clock: it moves only when a test idles, not with each frame. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Built once per test instance on first access, so every reference in one test is the same
     * activity.
     */
    private val activity by lazy { Robolectric.buildActivity(StartupActivity::class.java).setup().get() }

    private fun privacyDialogView(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)

    @Test
    fun firstLaunchShowsPrivacyDialogWhoseLinksOpenTheAgreements() {
        activity
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val des = privacyDialogView(R.id.desTv)
        val links = (des.text as Spanned).getSpans(0, des.text.length, ClickableSpan::class.java)
        // Clicking every ClickableSpan starts one activity per link, and the two starts are taken
        // off the queue in order.
        links.forEach { it.onClick(des) }
        val opened = List(2) { shadowOf(activity).nextStartedActivity }
        assertEquals(H5Activity::class.java.name, opened[0].component!!.className)
        // Compared as a set, so the order of the links in the text does not matter.
        assertEquals(setOf("USER_AGREEMENT", "PRIVACY_POLICY"), opened.map { it.getStringExtra("url_type") }.toSet())
    }

    @Test
    fun declineClosesTheApp() {
        activity
        privacyDialogView(R.id.cancelTv).performClick()
        // Declining finishes the activity and leaves consent unstored.
        assertTrue(activity.isFinishing)
        assertFalse(getBoolMkv("KEY_PRIVACY_AGREE"))
    }

    @Test
    fun agreeStoresConsentAndReachesMainScreen() {
        activity
        privacyDialogView(R.id.submitTv).performClick()
        assertTrue(getBoolMkv("KEY_PRIVACY_AGREE"))
        // 8000 ms is longer than the 6 s cap. waitFor both advances the looper clock and sleeps,
        // so either the cap or a config answer can end startup.
        val next = waitFor(8000) { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The A/B groups of the fetched config are set once on the user.
        assertTrue(com.solrarex.shuge_sdk_v1.ta.Analytics.userProperties.has("sku_ab"))
    }
}
