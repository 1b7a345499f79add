/*
 * Hosts the bottom navigation and routes each tab tap through the nav controller. It shows
 * interstitial ads on tab changes and at start-up, and reports events keyed by Feature. initialize
 * wires the ad helper, the tab listener and the first-show report. initData rechecks member state
 * in a coroutine tied to the lifecycle, and onDestroy releases the ad helper. The tab listener and
 * the interstitial's onShown callback share lastChangeTabAdShowTime, which limits tab-change ads
 * to one per minute.
 */
package purple.night.videopriva

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.solrarex.shuge_sdk_v1.ShugeSdk
import com.solrarex.shuge_sdk_v1.ad.AdHelper
import com.solrarex.shuge_sdk_v1.ad.kt.callback.InterstitialAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.callback.RewardedAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.callback.withPostActions
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo
import kotlinx.coroutines.launch
import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.bean.Feature
import purple.night.videopriva.databinding.ActivityMainBinding
import purple.night.videopriva.utils.ConfigHelper
import purple.night.videopriva.utils.getBoolMkv
import purple.night.videopriva.utils.mkvSet
import purple.night.videopriva.utils.PaidPageUtil
import purple.night.videopriva.utils.ReportUtil
import purple.night.videopriva.utils.shuDot

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val viewModel: MainViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    /**
     * Stays null until initialize sets it to home. Tapping the tab that is already selected skips
     * events and ads but still navigates.
     */
    private var currentSelectedItemId: Int? = null

    /**
     * Starts at construction time, so no tab-change ad can show in the first minute. It is updated
     * only when an ad is actually shown, not when one is requested.
     */
    var lastChangeTabAdShowTime = System.currentTimeMillis()

    /**
     * Cleared in onDestroy. Every ad call goes through ?., so calls made after that do nothing.
     */
    private var adHelper: AdHelper? = null

    override fun initialize(savedInstanceState: Bundle?) {
        adHelper = ShugeSdk.adHelper

        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // A null tint list lets the menu icons keep their own colours.
        binding.navView.itemIconTintList = null
        binding.navView.setupWithNavController(navController)
        // Replaces the listener set by setupWithNavController, which is why navigation is done
        // again at the end of this lambda.
        binding.navView.setOnItemSelectedListener { item ->
            val currentTime = System.currentTimeMillis()
            // Example: an ad last shown at 10,000 ms and a tap at 75,000 ms gives 65,000, which is
            // over the 60,000 limit, so an ad is requested.
            val intervalTime = currentTime - lastChangeTabAdShowTime
            item.itemId.let { selectedId ->
                if (currentSelectedItemId == null || selectedId != currentSelectedItemId) {
                    Log.d("MainActivity", "initialize() called with: item = $item")
                    currentSelectedItemId = item.itemId
                    // Home maps to a feature but sends no main_function event. Unknown ids give
                    // null, which blocks the ad.
                    val feature = when (item.itemId) {
                        R.id.navigation_home -> {
                            Feature.MainScreen
                        }

                        R.id.navigation_wallpaper -> {
                            Feature.Wallpaper.also {
                                shuDot("main_function", mapOf("sub_function" to it.entryId))
                            }
                        }

                        R.id.navigation_mine -> {
                            Feature.Mine.also {
                                shuDot("main_function", mapOf("sub_function" to it.entryId))
                            }
                        }

                        else -> {
                            null
                        }
                    }
                    // Show an interstitial on tab change at most once per minute
                    if (intervalTime > 60000 && feature != null) {
                        showInterstitialAd(
                            feature, object : InterstitialAdShowCallback {
                                override fun onShown(adInfo: CustomAdInfo?) {
                                    super.onShown(adInfo)
                                    lastChangeTabAdShowTime = System.currentTimeMillis()
                                }
                            }
                        )
                    }
                }
            }
            // Its Boolean result is the listener's return value, which decides whether the tapped
            // item is shown as selected.
            NavigationUI.onNavDestinationSelected(item, navController)
        }
        // Set after the listener is attached, so the starting home tab counts as already selected.
        currentSelectedItemId = R.id.navigation_home
        // The is_first_time flag defaults to true and is then stored as false, so later reports
        // send 0.
        if (!viewModel.isAppMainShowReported()) {
            shuDot(
                "app_main_show", mapOf(
                    "is_first_time" to if (getBoolMkv(
                            "is_first_time", true
                        )
                    ) 1 else 0
                )
            )
            mkvSet("is_first_time", false)
        }
        // This start-up ad ignores the one-minute limit and does not update
        // lastChangeTabAdShowTime.
        if (PaidPageUtil.shouldShowAd(Feature.StartUp.entryId)) {
            showInterstitialAd(Feature.StartUp)
        }
    }

    override fun initData() {
        // 打开主页时向后端复查会员状态
        lifecycleScope.launch { ConfigHelper.checkVipState() }
    }

    override fun onDestroy() {
        super.onDestroy()
        adHelper?.onDestroy(this)
        adHelper = null
    }

    /**
     * The loading overlay stays up until a post-action runs. The first action runs on show and
     * reports it; the second runs on failure and reports it and toasts its message. maxWaitingTime
     * is in milliseconds.
     */
    fun showRewardedAd(
        feature: Feature,
        callback: RewardedAdShowCallback = object : RewardedAdShowCallback {},
        maxWaitingTime: Long = 10000L
    ) {
        showLoading()
        adHelper?.showRewardAd(this, callback.withPostActions(
            {
                dismissLoading()
                ReportUtil.adShow(it, feature, ReportUtil.DotAdType.Reward)
            },
            {
                dismissLoading()
                ReportUtil.adFail(it, feature, ReportUtil.DotAdType.Reward)
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
        ), maxWaitingTime = maxWaitingTime)
    }

    /**
     * Unlike the rewarded path, this shows no loading overlay or toast and only reports shows and
     * failures.
     */
    fun showInterstitialAd(
        feature: Feature,
        callback: InterstitialAdShowCallback = object : InterstitialAdShowCallback {},
        maxWaitingTime: Long = 10000L
    ) {
        adHelper?.showInterstitialAd(this, callback.withPostActions(
            { ReportUtil.adShow(it, feature, ReportUtil.DotAdType.Interstitial) },
            { ReportUtil.adFail(it, feature, ReportUtil.DotAdType.Interstitial) }
        ), maxWaitingTime = maxWaitingTime)
    }
}
