/*
 * Runs the app against BackendServer through four paths: startup reading its config, startup with
 * the server stopped, a second config request cancelling the first, and feedback being sent and
 * then listed as history. Each test relies on AppTest's setup having started the server and
 * cleared ConfigHelper's caches. Each test also relies on its teardown waiting until appScope has
 * no active children. Results arrive on background threads, so the tests read them through
 * waitFor, waitUntil and awaitEvent. These spin the main looper every 20 ms until a value appears,
 * and fail after five seconds.
 */
package purple.night.videopriva

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.solrarex.shuge_sdk_v1.ta.Analytics
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import purple.night.videopriva.feature.mine.MineViewModel
import purple.night.videopriva.feature.mine.feedback.FeedbackActivity
import purple.night.videopriva.utils.ConfigHelper
import purple.night.videopriva.utils.PaidPageUtil
import purple.night.videopriva.utils.getStrMkv

class BackendTest : AppTest() {

    @Test
    fun startupTakesConfigFromBackend() {
        // The stored style must keep style_ab and decide each entry by its own flags. Entry 2 has
        // switch but no ad_switch, and entry 3 has the reverse, which the last four asserts check
        // one by one.
        BackendServer.setConfig(
            "xiuxiu_paid_style",
            """{"style_ab":"t","sub_config":[{"entry_id":2,"switch":true},{"entry_id":3,"ad_switch":true}]}"""
        )
        agreePrivacy()
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // Only a config answer ends the progress early: the 6 s clock is not advanced here.
        val next = waitFor { shadowOf(startup).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(getStrMkv("config_paid_style").contains("\"style_ab\":\"t\""))
        // config_channel and config_user_id come from the backend's answer. The user id is only
        // checked for being stored, not for its value.
        assertEquals("official", getStrMkv("config_channel"))
        assertTrue(getStrMkv("config_user_id").isNotEmpty())
        assertTrue(PaidPageUtil.shouldShowPaidContent(2))
        assertFalse(PaidPageUtil.shouldShowAd(2))
        assertTrue(PaidPageUtil.shouldShowAd(3))
        assertFalse(PaidPageUtil.shouldShowPaidContent(3))
    }

    @Test
    fun startupReachesHomeWithBackendDown() {
        // Stopping the server that setup started makes the config request fail.
        BackendServer.stop()
        agreePrivacy()
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // Waiting for request_fail and then advancing the looper clock 6000 ms lets the progress
        // run to its cap. The move to MainActivity therefore comes from the timeout, not from a
        // config answer.
        awaitEvent("request_fail")
        idleFor(6000)
        assertEquals(MainActivity::class.java.name, shadowOf(startup).nextStartedActivity.component?.className)
        // Exactly one failure is expected, so a retry that also failed, or a second report, breaks
        // this assert.
        assertEquals(1, Analytics.events.count { it.name == "request_fail" })
    }

    @Test
    fun aNewerConfigRequestReplacesTheRunningOneWithoutAFailure() {
        val results = CopyOnWriteArrayList<Boolean>()
        // While the test holds BackendServer's monitor, the server thread answering the first
        // request blocks. The waitUntil below looks for exactly that: a BLOCKED thread with a
        // BackendServer frame on its stack.
        synchronized(BackendServer) {
            ConfigHelper.getConfig { results += it }
            // The backend holds the first request until the second call has cancelled it.
            assertTrue(waitUntil {
                Thread.getAllStackTraces().any { (thread, frames) ->
                    thread.state == Thread.State.BLOCKED && frames.any { it.className == BackendServer::class.java.name }
                }
            })
            // The second call is made while the first request is still held, so it cancels the
            // first. Leaving the synchronized block then lets the server answer the second.
            ConfigHelper.getConfig { results += it }
        }
        assertTrue(waitUntil { AppVP.appScope.coroutineContext.job.children.none { it.isActive } })
        // Once every appScope child has ended, exactly one callback has fired and it reported
        // success. The cancelled request neither called back nor logged request_fail.
        assertEquals(listOf(true), results)
        assertTrue(Analytics.events.none { it.name == "request_fail" })
    }

    /** Opens Mine in a new MainActivity and taps feedback, once Mine knows whether there is feedback. */
    private fun openFeedbackFromMine(waitForHistory: Boolean = false): FeedbackActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navigation_mine).performClick()
        idle()
        if (waitForHistory) {
            val mine = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.fragments[0]
            // Takes the fragment's own MineViewModel through the same FACTORY. It polls until
            // hasFeedback is true, and takeIf turns false into null so that waitFor keeps looping.
            waitFor { ViewModelProvider(mine, MineViewModel.FACTORY)[MineViewModel::class.java].hasFeedback().takeIf { it } }
        }
        main.findViewById<View>(R.id.feedback_layout).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, intent.component?.className)
        // The started intent is replayed into a newly built FeedbackActivity, since Robolectric
        // only records the start.
        return Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
    }

    @Test
    fun feedbackRefusesMissingTypeOrDescription() {
        val feedback = openFeedbackFromMine()
        // The screen's feedback event is awaited so that its start-up work has run before any tap.
        awaitEvent("feedback")
        feedback.findViewById<View>(R.id.submit_button).performClick()
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast())
        feedback.findViewById<View>(R.id.selected_problem_type_text_view).performClick()
        // List item 1 is picked. The submit test shows this item is sent and stored as type 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // A description of only spaces is expected to be refused like an empty one, and the
        // activity stays open.
        feedback.findViewById<EditText>(R.id.problem_desc_et).setText("  ")
        feedback.findViewById<View>(R.id.submit_button).performClick()
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
    }

    @Test
    fun feedbackIsSubmittedAndListedOnReopen() {
        // The user id the backend assigns (getConfig fetches only when given a callback).
        ConfigHelper.getConfig {}
        // ifEmpty maps the empty default to null, so waitFor polls until the backend's id has been
        // stored.
        val userId = waitFor { getStrMkv("config_user_id").ifEmpty { null } }
        val feedback = openFeedbackFromMine()
        feedback.findViewById<View>(R.id.selected_problem_type_text_view).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        feedback.findViewById<EditText>(R.id.problem_desc_et).setText("支付后未开通会员")
        feedback.findViewById<View>(R.id.submit_button).performClick()

        // The item picked at index 1 is reported as problem_type 2, and the screen finishes after
        // the success toast.
        assertEquals(2, awaitEvent("feedback_submit").properties.getInt("problem_type"))
        assertEquals(feedback.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
        // BackendServer keeps feedback per user id, so the id fetched above must be the one the
        // app sent.
        val stored = BackendServer.feedbacks(userId)
        assertEquals(1, stored.size())
        assertEquals(2, stored[0].asJsonObject["type"].asInt)

        val history = openFeedbackFromMine(waitForHistory = true)
            .findViewById<RecyclerView>(R.id.feedback_history_recycler_view)
        // The adapter is set only after the history arrives. A RecyclerView creates no child rows
        // until it is measured and laid out, hence the two calls before reading row 0.
        waitFor { history.adapter }
        history.measure(0, 0)
        history.layout(0, 0, 1000, 1000)
        assertEquals(View.VISIBLE, history.visibility)
        // The history row joins the type's name and the description.
        assertEquals("支付问题：支付后未开通会员", (history.getChildAt(0) as TextView).text.toString())
    }
}
