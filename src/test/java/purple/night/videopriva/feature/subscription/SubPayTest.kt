package purple.night.videopriva.feature.subscription

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.solrarex.shuge_sdk_v1.ta.Analytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import purple.night.videopriva.AppTest
import purple.night.videopriva.MainActivity
import purple.night.videopriva.R
import purple.night.videopriva.utils.ConfigHelper
import purple.night.videopriva.utils.getBoolMkv
import purple.night.videopriva.utils.getStrMkv

/** The backend stand-in's style config names products 1 (month, ¥30, tagged) and 2 (year, ¥98). */
class SubPayTest : AppTest() {

    /** Loads the backend's config, then taps the entry as the user would and opens the page it asks for. */
    private fun openPaidPage(tab: Int, entry: Int): Activity {
        agreePrivacy()
        ConfigHelper.getConfig {}
        waitFor { getStrMkv("config_user_id").ifEmpty { null } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(tab).performClick()
        idle()
        main.findViewById<View>(entry).performClick()
        val intent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(page, intent).setup().get()
    }

    private fun Activity.texts(vararg ids: Int) = ids.map { findViewById<TextView>(it).text.toString() }

    private fun installAlipay(page: Activity) = shadowOf(page.packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "alipay"; name = "Pay" } }
    )

    @Test
    fun subPayPageOrdersTheSelectedProductAndStaysNonVipWhenUnpaid() {
        val page = openPaidPage(R.id.navigation_mine, R.id.vip_entry_layout)
        assertTrue(page is SubPayActivity)
        assertEquals(
            listOf("月会员", "¥30", "1.00", "年会员", "¥98/年"),
            page.texts(R.id.memberName1Tv, R.id.memberPrice1Tv, R.id.memberPriceDay1Tv, R.id.memberName2Tv, R.id.memberPrice2Tv)
        )
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.firstItemPromoteTv).visibility)

        page.findViewById<View>(R.id.openTvLayout).performClick()
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast())

        installAlipay(page)
        page.findViewById<View>(R.id.itemLay2).performClick()
        page.findViewById<View>(R.id.openTvLayout).performClick()
        assertEquals(2, awaitEvent("sub_button_click").properties.getInt("sku_id"))
        waitFor { ShadowToast.getTextOfLatestToast().takeIf { it == "支付失败" } }
        assertFalse(getBoolMkv("config_is_vip"))
        assertFalse(page.isFinishing)

        page.findViewById<View>(R.id.closeIv).performClick()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(shadowOf(page).resultIntent.getStringExtra("sub_page_interceptor_arg")!!.contains("Mine"))
    }

    @Test
    fun v2aPagePaidMakesTheUserVipAndReturns() {
        val page = openPaidPage(R.id.navigation_home, R.id.playerEncryptLayout)
        assertTrue(page is SubPayV2AActivity)
        assertEquals(
            listOf("月会员", "¥30", "1.00", "年会员", "¥98", "0.27"),
            page.texts(
                R.id.memberName1Tv, R.id.memberPrice1Tv, R.id.memberPriceDay1Tv,
                R.id.memberName2Tv, R.id.memberPrice2Tv, R.id.memberPriceDay2Tv
            )
        )
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.firstItemPromoteTv).visibility)

        installAlipay(page)
        page.findViewById<View>(R.id.itemLay2).performClick()
        PayTask.nextResultStatus = "9000"
        page.findViewById<View>(R.id.btn_sub).performClick()
        assertEquals(2, awaitEvent("sub_pay_success").properties.getInt("sku_id"))
        assertEquals("支付成功，恭喜您已成为VIP用户", ShadowToast.getTextOfLatestToast())
        assertTrue(getBoolMkv("config_is_vip"))
        assertTrue(page.isFinishing)
        assertTrue(shadowOf(page).resultIntent.getStringExtra("sub_page_interceptor_arg")!!.contains("PlayerEncrypt"))
    }

    @Test
    fun v2aPageCountsEachEntrysFirstShowOnce() {
        val firstTimes = listOf(R.id.playerEncryptLayout, R.id.fl_main_vip_apply, R.id.playerEncryptLayout).mapIndexed { i, entry ->
            openPaidPage(R.id.navigation_home, entry)
            waitFor { Analytics.events.filter { it.name == "sub_show" }.getOrNull(i) }.properties.getBoolean("is_first_time")
        }
        assertEquals(listOf(true, true, false), firstTimes)
    }
}
