/*
 * Wraps five ad-type controllers behind load and show calls that attach the current user id (empty
 * when absent) and, for most loads, a self_appId option read from the SDK config. Controllers are
 * built lazily on first use, and all except the native one share the configured expiration
 * threshold. Reward, interstitial and splash shows run as main-dispatcher coroutines that poll for
 * a ready ad, trigger loads while waiting and report a timeout failure once their time budget is
 * spent. One show job is kept per ad type and is cancelled when a new show of that type starts or
 * in onDestroy. Dismissing a reward, interstitial or splash ad starts a fresh load of the same
 * type.
 */
package com.solrarex.shuge_sdk_v1.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.solrarex.shuge_sdk_v1.ShugeSdk
import com.solrarex.shuge_sdk_v1.ad.kt.callback.AdLoadCallback
import com.solrarex.shuge_sdk_v1.ad.kt.callback.BannerAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.callback.InterstitialAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.callback.RewardedAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.callback.SplashAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.callback.withPostActions
import com.solrarex.shuge_sdk_v1.ad.kt.controller.BannerAdController
import com.solrarex.shuge_sdk_v1.ad.kt.controller.InterstitialAdController
import com.solrarex.shuge_sdk_v1.ad.kt.controller.NativeAdController
import com.solrarex.shuge_sdk_v1.ad.kt.controller.RewardAdController
import com.solrarex.shuge_sdk_v1.ad.kt.controller.SplashAdController
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdError
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Empty unit ids are the defaults, so a caller only passes the ids for the ad types it uses;
 * construction fails unless AdManager reports a successful init.
 */
class AdHelper(
    private val rewardAdUnitId: String = "",
    private val interstitialAdUnitId: String = "",
    private val bannerAdUnitId: String = "",
    private val splashAdUnitId: String = "",
    private val nativeAdUnitId: String = "",
) : CoroutineScope {
    /**
     * Property initializers run in declaration order before the init block, so this config read
     * happens before the AdManager check below.
     */
    private val expirationThreshold = ShugeSdk.sdkConfig.adInitConfig.adExpirationTime

    /** 激励广告 */
    internal val rewardAdController by lazy {
        RewardAdController(
            rewardAdUnitId, expirationThreshold
        )
    }

    /** 插页广告 */
    internal val interstitialAdController by lazy {
        InterstitialAdController(interstitialAdUnitId, expirationThreshold)
    }

    internal val splashAdController by lazy {
        SplashAdController(splashAdUnitId, expirationThreshold)
    }

    /**
     * Updated only by the splash show callback when a splash ad reports it was shown; stays 0
     * until the first such event.
     */
    var lastDisplaySplashTime: Long = 0L
        private set

    private val nativeAdController by lazy {
        NativeAdController(nativeAdUnitId)
    }

    private val bannerAdController by lazy {
        BannerAdController(bannerAdUnitId, expirationThreshold)
    }

    /**
     * check throws IllegalStateException with the given message, so no helper exists without a
     * prior successful ad init.
     */
    init {
        check(AdManager.isAdInitSuccess()) { "AdManager not initialized" }
    }


    /**
     * Each read combines the main dispatcher with a new Job, so every launch below gets its own
     * parent job; jobs are stopped only through the stored job references.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    /** 当前处理Reward广告的协程 */
    private var currentShowRewardAdJob: Job? = null

    /**
     * The caller's options are copied, then the defaults are added, so a caller-supplied
     * self_appId is replaced and the caller's map is not changed.
     */
    fun loadRewardAd(
        activity: Activity,
        options: Map<String, Any> = emptyMap(),
        adLoadCallback: AdLoadCallback = object : AdLoadCallback {},
    ) {
        val userId = ShugeSdk.userId ?: ""
        rewardAdController.loadAd(activity, userId, options.toMutableMap().apply {
            putAll(getDefaultOptions())
        }, adLoadCallback)
    }

    /**
     * maxWaitingTime is in milliseconds and bounds how long the loop waits for an ad to become
     * ready before it reports a failure.
     */
    fun showRewardAd(
        activity: Activity,
        adShowCallback: RewardedAdShowCallback = object : RewardedAdShowCallback {},
        options: HashMap<String, String> = hashMapOf(),
        maxWaitingTime: Long = 10_000,
    ) {
        // The wrapped callback also reloads a reward ad when the shown one is dismissed, so the
        // next show can find one ready.
        val callback = adShowCallback.withPostActions(afterOnDismissed = { loadRewardAd(activity) })
        // Only one waiting loop per ad type: a still-running earlier show is cancelled before this
        // one starts.
        currentShowRewardAdJob?.let {
            if (it.isActive)
                it.cancel()
        }
        // Cancelling this job (a later show or onDestroy) makes delay or await throw
        // CancellationException, which is not caught here, so the timeout failure below is not
        // reported in that case.
        currentShowRewardAdJob = launch {
            val startTime = System.currentTimeMillis()
            var result = false
            // Each pass either shows a ready ad and exits, or pauses, loads and pauses again
            // before the next readiness check.
            while (true) {
                if (System.currentTimeMillis() - startTime >= maxWaitingTime) break
                if (rewardAdController.isReady()) {
                    // Completed by whichever show event comes first; later complete calls on an
                    // already completed deferred have no effect.
                    val showAdResult = CompletableDeferred<Boolean>()
                    val interceptorCallback = callback.withPostActions(
                        afterOnShown = { showAdResult.complete(true) },
                        afterOnFailedToShow = { showAdResult.complete(true) },
                        afterOnDismissed = { if (!result) showAdResult.complete(true) },
                        afterOnClicked = { if (!result) showAdResult.complete(true) },
                        afterOnRewarded = { if (!result) showAdResult.complete(true) }
                    )
                    rewardAdController.showAd(activity, interceptorCallback, options)
                    // Any completing event yields true, so once showAd has been called the timeout
                    // failure below is not sent.
                    result = showAdResult.await()
                    break
                }
                // Remaining budget, e.g. maxWaitingTime 10,000 with 2,300 ms elapsed gives 7,700
                // ms for the load wait below.
                val nextLoadTimeMillis = maxWaitingTime - (System.currentTimeMillis() - startTime)
                if (nextLoadTimeMillis <= 0) break
                delay(500L)
                // Receives true on load success and false on load failure; either outcome just
                // leads to another pass of the loop.
                val loadAdResult = CompletableDeferred<Boolean>()
                val interceptorAdCallback = object : AdLoadCallback {
                    override fun onLoaded() {
                        loadAdResult.complete(true)
                    }

                    override fun onFailedTodLoad() {
                        loadAdResult.complete(false)
                    }
                }
                // This retry load carries only self_appId, not the options given to loadRewardAd
                // or showRewardAd.
                rewardAdController.loadAd(
                    activity = activity,
                    userId = ShugeSdk.userId ?: "",
                    options = hashMapOf<String, Any>().apply {
                        put("self_appId", ShugeSdk.sdkConfig.adInitConfig.selfAppId)
                    },
                    adLoadCallback = interceptorAdCallback
                )
                // TimeoutCancellationException is caught only when this withTimeout expires,
                // ending the wait; a load that reports failure in time does not end it.
                try {
                    withTimeout(nextLoadTimeMillis.toDuration(DurationUnit.MILLISECONDS)) {
                        loadAdResult.await()
                    }
                } catch (e: TimeoutCancellationException) {
                    // once check timeout, exit loop
                    break
                }
                delay(500L)
            }
            // Reached with result false when the budget runs out before an ad was ready or a load
            // stalled past its timeout.
            if (!result) callback.onFailedToShow(
                CustomAdError(
                    message = "加载超时"
                )
            )
        }
    }

    /**
     * Same merge as loadRewardAd: the caller's map is copied and the default self_appId wins over
     * a caller value.
     */
    fun loadInterstitialAd(
        activity: Activity,
        options: Map<String, Any> = emptyMap(),
        adLoadCallback: AdLoadCallback = object : AdLoadCallback {},
    ) {
        val userId = ShugeSdk.userId ?: ""
        interstitialAdController.loadAd(
            activity,
            userId,
            options.toMutableMap().apply { putAll(getDefaultOptions()) },
            adLoadCallback
        )
    }

    /** 当前处理Interstitial广告的协程 */
    private var currentShowInterstitialAdJob: Job? = null

    /**
     * Follows the same poll, load and timeout loop as showRewardAd; the show result completes on
     * shown, failed, dismissed or clicked.
     */
    fun showInterstitialAd(
        activity: Activity,
        adShowCallback: InterstitialAdShowCallback = object : InterstitialAdShowCallback {},
        options: HashMap<String, String> = hashMapOf(),
        maxWaitingTime: Long = 10_000,
    ) {
        // The wrapped callback also reloads an interstitial ad after dismissal.
        val callback = adShowCallback.withPostActions(afterOnDismissed = { loadInterstitialAd(activity) })
        currentShowInterstitialAdJob?.let {
            if (it.isActive)
                it.cancel()
        }
        currentShowInterstitialAdJob = launch {
            val startTime = System.currentTimeMillis()
            var result = false
            while (true) {
                if (System.currentTimeMillis() - startTime >= maxWaitingTime) break
                if (interstitialAdController.isReady()) {
                    val showAdResult = CompletableDeferred<Boolean>()
                    val interceptorCallback = callback.withPostActions(
                        afterOnShown = { showAdResult.complete(true) },
                        afterOnFailedToShow = { showAdResult.complete(true) },
                        afterOnDismissed = { if (!result) showAdResult.complete(true) },
                        afterOnClicked = { if (!result) showAdResult.complete(true) }
                    )
                    interstitialAdController.showAd(activity, interceptorCallback, options)
                    result = showAdResult.await()
                    break
                }
                // Budget left for this load wait, computed before the 500 ms pause that follows.
                val nextLoadTimeMillis = maxWaitingTime - (System.currentTimeMillis() - startTime)
                if (nextLoadTimeMillis <= 0) break
                delay(500L)
                val loadAdResult = CompletableDeferred<Boolean>()
                val interceptorAdCallback = object : AdLoadCallback {
                    override fun onLoaded() {
                        loadAdResult.complete(true)
                    }

                    override fun onFailedTodLoad() {
                        loadAdResult.complete(false)
                    }
                }
                interstitialAdController.loadAd(
                    activity = activity,
                    userId = ShugeSdk.userId ?: "",
                    options = hashMapOf<String, Any>().apply {
                        put("self_appId", ShugeSdk.sdkConfig.adInitConfig.selfAppId)
                    },
                    adLoadCallback = interceptorAdCallback
                )
                try {
                    withTimeout(nextLoadTimeMillis.toDuration(DurationUnit.MILLISECONDS)) {
                        loadAdResult.await()
                    }
                } catch (e: TimeoutCancellationException) {
                    // once check timeout, exit loop
                    break
                }
                delay(500L)
            }
            // Sent through the wrapped callback when no ad was shown within maxWaitingTime.
            if (!result) callback.onFailedToShow(
                CustomAdError(
                    message = "加载超时"
                )
            )
        }
    }

    /**
     * Unlike the reward and interstitial loaders, the defaults are put straight into the caller's
     * map, so that map gains or overwrites its self_appId entry.
     */
    fun loadSplashAd(
        activity: Activity,
        options: HashMap<String, Any> = hashMapOf(),
        adLoadCallback: AdLoadCallback = object : AdLoadCallback {},
    ) {
        val userId = ShugeSdk.userId ?: ""
        options.putAll(getDefaultOptions())
        splashAdController.loadAd(activity, userId, options, adLoadCallback)
    }

    /** 当前处理Splash广告的协程 */
    private var currentShowSplashAdJob: Job? = null

    /**
     * adContainer may be null and is passed unchanged to the controller; with isWaiting false the
     * ad is shown at once with no readiness loop or timeout.
     */
    fun showSplashAd(
        activity: Activity,
        adContainer: ViewGroup? = null,
        adShowCallback: SplashAdShowCallback = object : SplashAdShowCallback {},
        maxWaitingTime: Long = 10_000,
        isWaiting: Boolean = true
    ) {
        // On shown, the wrapped callback records the display time; on dismissal, it starts a new
        // splash load.
        val callback = adShowCallback.withPostActions(
            afterOnShown = { lastDisplaySplashTime = System.currentTimeMillis() },
            afterOnDismissed = { loadSplashAd(activity) }
        )
        if (!isWaiting) {
            // This early path neither cancels an earlier waiting splash job nor records it in
            // currentShowSplashAdJob.
            splashAdController.showAd(adContainer, callback)
            return
        }
        currentShowSplashAdJob?.let {
            if (it.isActive)
                it.cancel()
        }
        currentShowSplashAdJob = launch {
            val startTime = System.currentTimeMillis()
            var result = false
            while (true) {
                if (System.currentTimeMillis() - startTime >= maxWaitingTime) break
                // Readiness check for splash uses isAdReady; the waiting loop otherwise matches
                // the reward one, without options on showAd.
                if (splashAdController.isAdReady()) {
                    val showAdResult = CompletableDeferred<Boolean>()
                    val interceptorCallback = callback.withPostActions(
                        afterOnShown = { showAdResult.complete(true) },
                        afterOnFailedToShow = { showAdResult.complete(true) },
                        afterOnDismissed = { if (!result) showAdResult.complete(true) },
                        afterOnClicked = { if (!result) showAdResult.complete(true) }
                    )
                    splashAdController.showAd(adContainer, interceptorCallback)
                    result = showAdResult.await()
                    break
                }
                val nextLoadTimeMillis = maxWaitingTime - (System.currentTimeMillis() - startTime)
                if (nextLoadTimeMillis <= 0) break
                delay(500L)
                val loadAdResult = CompletableDeferred<Boolean>()
                val interceptorAdCallback = object : AdLoadCallback {
                    override fun onLoaded() {
                        loadAdResult.complete(true)
                    }

                    override fun onFailedTodLoad() {
                        loadAdResult.complete(false)
                    }
                }
                splashAdController.loadAd(
                    activity = activity,
                    userId = ShugeSdk.userId ?: "",
                    options = hashMapOf<String, Any>().apply {
                        put("self_appId", ShugeSdk.sdkConfig.adInitConfig.selfAppId)
                    },
                    adLoadCallback = interceptorAdCallback
                )
                try {
                    withTimeout(nextLoadTimeMillis.toDuration(DurationUnit.MILLISECONDS)) {
                        loadAdResult.await()
                    }
                } catch (e: TimeoutCancellationException) {
                    // once check timeout, exit loop
                    break
                }
                delay(500L)
            }
            // Reports the timeout through the wrapped splash callback when no splash ad was shown
            // in time.
            if (!result) callback.onFailedToShow(
                CustomAdError(
                    message = "加载超时"
                )
            )
        }
    }

    /**
     * No default options are merged here, unlike the other loaders; the caller's options go to the
     * controller as given.
     */
    fun loadNativeAd(
        context: Context,
        options: HashMap<String, Any> = hashMapOf(),
        adLoadCallback: AdLoadCallback = object : AdLoadCallback {},
    ) {
        val userId = ShugeSdk.userId ?: ""
        nativeAdController.loadAd(context, userId, 2, options, adLoadCallback)
    }

    /**
     * Delegates directly; no readiness check or waiting loop is done for native ads.
     */
    fun showNativeAd(activity: Activity, adContainer: ViewGroup) {
        nativeAdController.showAd(activity, adContainer)
    }

    /**
     * Loads with a no-op callback, so load success or failure is not reported to the caller; the
     * caller's map gains self_appId.
     */
    fun loadBannerAd(activity: Activity, options: HashMap<String, Any> = hashMapOf()) {
        val userId = ShugeSdk.userId ?: ""
        options.putAll(getDefaultOptions())
        bannerAdController.loadAd(
            activity, userId, options, object : AdLoadCallback {}
        )
    }

    /**
     * Shows at once if a banner is ready; otherwise loads one and shows it from onLoaded.
     */
    fun showBannerAd(
        activity: Activity,
        adContainer: ViewGroup,
        callback: BannerAdShowCallback = object : BannerAdShowCallback {},
    ) {
        if (bannerAdController.isAdReady()) {
            bannerAdController.showAd(adContainer, callback)
        } else {
            // Only onLoaded is overridden, so a failed load leaves the banner unshown and the
            // callback is not told.
            val loadCallback = object : AdLoadCallback {
                override fun onLoaded() {
                    bannerAdController.showAd(adContainer, callback)
                }
            }
            val userId = ShugeSdk.userId ?: ""
            val options = getDefaultOptions()

            bannerAdController.loadAd(
                activity, userId, options, loadCallback
            )
        }
    }


    /**
     * Built fresh on each call, so callers that mutate the returned map do not affect later calls.
     */
    private fun getDefaultOptions(): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            put("self_appId", ShugeSdk.sdkConfig.adInitConfig.selfAppId)
        }
    }

    /**
     * Waiting show loops are cancelled, so none shows an ad on the destroyed activity. Only reward
     * and interstitial controllers are recycled. Reading these lazy properties creates the
     * controllers if they were never used.
     */
    fun onDestroy(activity: Activity) {
        // Cancelling an already finished or null job is harmless; any waiting loop still running
        // stops before it can show or report.
        currentShowRewardAdJob?.cancel()
        currentShowInterstitialAdJob?.cancel()
        currentShowSplashAdJob?.cancel()
        rewardAdController.recycle(activity)
        interstitialAdController.recycle(activity)
    }

}
