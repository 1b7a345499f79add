/*
 * Builds the "mine" tab: a VIP entry, links to feedback, privacy policy and user agreement pages,
 * the stored user ID with a copy button, and a banner ad unless PaidPageUtil reports all ads
 * closed. The view binding exists only between onCreateView and onDestroyView. All listeners and
 * the ad are set up inside onCreateView, so each recreation of the view sets them up again. The
 * VIP entry opens the paid page through subPayActivityLauncher. When that page returns, the
 * launcher's callback recomputes the entry's visibility. Each view creation also asks
 * MineViewModel to check for existing feedback. Its hasFeedback answer is passed to
 * FeedbackActivity when the feedback row is tapped.
 */
package purple.night.videopriva.feature.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solrarex.shuge_sdk_v1.ShugeSdk
import com.solrarex.shuge_sdk_v1.ad.kt.callback.BannerAdShowCallback
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo
import purple.night.videopriva.bean.Feature
import purple.night.videopriva.bean.VipInterceptor
import purple.night.videopriva.databinding.FragmentMineBinding
import purple.night.videopriva.feature.mine.feedback.FeedbackActivity
import purple.night.videopriva.utils.H5Activity
import purple.night.videopriva.utils.PaidPageUtil
import purple.night.videopriva.utils.ReportUtil
import purple.night.videopriva.utils.getStrMkv
import purple.night.videopriva.utils.showShort

class MineFragment : Fragment() {

    private var _binding: FragmentMineBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before inflation or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel: MineViewModel by viewModels { MineViewModel.FACTORY }

    // 注册 ActivityResultLauncher
    private val subPayActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The returned result is ignored; visibility is recomputed from PaidPageUtil so any
            // change in paid state is shown on return. AndroidX requires the launcher to be
            // registered before the fragment starts, which is why it is a field initializer.
            binding.vipEntryLayout.isVisible =
                PaidPageUtil.shouldShowPaidContent(Feature.Mine.entryId)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        _binding = FragmentMineBinding.inflate(inflater, container, false)

        // 控制VIP入口显示/隐藏
        binding.vipEntryLayout.isVisible =
            PaidPageUtil.shouldShowPaidContent(Feature.Mine.entryId)

        // VIP入口点击事件跳转
        binding.vipEntryLayout.setOnClickListener {
            PaidPageUtil.launchPaidPage(
                requireContext(), subPayActivityLauncher,
                VipInterceptor(feature = Feature.Mine)
            )
        }

        // 反馈点击事件跳转
        binding.feedbackLayout.setOnClickListener {
            // hasFeedback is read at click time, so it reflects whatever the check started in
            // initData has produced by then.
            FeedbackActivity.start(requireContext(), viewModel.hasFeedback())
        }

        // 隐私政策
        binding.privacyLayout.setOnClickListener {
            activity?.let {
                // Both legal pages open the same H5Activity and differ only in the url_type extra.
                startActivity(Intent(it, H5Activity::class.java).apply {
                    putExtra("url_type", "PRIVACY_POLICY")
                })
            }
        }

        // 用户协议
        binding.agreementLayout.setOnClickListener {
            activity?.let {
                startActivity(Intent(it, H5Activity::class.java).apply {
                    putExtra("url_type", "USER_AGREEMENT")
                })
            }
        }

        // 用户ID
        val userId = getStrMkv("config_user_id", "")
        // The ID is read once per view creation; an empty stored value shows just "ID:", and
        // copying then places an empty string on the clipboard.
        binding.userIdTextView.text = "ID:$userId"

        binding.copyButton.setOnClickListener {
            activity?.let { copyTextWithFeedback(it, userId) }
        }


        // 处理广告
        if (!PaidPageUtil.isAllAdClosed()) {
            // Only onShown is overridden, so the banner is reported to ReportUtil with
            // Feature.Mine only once it actually appears.
            ShugeSdk.adHelper.showBannerAd(
                activity = requireActivity(),
                adContainer = binding.adContainer,
                callback = object : BannerAdShowCallback {
                    override fun onShown(adInfo: CustomAdInfo?) {
                        super.onShown(adInfo)
                        ReportUtil.adShow(
                            adInfo = adInfo,
                            feature = Feature.Mine,
                            adType = ReportUtil.DotAdType.Banner
                        )
                    }

                }
            )
        }

        createObserve()
        initData()
        return binding.root
    }


    private fun initData() {
        viewModel.checkHasFeedbackIfNecessary()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the views be released while the fragment itself may stay
        // alive.
        _binding = null
    }

    private fun createObserve() {

    }


    private fun copyTextWithFeedback(
        context: Context,
        text: String,
        onSuccess: () -> Unit = { context.showShort("复制成功") },
        onError: (Exception) -> Unit = { e -> Log.e("Copy", "复制失败", e) }
    ) {
        // Any exception from the clipboard call goes to onError, which by default logs it under
        // the tag "Copy"; on success the default shows a short toast.
        try {
            context.getSystemService(ClipboardManager::class.java)
                .setPrimaryClip(ClipData.newPlainText("Copied Text", text))
            onSuccess()
        } catch (e: Exception) {
            onError(e)
        }
    }
}
