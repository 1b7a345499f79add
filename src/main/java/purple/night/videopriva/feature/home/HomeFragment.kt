/*
 * Runs the home screen: four feature tiles and a three-item grid of hot video entries all go
 * through startFeatureOrIntercept. That method opens a paid page, offers a reward-ad dialog, or
 * starts the feature's activity directly. The paid page reports back through subPayLauncher, which
 * checks the same ad setting and may offer the reward-ad dialog. Confirming that dialog plays a
 * rewarded ad, and the feature opens on dismissal only if the reward callback fired first;
 * cancelling it shows an interstitial instead. For hot video, a reward advances a task held in
 * HomeViewModel, and showTaskDialog shows that progress.
 */
package purple.night.videopriva.feature.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.solrarex.shuge_sdk_v1.ShugeSdk
import com.solrarex.shuge_sdk_v1.ad.kt.callback.BannerAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.callback.RewardedAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo
import com.google.gson.Gson
import com.hjq.window.EasyWindow
import purple.night.videopriva.MainActivity
import purple.night.videopriva.R
import purple.night.videopriva.adapter.MainHotVideoEntryAdapter
import purple.night.videopriva.adapter.MainHotVideoEntryItem
import purple.night.videopriva.base.BaseFragment
import purple.night.videopriva.bean.Feature
import purple.night.videopriva.bean.VipInterceptor
import purple.night.videopriva.databinding.FragmentHomeBinding
import purple.night.videopriva.feature.home.folder.MediaFoldersActivity
import purple.night.videopriva.feature.home.folder.PlayerEncryptActivity
import purple.night.videopriva.feature.home.hot_video.HotVideoListActivity
import purple.night.videopriva.feature.home.icon_replacement.SelectLogoActivity
import purple.night.videopriva.utils.ConfigHelper
import purple.night.videopriva.utils.GridDecoration
import purple.night.videopriva.utils.MetaDataUtil
import purple.night.videopriva.utils.PaidPageUtil
import purple.night.videopriva.utils.ReportUtil
import purple.night.videopriva.utils.dpToPx
import purple.night.videopriva.utils.gone
import purple.night.videopriva.utils.invisible
import purple.night.videopriva.utils.shuDot
import purple.night.videopriva.utils.visible

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Obtained through viewModels, so the task progress read in showTaskDialog is kept across
     * configuration changes for as long as this fragment lives.
     */
    val viewModel: HomeViewModel by viewModels()

    // 付费页面启动器
    private val subPayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The paid page is expected to return, as JSON under this key, the interceptor it was
        // launched with; the result code is not checked, so this runs however the page was closed.
        val argString = it.data?.getStringExtra("sub_page_interceptor_arg")
        val interceptor = Gson().fromJson(argString, VipInterceptor::class.java)
        Log.d("HomeFragment", "subPayLauncher: $interceptor")
        val feature = interceptor.feature
        // 应用内单独配置的付费页
        val paid = PaidPageUtil.shouldShowPaidContent(Feature.MainScreenButton.entryId)
        // The main-screen VIP button is checked against the main-screen button's own entry id,
        // whichever feature launched the paid page.
        if (!paid) {
            binding.flMainVipApply.invisible()
        }
        // 应用内单独配置的Ad
        val inAppAdDef = PaidPageUtil.shouldShowAd(feature.entryId)
        // When no ad is configured for the returned feature, nothing more happens and the feature
        // is not opened.
        if (inAppAdDef) {
            // The first lambda is the cancel path (interstitial) and the second is the confirm
            // path (rewarded ad that can unlock the feature).
            showRewardAdDialog(interceptor.feature, {
                displayInterstitialAd(interceptor.feature)
            }, {
                displayRewardedAdForFeature(interceptor)
            })
        }
    }

    /**
     * The result callback is empty, so whatever HotVideoListActivity returns is ignored.
     */
    private val hotVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    override fun createBinding(inflater: LayoutInflater): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.apply {
            // 替换应用图标：小米渠道隐藏改功能
            if (MetaDataUtil.isXiaomiChannel(requireContext())) {
                replaceAppIconLayout.gone()
                playerEncryptLayout.setBackgroundResource(R.drawable.ic_play_xiaomi)
            }
            privacyFilmLayout.setOnClickListener { startFeatureOrIntercept(VipInterceptor(Feature.PrivacyFilm)) }
            privacyGalleryLayout.setOnClickListener { startFeatureOrIntercept(VipInterceptor(Feature.PrivacyGallery)) }
            playerEncryptLayout.setOnClickListener { startFeatureOrIntercept(VipInterceptor(Feature.PlayerEncrypt)) }
            replaceAppIconLayout.setOnClickListener {
                startFeatureOrIntercept(VipInterceptor(Feature.ReplaceAppIcon))
            }
            rvHotVideoTab.apply {
                // Three columns match the three entries from getMainHotVideoEntries, so they fill
                // a single row.
                layoutManager = GridLayoutManager(requireContext(), 3)
                addItemDecoration(GridDecoration(8.dpToPx, 0.dpToPx))
                val mainHotVideoEntryAdapter = MainHotVideoEntryAdapter()
                // The clicked position travels as a string in the interceptor's extra and is
                // parsed back in startFeatureActivity; tapping the third entry opens
                // HotVideoListActivity with position 2.
                mainHotVideoEntryAdapter.setOnItemClickListener { _, _, position ->
                    startFeatureOrIntercept(VipInterceptor(Feature.HotVideo, position.toString()))
                }
                mainHotVideoEntryAdapter.submitList(getMainHotVideoEntries())
                adapter = mainHotVideoEntryAdapter
            }
            // 付费页
            if (PaidPageUtil.shouldShowPaidContent(Feature.MainScreenButton.entryId)) {
                flMainVipApply.setOnClickListener {
                    PaidPageUtil.launchPaidPage(
                        requireContext(),
                        subPayLauncher,
                        VipInterceptor(Feature.MainScreenButton)
                    )
                }
            } else {
                flMainVipApply.invisible()
            }

            // Banner Ad
            if (!PaidPageUtil.isAllAdClosed()) {
                ShugeSdk.adHelper.showBannerAd(
                    requireActivity(),
                    adContainer,
                    object : BannerAdShowCallback {
                        override fun onShown(adInfo: CustomAdInfo?) {
                            super.onShown(adInfo)
                            ReportUtil.adShow(adInfo, Feature.MainScreen, ReportUtil.DotAdType.Banner)
                        }
                    },
                )
            }
            // Registered after the views above are set up; the observer is bound to
            // viewLifecycleOwner so it stops with the view.
            createObserve()
        }
    }

    private fun createObserve() {
        // llHot is hidden in both branches, so only flHotVideoTab depends on the flag and is shown
        // when the value is false.
        ConfigHelper.isOrganic.observe(viewLifecycleOwner) {
            if (it) {
                binding.llHot.gone()
                binding.flHotVideoTab.gone()
            } else {
                binding.llHot.gone()
                binding.flHotVideoTab.visible()
            }
        }
    }

    private fun startFeatureOrIntercept(
        interceptor: VipInterceptor
    ) {
        // The tap is logged before any check, so it is recorded even when a paid page or an ad
        // comes next.
        shuDot("main_function", mapOf("sub_function" to interceptor.feature.entryId))
        val feature = interceptor.feature
        val paid = PaidPageUtil.shouldShowPaidContent(feature.entryId)
        if (paid) {
            PaidPageUtil.launchPaidPage(requireContext(), subPayLauncher, interceptor)
            return // 配置单独子页面付费时，当前的功能将不再弹广告弹窗， 而是直接显示付费推荐
        }
        // 应用内单独配置的Ad
        val inAppAdDef = PaidPageUtil.shouldShowAd(feature.entryId)
        if (inAppAdDef) {
            showRewardAdDialog(interceptor.feature, {
                displayInterstitialAd(interceptor.feature)
            }, {
                displayRewardedAdForFeature(interceptor)
            })
        } else {
            startFeatureActivity(interceptor)
        }

    }

    /**
     * The unlock event is reported when the dialog appears and again on confirm. The window is
     * cancelled before either callback runs, so whatever the callback opens starts after the
     * dialog is closed.
     */
    private fun showRewardAdDialog(
        feature: Feature,
        onDismiss: () -> Unit = {},
        onConfirm: () -> Unit = {}
    ) {
        ReportUtil.adUnlockShow(feature)
        val description = if (feature == Feature.HotVideo) {
            "观看激励视频，即可解锁该功能"
        } else {
            "观看一次激励视频，即可解锁该功能"
        }
        EasyWindow.with(requireActivity())
            .setContentView(R.layout.dialog_reward_ad)
            .setText(R.id.description, description)
            .setOutsideTouchable(false)
            .setBackgroundDimAmount(0.5f)
            .setOnClickListener(R.id.confirm_button) { window, _ ->
                ReportUtil.adUnlock(feature)
                window.cancel()
                onConfirm.invoke()
            }
            .setOnClickListener(R.id.cancel) { window, _ ->
                window.cancel()
                onDismiss.invoke()
            }
            .show()
    }

    fun showTaskDialog() {
        // Progress is read as a percentage of 100. A value of 37.5 shows "37.5%" as text, while
        // the bar shows 37 because toInt truncates.
        val progress = viewModel.videoTaskInfo.value?.progress ?: 0.0
        val progressText = "${progress}%"
        val window = EasyWindow.with(requireActivity())
            .setContentView(R.layout.dialog_hot_video_task)
            .setText(R.id.progressText, progressText)
        // The bar is looked up once and captured, so the ad callback below can update this same
        // view after each ad.
        val progressBar = window.findViewById<ProgressBar>(R.id.progressBar)
        progressBar.max = 100
        progressBar.progress = progress.toInt()
        window
            .setOutsideTouchable(false)
            .setBackgroundDimAmount(0.5f)
            .setOnClickListener(R.id.confirm_button) { _, _ ->
                val callback = object : RewardedAdShowCallback {
                    override fun onRewarded(adInfo: CustomAdInfo?) {
                        super.onRewarded(adInfo)
                        // Progress is advanced when the reward fires, but the dialog reads it back
                        // only in onDismissed, after the ad has closed.
                        viewModel.rewardVideoTaskProgress()
                    }

                    override fun onDismissed() {
                        super.onDismissed()
                        val progress = viewModel.videoTaskInfo.value?.progress ?: 0.0
                        val progressText = "${progress}%"
                        window.setText(R.id.progressText, progressText)
                        progressBar.progress = progress.toInt()
                    }
                }
                (requireActivity() as MainActivity).showRewardedAd(Feature.HotVideo, callback)
            }
            .setOnClickListener(R.id.cancel) { window, _ ->
                window.cancel()
            }
            .show()
    }


    private fun displayRewardedAdForFeature(
        interceptor: VipInterceptor
    ) {
        // awarded records whether the reward fired and is read only on dismissal, so closing the
        // ad before the reward shows a toast and opens nothing.
        var awarded = false
        val callback = object : RewardedAdShowCallback {
            override fun onRewarded(adInfo: CustomAdInfo?) {
                super.onRewarded(adInfo)
                awarded = true
            }

            override fun onDismissed() {
                super.onDismissed()
                if (awarded) {
                    // Hot video does not open its list here; the reward advances the task, and the
                    // task dialog then shows the updated progress.
                    if (interceptor.feature != Feature.HotVideo) {
                        startFeatureActivity(interceptor)
                    } else {
                        viewModel.rewardVideoTaskProgress()
                        showTaskDialog()
                    }
                } else {
                    Toast.makeText(requireContext(), "广告提前关闭", Toast.LENGTH_SHORT).show()
                }
            }
        }
        (requireActivity() as MainActivity).showRewardedAd(interceptor.feature, callback)
    }

    /**
     * 展示插屏广告
     * @param feature 功能
     */
    private fun displayInterstitialAd(feature: Feature) {
        (requireActivity() as MainActivity).showInterstitialAd(feature)
    }


    // 根据类型进入相应页面
    fun startFeatureActivity(
        interceptor: VipInterceptor
    ) {
        // Any other feature value, such as MainScreen or MainScreenButton, falls through to the
        // empty branch and opens nothing.
        when (interceptor.feature) {
            // Both privacy features open MediaFoldersActivity and differ only in the media_type
            // extra.
            Feature.PrivacyFilm -> {
                requireActivity().startActivity(
                    Intent(requireContext(), MediaFoldersActivity::class.java)
                        .putExtra("media_type", "film_privacy"),
                )
            }

            Feature.PrivacyGallery -> {
                requireActivity().startActivity(
                    Intent(requireContext(), MediaFoldersActivity::class.java)
                        .putExtra("media_type", "gallery_privacy"),
                )
            }

            // FROM_SET is passed as true on every launch from this screen.
            Feature.PlayerEncrypt -> {
                requireActivity().startActivity(
                    Intent(requireContext(), PlayerEncryptActivity::class.java)
                        .putExtra("FROM_SET", true),
                )
            }

            Feature.ReplaceAppIcon -> {
                requireActivity().startActivity(Intent(requireContext(), SelectLogoActivity::class.java))
            }

            Feature.HotVideo -> {
                // A missing extra defaults to position 0, the first entry in the grid.
                val position = interceptor.extra?.toInt() ?: 0
                // Hot video is the only feature started for a result, through hotVideoLauncher.
                hotVideoLauncher.launch(
                    Intent(
                        requireContext(),
                        HotVideoListActivity::class.java
                    ).apply {
                        putExtra("position", position)
                    })
            }

            else -> {}
        }
    }

    /**
     * Drops the isOrganic observers that createObserve registered for this view's lifecycle owner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ConfigHelper.isOrganic.removeObservers(viewLifecycleOwner)
    }

    companion object {
        /**
         * The first argument of each item runs 0, 1, 2 in list order, matching the click positions
         * passed on as the hot video position.
         */
        fun getMainHotVideoEntries() = listOf(
            MainHotVideoEntryItem(
                0,
                R.mipmap.ic_hot_video_entry_1,
                R.drawable.icon_month,
                "すてき素晴らしさ",
            ),
            MainHotVideoEntryItem(
                1,
                R.mipmap.ic_hot_video_entry_2,
                R.drawable.icon_week,
                "艶やかはなやか",
            ),
            MainHotVideoEntryItem(
                2,
                R.mipmap.ic_hot_video_entry_3,
                R.drawable.icon_day,
                "色気キラキラ",
            )
        )

    }
}
