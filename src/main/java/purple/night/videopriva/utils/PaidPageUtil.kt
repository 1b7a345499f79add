/*
 * Decides for each feature entry id whether paid content or ads apply, using ConfigHelper's paid
 * configuration and VIP state, and opens the matching subscription screen. Each check looks up the
 * sub_config element whose entry_id matches, and a missing element counts as switched off.
 * launchPaidPage serializes the chosen config and the interceptor to JSON and passes both as
 * intent extras under the two constants.
 */
package purple.night.videopriva.utils

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher

import com.google.gson.Gson

import purple.night.videopriva.bean.VipInterceptor
import purple.night.videopriva.feature.subscription.SubPayActivity
import purple.night.videopriva.feature.subscription.SubPayV2AActivity

object PaidPageUtil {

    fun shouldShowPaidContent(entryId: Int): Boolean {
        val subConfig =
            ConfigHelper.configPaidStyle.sub_config.find { it.entry_id == entryId }
        val isEntryPaidEnabled = subConfig?.switch ?: false
        // Paid content needs all three: the user is not VIP (a null isVip counts as not VIP), the
        // global paid_switch is on, and this entry's switch is on.
        return (ConfigHelper.isVip.value != true) && ConfigHelper.configPaidOpen.paid_switch && isEntryPaidEnabled
    }

    fun shouldShowAd(entryId: Int): Boolean {
        val subConfig =
            ConfigHelper.configPaidStyle.sub_config.find { it.entry_id == entryId }
        val isEntryAdEnabled = subConfig?.ad_switch ?: false
        // Unlike shouldShowPaidContent, ads ignore the global paid_switch, so only VIP state and
        // the entry's ad_switch matter.
        return (ConfigHelper.isVip.value != true) && isEntryAdEnabled
    }

    fun isAllAdClosed(): Boolean {
        // Returns true for an empty sub_config, because all() on an empty list is true.
        return ConfigHelper.configPaidStyle.sub_config.all { !it.ad_switch }
    }

    fun shouldShowHotVideoEntry(): Boolean {
        val curChannel = getStrMkv("config_channel").lowercase()
        // The stored channel is lowercased first, so "Organic" also hides the entry, and every
        // other value shows it.
        return curChannel != "organic"
    }

    fun launchPaidPage(context: Context, launcher: ActivityResultLauncher<Intent>, vipInterceptor: VipInterceptor){
        val entryId = vipInterceptor.feature.entryId
        val configBean = ConfigHelper.configPaidStyle
        val config = configBean.sub_config.find { it.entry_id == entryId }
        // Without a matching config, no screen is launched and the user only sees a toast.
        if (config == null) {
            Toast.makeText(context, "配置错误", Toast.LENGTH_SHORT).show()
            return
        }
        val style = config.sub_style
        val subPageSubConfigJson = Gson().toJson(config)
        val subPageInterceptorJson = Gson().toJson(vipInterceptor)
        // sub_style 2 picks SubPayV2AActivity, and any other value falls back to SubPayActivity.
        val intent = (if (style == 2) Intent(context, SubPayV2AActivity::class.java)
        else Intent(context, SubPayActivity::class.java)).apply {
            putExtra(SUB_PAGE_INTERCEPTOR_JSON_ARG, subPageInterceptorJson)
            putExtra(SUB_PAGE_SUB_CONFIG_JSON_ARG, subPageSubConfigJson)

        }
        launcher.launch(intent)
    }

    /**
     * These are intent extra keys the subscription screens read back, so the string values must
     * match on both sides.
     */
    const val SUB_PAGE_SUB_CONFIG_JSON_ARG = "sub_page_style_arg"
    const val SUB_PAGE_INTERCEPTOR_JSON_ARG = "sub_page_interceptor_arg"
}
