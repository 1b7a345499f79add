/*
 * Checks how ConfigHelper's config values and PaidPageUtil's rules combine, and checks that
 * H5Activity picks its page from the url_type extra. Values are assigned straight onto
 * ConfigHelper, relying on AppTest having cleared its cached fields first.
 */
package purple.night.videopriva

import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import purple.night.videopriva.bean.PaidOpenBean
import purple.night.videopriva.bean.PaidStyleBean
import purple.night.videopriva.utils.ConfigHelper
import purple.night.videopriva.utils.H5Activity
import purple.night.videopriva.utils.PaidPageUtil
import purple.night.videopriva.utils.mkvSet

class ConfigRulesTest : AppTest() {

    @Test
    fun storedConfigThatFailsToDecodeFallsBackToTheBundledJson() {
        // A stored value that cannot be decoded makes configPaidStyle fall back to the bundled
        // one. That has style "default" and no entries, so every ad counts as closed.
        mkvSet("config_paid_style", "{broken")
        assertEquals(PaidStyleBean("default", emptyList()), ConfigHelper.configPaidStyle)
        assertTrue(PaidPageUtil.isAllAdClosed())
    }

    @Test
    fun paidPageNeedsTheGlobalSwitchAndAdsDoNotAndVipSeesNeither() {
        ConfigHelper.configPaidStyle = PaidStyleBean(sub_config = listOf(PaidStyleBean.SubConfig(entry_id = 2, switch = true, ad_switch = true)))
        // With the global paid switch off, an entry's switch alone shows no paid page, while its
        // ad_switch still shows the ad. Entry 3, absent from sub_config, gets neither.
        ConfigHelper.configPaidOpen = PaidOpenBean(false)
        assertFalse(PaidPageUtil.shouldShowPaidContent(2))
        assertTrue(PaidPageUtil.shouldShowAd(2))
        assertFalse(PaidPageUtil.shouldShowAd(3))
        ConfigHelper.configPaidOpen = PaidOpenBean(true)
        assertTrue(PaidPageUtil.shouldShowPaidContent(2))
        // idle delivers the posted VIP state. Once VIP, the entry shows neither paid content nor
        // an ad.
        ConfigHelper.updateVipState(true)
        idle()
        assertFalse(PaidPageUtil.shouldShowPaidContent(2) || PaidPageUtil.shouldShowAd(2))
    }

    @Test
    fun h5PageLoadsItsTypeAndClosesWithoutOne() {
        val page = Robolectric.buildActivity(H5Activity::class.java, Intent().putExtra("url_type", "MEMBER_AGREEMENT")).setup().get()
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(url, url.endsWith("xiuxiu_vip.htm"))
        // Built without a url_type extra, the page finishes during setup.
        assertTrue(Robolectric.buildActivity(H5Activity::class.java).setup().get().isFinishing)
    }
}
