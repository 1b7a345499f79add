/*
 * Robolectric tests of the app's ad flows through MainActivity and StartupActivity. Each test sets
 * up config in ConfigHelper and preferences, drives the activity and advances the looper. It then
 * checks the callback order recorded by recorder, the toast shown or the analytics event posted.
 * The tests cover a rewarded ad's order and reload, the load timeout, cancelling on destroy, the
 * one-minute gap between tab-change interstitials, and the splash on startup.
 */
package com.solrarex.shuge_sdk_v1

import android.view.View
import com.solrarex.shuge_sdk_v1.ad.kt.callback.RewardedAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdError
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import purple.night.videopriva.AppTest
import purple.night.videopriva.MainActivity
import purple.night.videopriva.R
import purple.night.videopriva.StartupActivity
import purple.night.videopriva.bean.Feature
import purple.night.videopriva.bean.PaidStyleBean
import purple.night.videopriva.bean.PaidStyleBean.SubConfig
import purple.night.videopriva.utils.ConfigHelper
import purple.night.videopriva.utils.mkvSet

class AdHelperTest : AppTest() {

    private fun launchMain(): MainActivity {
        agreePrivacy()
        // A default PaidStyleBean is set before each launch so every test starts from the same
        // paid-style config.
        ConfigHelper.configPaidStyle = PaidStyleBean()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Shared within a test: callbacks append in arrival order, and failures append their error
     * message.
     */
    private val calls = mutableListOf<String>()
    private val recorder = object : RewardedAdShowCallback {
        override fun onShown(adInfo: CustomAdInfo?) { calls += "shown" }
        override fun onRewarded(adInfo: CustomAdInfo?) { calls += "reward" }
        override fun onDismissed() { calls += "dismissed" }
        override fun onFailedToShow(customAdError: CustomAdError) { calls += customAdError.message }
    }

    @Test
    fun rewardedShowRunsInOrderIsReportedAndReloadsAfterDismissal() {
        val main = launchMain()
        main.showRewardedAd(Feature.PrivacyFilm, recorder)
        idleFor(3000)
        assertEquals(listOf("shown", "reward", "dismissed"), calls)
        val shown = awaitEvent("ad_show").properties
        assertEquals("reward", shown.getString("ad_type"))
        assertEquals(Feature.PrivacyFilm.entryId, shown.getInt("ad_index"))
        // 关闭后已重新加载：不留加载时间也能立即展示
        calls.clear()
        // A maxWaitingTime of 1 leaves no time to load, so passing proves the ad was already
        // reloaded after the first dismissal.
        main.showRewardedAd(Feature.PrivacyFilm, recorder, maxWaitingTime = 1)
        idle()
        assertEquals(listOf("shown", "reward", "dismissed"), calls)
    }

    @Test
    fun noAdInTimeGivesTheTimeoutError() {
        launchMain().showRewardedAd(Feature.PrivacyFilm, recorder, maxWaitingTime = 0)
        idle()
        // Zero wait gives only the failure callback, whose message matches both the toast and the
        // ad_fail reason.
        assertEquals(listOf("加载超时"), calls)
        assertEquals("加载超时", ShadowToast.getTextOfLatestToast())
        assertEquals("加载超时", awaitEvent("ad_fail").properties.getString("fail_reason"))
    }

    @Test
    fun destroyingMainCancelsTheRewardStillWaitingForAnAd() {
        agreePrivacy()
        ConfigHelper.configPaidStyle = PaidStyleBean()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().showRewardedAd(Feature.PrivacyFilm, recorder)
        // The activity is destroyed before idling would let the ad load, so an empty list means
        // the pending request was dropped.
        main.destroy()
        idleFor(3000)
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun tabChangeWithinAMinuteOfTheLastInterstitialShowsNone() {
        val main = launchMain()
        // Moving the last show back by 61 s puts it outside the one-minute gap, so the first tab
        // click may show an interstitial.
        main.lastChangeTabAdShowTime -= 61_000
        main.findViewById<View>(R.id.navigation_mine).performClick()
        idleFor(3000)
        assertEquals("interstitial", awaitEvent("ad_show").properties.getString("ad_type"))
        val shownAt = main.lastChangeTabAdShowTime
        main.findViewById<View>(R.id.navigation_home).performClick()
        idleFor(3000)
        // An unchanged timestamp means the second click, which falls inside the gap, showed
        // nothing.
        assertEquals(shownAt, main.lastChangeTabAdShowTime)
    }

    @Test
    fun splashAtStartupLeadsHome() {
        agreePrivacy()
        // Entry 1 with ad_switch on is checked below as the splash's ad_index of 1.
        ConfigHelper.configPaidStyle = PaidStyleBean(sub_config = listOf(SubConfig(entry_id = 1, ad_switch = true)))
        ConfigHelper.configSave = true
        mkvSet("config_channel", "organic")
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        idleFor(3000)
        val splash = awaitEvent("ad_show").properties
        assertEquals("splash", splash.getString("ad_type"))
        assertEquals(1, splash.getInt("ad_index"))
        // After the splash, StartupActivity's next started activity must be MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(startup).nextStartedActivity.component!!.className)
    }
}
