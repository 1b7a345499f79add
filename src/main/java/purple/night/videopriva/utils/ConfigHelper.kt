/*
 * Keeps the paid-feature settings (open switch, SKU list and style) and some user flags. Each
 * settings object is decoded lazily from stored JSON, falls back to a bundled raw resource, and is
 * cached in memory. getConfig launches startLoadConfig on the app scope. That call skips the
 * network when a saved config and a channel are already stored; otherwise it fetches the three
 * config ids plus user fields and hands the result to saveConfig and then saveExtend. Setters
 * update both the cache and storage, and VIP and organic state are exposed as LiveData posted from
 * those paths.
 */
package purple.night.videopriva.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrarex.shuge_sdk_v1.ShugeSdk
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import purple.night.videopriva.AppVP
import purple.night.videopriva.R
import purple.night.videopriva.bean.ConfigBean
import purple.night.videopriva.bean.PaidOpenBean
import purple.night.videopriva.bean.PaidSkuBean
import purple.night.videopriva.bean.PaidStyleBean
import purple.night.videopriva.bean.ParamConfig
import purple.night.videopriva.sAppContext

object ConfigHelper {
    /**
     * Job of the latest getConfig launch; each new getConfig and cancelRequest cancel only this
     * running one.
     */
    private var currentJob: Job? = null
    private const val key_paid_open_config = "config_paid_open"
    private const val key_paid_sku_config = "config_paid_sku"
    private const val key_paid_style_config = "config_paid_style"
    private const val key_is_vip = "config_is_vip"
    private const val key_user_id = "config_user_id"
    private const val key_channel = "config_channel"
    private const val key_campaign_config = "config_campaign"
    private const val key_save = "config_save"

    /**
     * Config ids sent in the remote request and matched against each returned bean id in
     * saveConfig.
     */
    private const val key_paid_switch = "xiuxiu_paid_switch"
    private const val key_paid_sku = "xiuxiu_paid_sku"
    private const val key_paid_style = "xiuxiu_paid_style"

    /**
     * Extend field names requested alongside the config ids; the response's extendJson carries
     * their values.
     */
    private const val key_user_vip_tag = "userVipTag"
    private const val key_user = "appUser.userId"
    private const val key_buy = "appUser.channel"
    private const val key_campaign = "appUser.campaign"

    /**
     * Set after the first failed request so request_fail is reported once per process, not on
     * every later failure.
     */
    private var isDotConfigFail: Boolean = false
    private var tempPaidOpenConfig: PaidOpenBean? = null

    /**
     * The getter decodes the stored JSON on first read, with the raw json_open text as the default
     * when nothing is stored. If the stored text fails to decode, it decodes the raw resource
     * directly. The result is cached, so later reads skip storage until the setter replaces it.
     */
    var configPaidOpen: PaidOpenBean
        get() {
            if (tempPaidOpenConfig == null) {
                tempPaidOpenConfig = try {
                    Json.decodeFromString<PaidOpenBean?>(
                        getStrMkv(
                            key_paid_open_config,
                            loadJSONFromRaw(sAppContext, R.raw.json_open)
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Json.decodeFromString<PaidOpenBean?>(
                        loadJSONFromRaw(sAppContext, R.raw.json_open)
                    )
                }
            }
            // Asserted non-null: a null decoded from either source throws here.
            return tempPaidOpenConfig!!
        }
        set(value) {
            tempPaidOpenConfig = value
            mkvSet(key_paid_open_config, Json.encodeToString(value))
        }

    private var tempPaidSkuConfig: PaidSkuBean? = null

    /**
     * Same lazy decode-and-cache flow as configPaidOpen, with json_sku as the bundled default.
     */
    var configPaidSku: PaidSkuBean
        get() {
            if (tempPaidSkuConfig == null) {
                tempPaidSkuConfig = try {
                    Json.decodeFromString<PaidSkuBean?>(
                        getStrMkv(
                            key_paid_sku_config,
                            loadJSONFromRaw(sAppContext, R.raw.json_sku)
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Json.decodeFromString<PaidSkuBean?>(
                        loadJSONFromRaw(sAppContext, R.raw.json_sku)
                    )
                }
            }
            return tempPaidSkuConfig!!
        }
        set(value) {
            tempPaidSkuConfig = value
            mkvSet(key_paid_sku_config, Json.encodeToString(value))
        }

    private var tempPaidStyleConfig: PaidStyleBean? = null

    /**
     * Same lazy decode-and-cache flow, with json_style as the bundled default.
     */
    var configPaidStyle: PaidStyleBean
        get() {
            if (tempPaidStyleConfig == null) {
                tempPaidStyleConfig = try {
                    Json.decodeFromString<PaidStyleBean?>(
                        getStrMkv(
                            key_paid_style_config,
                            loadJSONFromRaw(sAppContext, R.raw.json_style)
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Json.decodeFromString<PaidStyleBean?>(
                        loadJSONFromRaw(sAppContext, R.raw.json_style)
                    )
                }
            }
            return tempPaidStyleConfig!!
        }
        set(value) {
            tempPaidStyleConfig = value
            mkvSet(key_paid_style_config, Json.encodeToString(value))
        }

    /**
     * The initial value is read from storage once, when the object is first initialized.
     */
    private val _isVip = MutableLiveData<Boolean>(getBoolMkv(key_is_vip))
    val isVip: LiveData<Boolean> = _isVip

    /**
     * Stores the flag before posting so a new process starts from the same value; postValue allows
     * calls from the coroutines that reach this.
     */
    fun updateVipState(isVip: Boolean) {
        mkvSet(key_is_vip, isVip)
        _isVip.postValue(isVip)
    }

    /**
     * An empty stored channel counts as organic; otherwise only a case-insensitive match does,
     * e.g. "Organic" gives true and "ads" gives false.
     */
    private val _isOrganic =
        MutableLiveData<Boolean>(
            if (getStrMkv(key_channel, "").isEmpty()) true else
                getStrMkv(key_channel, "").lowercase() == "organic"
        )
    val isOrganic: LiveData<Boolean> = _isOrganic

    /**
     * Only a true value is cached: while it is false, every read goes back to storage.
     */
    private var tempSaveConfig: Boolean = false

    var configSave: Boolean
        get() {
            if (!tempSaveConfig) {
                tempSaveConfig = getBoolMkv(key_save)
            }
            return tempSaveConfig
        }
        set(value) {
            tempSaveConfig = value
            mkvSet(key_save, value)
        }

    /**
     * Cancels any running load first; the callback gets startLoadConfig's result inside the
     * launched coroutine. This path always passes lastTry as true.
     */
    fun getConfig(callback: ((Boolean) -> Unit)? = null) {
        currentJob?.cancel()
        currentJob = AppVP.appScope.launch {
            callback?.invoke(startLoadConfig(true))
        }
    }

    fun cancelRequest() {
        currentJob?.cancel()
    }

    /**
     * Returns true for the stored shortcut or when saveExtend reports success; a null response
     * returns false.
     */
    internal suspend fun startLoadConfig(
        lastTry: Boolean = false
    ): Boolean {
        // A saved config together with a known channel needs no new request
        if (configSave && getStrMkv(key_channel).isNotEmpty()) {
            return true
        } else {
            // Joined ids, e.g. "xiuxiu_paid_switch,xiuxiu_paid_sku,xiuxiu_paid_style"; the same
            // string is reported on failure.
            val configIds = "$key_paid_switch,$key_paid_sku,$key_paid_style"
            var result: ConfigBean? = null
            try {
                result =
                    AppVP.remoteRepository.getConfig(
                        ParamConfig(
                            configIds,
                            "${key_buy},${key_user},${key_campaign},${key_user_vip_tag}"
                        )
                    )
            } catch (e: CancellationException) {
                // A newer getConfig cancelled this one: no failure, and no callback.
                throw e
            } catch (e: Exception) {
                // Any other error leaves result null and falls through to the failure branch
                // below.
                e.printStackTrace()
            }
            var firstRequest = false
            if (result != null) {
                // Paid configs are saved first, then the channel, user and VIP fields.
                saveConfig(result)
                firstRequest = saveExtend(result, lastTry)
            } else {
                if (!isDotConfigFail) {
                    isDotConfigFail = true
                    shuDot("request_fail", mapOf("config_name" to configIds))
                }
            }
            return firstRequest
        }
    }

    /**
     * Requests only the VIP tag with no config ids; a tag of 1 sets VIP and any other value clears
     * it. Errors, cancellation included, are printed and swallowed.
     */
    suspend fun checkVipState() {
        try {
            val result: ConfigBean? =
                AppVP.remoteRepository.getConfig(ParamConfig("", key_user_vip_tag))
            if (result != null) {
                updateVipState(result.extendJson.userVipTag == 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true if a channel was stored or whenever lastTry is set. Example: channel "organic"
     * with lastTry false stores nothing and returns false; with lastTry true it is stored,
     * isOrganic is posted true and the result is true.
     */
    private fun saveExtend(result: ConfigBean, lastTry: Boolean): Boolean {
        var firstRequest = false
        if (result.extendJson.channel.isNotEmpty()) {
            // An organic channel is only kept on the last attempt
            if (result.extendJson.channel.lowercase() != "organic" || lastTry) {
                firstRequest = true
                mkvSet(key_channel, result.extendJson.channel)
                _isOrganic.postValue(result.extendJson.channel.lowercase() == "organic")
                // The campaign is written once: an already stored campaign is never overwritten.
                if (getStrMkv(key_campaign_config).isEmpty() && result.extendJson.campaign.isNotEmpty()) {
                    mkvSet(key_campaign_config, result.extendJson.campaign)
                }
            }
        }
        shuDot("request_success", mapOf("channel" to result.extendJson.channel))
        // The user id is stored and passed to loginTA only the first time a non-empty one arrives.
        if (getStrMkv(key_user_id).isEmpty() && result.extendJson.userId.isNotEmpty()) {
            mkvSet(key_user_id, result.extendJson.userId)
            ShugeSdk.loginTA(result.extendJson.userId)
        }
        updateVipState(result.extendJson.userVipTag == 1)
        return firstRequest || lastTry
    }

    /**
     * Beans with empty or "{}" content are skipped. Others count toward save even when their id is
     * unknown or their JSON fails to decode; a failure only prints its stack trace.
     */
    private fun saveConfig(result: ConfigBean) {
        var save = false
        result.configBeans.forEach { bean ->
            if (bean.jsonContent.isNotEmpty() && bean.jsonContent != "{}") {
                save = true
                try {
                    when (bean.id) {
                        key_paid_switch -> {
                            configPaidOpen = Json.decodeFromString(bean.jsonContent)
                        }

                        key_paid_sku -> {
                            configPaidSku = Json.decodeFromString(bean.jsonContent)
                        }

                        key_paid_style -> {
                            configPaidStyle = Json.decodeFromString(bean.jsonContent)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Marks the config saved once any bean had content; with a stored channel, this lets
        // startLoadConfig skip later requests.
        if (!configSave && save) {
            configSave = true
        }
    }
}
