/*
 * Startup screen that either asks for privacy consent or, once consent is stored, preloads ads,
 * loads remote config and plays a 0 to 100 progress animation. The end of that animation is what
 * moves the user on. startHomeWithInterceptor then opens a paid page, a splash ad or the home
 * screen, and a return from the paid page goes through subPayLauncher to a splash ad or home. With
 * a cached config the animation lasts 1 second. Otherwise it lasts up to 6 seconds while a config
 * fetch races a timeout, and either outcome ends the animation at once.
 */
package purple.night.videopriva

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.solrarex.shuge_sdk_v1.ShugeSdk
import com.solrarex.shuge_sdk_v1.ad.kt.callback.SplashAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdError
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo
import com.hjq.window.EasyWindow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.bean.Feature
import purple.night.videopriva.bean.VipInterceptor
import purple.night.videopriva.databinding.ActivityStartupBinding
import purple.night.videopriva.utils.ConfigHelper
import purple.night.videopriva.utils.H5Activity
import purple.night.videopriva.utils.PaidPageUtil
import purple.night.videopriva.utils.ReportUtil
import purple.night.videopriva.utils.getBoolMkv
import purple.night.videopriva.utils.getStrMkv
import purple.night.videopriva.utils.mkvSet
import purple.night.videopriva.utils.shuUserSetOnce

open class StartupActivity : BaseActivity<ActivityStartupBinding>() {

    companion object {
        // 最大等待时间
        private const val MAX_WAITING_TIME = 6000L
    }

    /**
     * Shared by startConfig, the lifecycle callbacks and the config coroutine's finally block; it
     * stays null until startConfig runs, so the safe calls do nothing before consent.
     */
    private var valueAnimator: ValueAnimator? = null

    //用于记录剩余允许等待的时间
    private var remainingTime = MAX_WAITING_TIME

    /**
     * Registered as a field initializer so it exists before the activity is started, which the
     * result API requires. The returned result is ignored, and closing the paid page always leads
     * to either the splash ad or home.
     */
    private val subPayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (PaidPageUtil.shouldShowAd(Feature.StartUp.entryId)) {
            showSplashAdAndToHome()
        } else {
            // 跳转到首页
            startHome()
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityStartupBinding {
        return ActivityStartupBinding.inflate(inflater)
    }

    /**
     * Ads are preloaded only on this branch, where consent was stored at an earlier launch; the
     * consent-dialog path calls startConfig without loading ads here.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        // 如果未同意隐私协议，显示隐私协议
        if (getBoolMkv("KEY_PRIVACY_AGREE", false).not()) {
            // 显示隐私协议
            showPrivacyDialog()
        } else {
            // 开始获取配置
            startConfig()
            // 加载广告
            if (!PaidPageUtil.isAllAdClosed()) {
                val adHelper = ShugeSdk.adHelper
                adHelper.loadSplashAd(this)
                adHelper.loadInterstitialAd(this)
                adHelper.loadRewardAd(this)
                adHelper.loadBannerAd(this)
            }
        }
    }

    /**
     * The cache counts as usable only when ConfigHelper reports a saved config and the stored
     * channel string is not empty; either condition failing takes the network path with the full
     * 6000 ms animation.
     */
    private fun startConfig() {
        // 缓存是否正常
        val cacheNoProblem = (ConfigHelper.configSave && getStrMkv("config_channel").isNotEmpty())
        // 如果有缓存，则扭转时间就是 1 秒
        val animDuration = if (cacheNoProblem) 1000L else MAX_WAITING_TIME
        binding.progressBar.visibility = View.VISIBLE
        valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator?.apply {
            duration = animDuration
            addUpdateListener {
                val currentValue = it.animatedValue as Int
                binding.progressBar.progress = currentValue
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                // Any way the animation finishes (its natural end, or end() from the config
                // coroutine) lands here.
                override fun onAnimationEnd(p0: Animator) {
                    Log.d("StartupActivity", "onAnimationEnd() called with: p0 = $p0")
                    // 跳转到首页
                    startHomeWithInterceptor()
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            })
            start()
        }
        // 如果有缓存，直接返回
        if (cacheNoProblem) return
        // Reached only without a usable cache, so that path is the only one that fetches config
        // and reports the A/B properties.
        lifecycleScope.launch {
            // 记录请求的开始时间
            val startTime = System.currentTimeMillis()
            // 是否请求成功
            val configResult = CompletableDeferred<Boolean>()
            // The deferred is completed only on success; a false result leaves it pending, so the
            // wait below lasts the full timeout.
            ConfigHelper.getConfig {
                if (it) {
                    // 上报数数科技
                    reportThinkingDataWhenConfigAvailable()
                    configResult.complete(true)
                }
            }
            // 启动超时协程
            try {
                withTimeout(MAX_WAITING_TIME) {
                    configResult.await()
                }
                // Example: if the config arrives after 1500 ms, remainingTime becomes 6000 - 1500
                // = 4500.
                remainingTime = MAX_WAITING_TIME - (System.currentTimeMillis() - startTime)
                Log.d("StartupActivity", "remainingTime: $remainingTime")
            } catch (e: TimeoutCancellationException) {
                e.printStackTrace()
            }finally {
                // Runs on success, timeout or cancellation; end() jumps the bar to 100 and fires
                // onAnimationEnd, so navigation happens as soon as the config arrives instead of
                // waiting out the 6 seconds.
                valueAnimator?.end()
            }
        }

    }

    /**
     * Cancels the animator only if it is running, then forces the bar to 100 in either case.
     */
    private fun stopProgressAnima(animator: ValueAnimator) {
        if (animator.isRunning) {
            animator.cancel()
        }
        binding.progressBar.progress = 100
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause so the progress bar, and with it the navigation trigger, does not
        // advance while the screen is hidden.
        valueAnimator?.resume()
    }

    override fun onPause() {
        super.onPause()
        valueAnimator?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel so the end callback cannot start navigation from an
        // activity that is being destroyed.
        valueAnimator?.removeAllListeners()
        valueAnimator?.cancel()
    }

    override fun initData() {}
    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose between the two
     * buttons.
     */
    private fun showPrivacyDialog() {
        EasyWindow.with(this)
            .setContentView(R.layout.dialog_user_privacy)
            .apply {
                setOutsideTouchable(false)
                setBackgroundDimAmount(0.5f)
                findViewById<TextView>(R.id.desTv).let { textView ->
                    val des = textView.context.getString(R.string.privacy_des)
                    textFormatUserAgreement(
                        textView,
                        des,
                        arrayOf(
                            "《用户协议》" to "USER_AGREEMENT",
                            "《隐私政策》" to "PRIVACY_POLICY"
                        )
                    ) { url ->
                        textView.context.startActivity(
                            Intent(
                                textView.context, H5Activity::class.java
                            ).putExtra("url_type", url)
                        )
                    }
                }
                // The flag is saved before startConfig, so later launches skip the dialog and go
                // through the preloading branch in initialize.
                setOnClickListener(R.id.submitTv) { dialog, _ ->
                    dialog.cancel()
                    mkvSet("KEY_PRIVACY_AGREE", true)
                    // 初始化 SDK
                    AppVP.getInstance().initThirdSdk()
                    // 同意隐私协议后：
                    // 开始获取配置
                    startConfig()
                }
                setOnClickListener(R.id.cancelTv) { dialog, _ ->
                    dialog.cancel()
                    // Declining closes every activity in the task, which leaves the app.
                    finishAffinity()
                }
                show()
            }
    }

    /**
     * For each tag, the first occurrence in the text is made clickable, and so is a second
     * occurrence if there is one. Example: if the 6-character "《用户协议》" starts at index 3, the span
     * covers 3 to 9, and the search for a second copy starts at 9.
     */
    private fun textFormatUserAgreement(
        textView: TextView,
        textContent: String,
        tag: Array<Pair<String, String>>,
        call: (url: String) -> Unit
    ) {
        val spannableString = SpannableStringBuilder()
        spannableString.append(textContent)
        tag.forEach { pair ->
            val startTagIndex = textContent.indexOf(pair.first)
            val endTagIndex = (startTagIndex + pair.first.length)
            val appendStart = textContent.indexOf(pair.first, endTagIndex)
            val appendEnd = (appendStart + pair.first.length)
            // 点击标签时回调对应的类型
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    call(pair.second)
                }
            }
            // A second span object is needed because the same span instance cannot be attached at
            // two ranges.
            val appendClickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    call(pair.second)
                }
            }
            spannableString.setSpan(
                clickSpan,
                startTagIndex,
                endTagIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            if (appendStart != -1) {
                spannableString.setSpan(
                    appendClickSpan,
                    appendStart,
                    appendEnd,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        // LinkMovementMethod is what sends taps to the ClickableSpans, and the transparent
        // highlight removes the tap background from the tag text.
        textView.highlightColor = Color.TRANSPARENT
        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Dismissal and a failure to show both end on the home screen; only a failure is reported as
     * an ad error.
     */
    private fun showSplashAdAndToHome() {
        ShugeSdk.adHelper.showSplashAd(this, adShowCallback = object : SplashAdShowCallback {
            override fun onShown(adInfo: CustomAdInfo?) {
                ReportUtil.adShow(adInfo, Feature.StartUp, ReportUtil.DotAdType.Splash)
            }

            override fun onDismissed() {
                startHome()
            }

            override fun onFailedToShow(customAdError: CustomAdError) {
                ReportUtil.adFail(customAdError, Feature.StartUp, ReportUtil.DotAdType.Splash)
                startHome()
            }
        })
    }

    // 跳转到以下页面：
    // 进入应用（入口冷启动）
    private fun startHomeWithInterceptor() {
        // A paid page returns through subPayLauncher; otherwise a splash ad when entry 1's ad is on,
        // else straight home.
        if (PaidPageUtil.shouldShowPaidContent(Feature.StartUp.entryId)) {
            // The paid page is launched through subPayLauncher, so its closing returns control to
            // that launcher's callback.
            PaidPageUtil.launchPaidPage(
                this@StartupActivity,
                subPayLauncher,
                VipInterceptor(feature = Feature.StartUp)
            )
        } else if (PaidPageUtil.shouldShowAd(Feature.StartUp.entryId)) {
            showSplashAdAndToHome()
        } else {
            // 跳转到首页
            startHome()
        }
    }

    private fun startHome() {
        // Finishing removes the startup screen from the back stack.
        startActivity(Intent(this@StartupActivity, MainActivity::class.java))
        finish()
    }

    /**
     * Called only from a successful config fetch, after the paid-SKU and paid-style settings are
     * available; each A/B value is sent as its own set-once user property.
     */
    private fun reportThinkingDataWhenConfigAvailable() {
        val skuAb = ConfigHelper.configPaidSku.sku_ab
        val styleAb = ConfigHelper.configPaidStyle.style_ab
        shuUserSetOnce(JSONObject(mapOf("sku_ab" to skuAb)))
        shuUserSetOnce(JSONObject(mapOf("style_ab" to styleAb)))
    }
}
