/*
 * Shows a subscription paywall whose look and product list come from a JSON style config passed in
 * the launching Intent. Every finish call returns the JSON interceptor it was given as the result.
 * initialize parses both extras, fills two product slots from ConfigHelper.configPaidSku, wires
 * the clicks, and starts the button pulse and hand animations. The open button sends the selected
 * product to subscribe, which fetches an order string from RemoteRepository behind a loading
 * window and hands it to AlipayUtil.pay along with payHandler. payHandler parses the result, marks
 * the user VIP on success and finishes. currentProduct and paySuccessMap carry state from the
 * click handlers to that payment callback.
 */
package purple.night.videopriva.feature.subscription

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hjq.window.EasyWindow
import java.util.Locale
import kotlinx.coroutines.launch
import purple.night.videopriva.AppVP
import purple.night.videopriva.R
import purple.night.videopriva.adapter.MemberPriorityAdapter
import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.bean.PaidSkuBean
import purple.night.videopriva.bean.PaidStyleBean
import purple.night.videopriva.bean.ParamOrderStr
import purple.night.videopriva.bean.VipInterceptor
import purple.night.videopriva.databinding.ActivitySubPayBinding
import purple.night.videopriva.repo.RemoteRepository
import purple.night.videopriva.utils.AlipayUtil
import purple.night.videopriva.utils.ConfigHelper
import purple.night.videopriva.utils.H5Activity
import purple.night.videopriva.utils.gone
import purple.night.videopriva.utils.getBoolMkv
import purple.night.videopriva.utils.getDpToPx
import purple.night.videopriva.utils.getStrMkv
import purple.night.videopriva.utils.invisible
import purple.night.videopriva.utils.mkvSet
import purple.night.videopriva.utils.shuDot
import purple.night.videopriva.utils.visible

class SubPayActivity : BaseActivity<ActivitySubPayBinding>() {
    /**
     * Set from AppVP in initialize and cleared in onDestroy. subscribe reads it through ?., so a
     * null repository ends in the same failure toast as a null order.
     */
    private var remoteRepository: RemoteRepository? = null
    private val memberPriorityAdapter by lazy { MemberPriorityAdapter() }
    /**
     * The product the open button will buy. It is the first slot by default and is switched by the
     * item layout clicks. It stays null when no configured SKU id matched a product.
     */
    private var currentProduct: PaidSkuBean.Product? = null
    /**
     * Built on each purchase tap and sent with the success event once the payment result reports
     * success. It is null until the first tap.
     */
    private var paySuccessMap: Map<String, Any?>? = null
    /**
     * Pulse for the open button. It restarts itself from its end listener, so onDestroy both
     * cancels it and nulls it.
     */
    private var scaleAnimator: ValueAnimator? = null
    private var mVipInterceptor: VipInterceptor? = null
    /**
     * Main-thread handler for the delayed animation restarts. onDestroy drops all of its pending
     * callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Receives the payment result as a message whose obj is parsed by AlipayUtil. The no-looper
     * Handler constructor binds it to the thread that creates the activity, so the toasts and
     * finish run on the main thread. Parse errors are printed and swallowed, and returning true
     * marks the message as handled.
     */
    private val payHandler =
        Handler(Handler.Callback { msg ->
            try {
                val resp = AlipayUtil.parseAlipayResponse(msg.obj)
                if (resp.isSuccess) {
                    shuDot(
                        "sub_pay_success",
                        paySuccessMap
                    )
                    // Updating the VIP state can also fire the isVip observer set up in
                    // createObserve, which finishes the page the same way.
                    ConfigHelper.updateVipState(true)
                    Toast.makeText(baseContext, "支付成功，恭喜您已成为VIP用户", Toast.LENGTH_SHORT).show()
                    finishWithData()
                } else {
                    Toast.makeText(baseContext, "支付失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@Callback true
        })
    /**
     * Built on first show. Outside touches are disabled and the backdrop is dimmed by half, so the
     * user waits for the order request.
     */
    private val loadingDialog: EasyWindow by lazy {
        EasyWindow.with(this).apply {
            setContentView(R.layout.dialog_loading)
            setOutsideTouchable(false)
            setBackgroundDimAmount(0.5f)
        }
    }

    override fun createBinding(inflater: LayoutInflater) = ActivitySubPayBinding.inflate(inflater)

    override fun initialize(savedInstanceState: Bundle?) {
        // When getBoolMkv reports no saved config, a request_fail event names the three config
        // keys joined by commas: lightspeed_paid_switch,lightspeed_paid_sku,lightspeed_paid_style.
        if (!getBoolMkv("config_save"))
            shuDot(
                "request_fail",
                mapOf(
                    "config_name" to
                            "lightspeed_paid_switch"
                                .plus(",")
                                .plus("lightspeed_paid_sku")
                                .plus(",")
                                .plus("lightspeed_paid_style")
                )
            )

        // Back press also goes through finishWithData, so the caller gets RESULT_OK with the
        // interceptor back.
        onBackPressedDispatcher.addCallback {
            finishWithData()
        }
        remoteRepository = AppVP.remoteRepository
        // Both extras are JSON strings. The interceptor extra must be present, because its
        // feature.entryId is read with !! below.
        val payStyleConfig = Gson().fromJson(
            intent.getStringExtra("sub_page_style_arg"),
            PaidStyleBean.SubConfig::class.java
        )
        mVipInterceptor = Gson().fromJson(
            intent.getStringExtra("sub_page_interceptor_arg"),
            VipInterceptor::class.java
        )
        val entryId = mVipInterceptor!!.feature.entryId
        // sub_show_entry collects seen entry ids joined by underscores. With stored "_3" and
        // entryId 7, contains("7") is false, so this counts as a first show and the stored value
        // becomes "_3_7".
        val subShowEntry = getStrMkv("sub_show_entry")
        val isFirstTime = !subShowEntry.contains(entryId.toString())
        shuDot(
            "sub_show", mapOf(
                "sub_function" to entryId,
                "is_first_time" to isFirstTime,
                "sub_stype" to payStyleConfig.sub_style,
                "sku_id" to payStyleConfig.sub_sku,
                "price" to ConfigHelper.configPaidSku.sku_ab
            )
        )
        if (isFirstTime)
            mkvSet("sub_show_entry", subShowEntry.plus("_").plus(entryId.toString()))
        with(binding) {
            // A sub_close value of 2 selects the alternate close icon; any other value uses the
            // default.
            closeIv.setImageResource(
                if (payStyleConfig.sub_close == 2) R.mipmap.ic_close_5
                else R.mipmap.ic_close
            )
            closeIv.setOnClickListener {
                shuDot(
                    "sub_close_click", mapOf(
                        "close_style" to payStyleConfig.sub_close,
                        "sub_function" to entryId,
                        "is_first_time" to isFirstTime,
                        "sub_stype" to payStyleConfig.sub_style
                    )
                )
                finishWithData()
            }

            memberTv.run {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    startActivity(
                        Intent(
                            this@SubPayActivity, H5Activity::class.java
                        ).putExtra("url_type", "MEMBER_AGREEMENT")
                    )
                }
            }
            // Style 3 shows the benefit list as a two-column grid over a looping bundled video.
            // Every other style uses a vertical list over a still image.
            if (payStyleConfig.sub_style == 3) {
                binding.styleRecyclerView.run {
                    memberPriorityAdapter.submitList(getMemberPrioritiesByStyle(payStyleConfig.sub_style))
                    adapter = memberPriorityAdapter
                    layoutManager = GridLayoutManager(this.context, 2)
                }
                binding.apply {
                    picBeautyIv.gone()
                    playView.visible()
                    val videoUri =
                        "android.resource://$packageName/${R.raw.sub_video_2}".toUri()
                    playView.setVideoURI(videoUri)
                    playView.start()
                    // Looping is set on the MediaPlayer handed to the prepared callback.
                    playView.setOnPreparedListener {
                        it.isLooping = true
                    }
                    styleImage1.setImageResource(R.mipmap.pic_vip_promt)
                    styleText1.text = "立即开启"
                }
            } else {
                binding.styleRecyclerView.run {
                    layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
                    memberPriorityAdapter.submitList(getMemberPrioritiesByStyle(payStyleConfig.sub_style))
                    adapter = memberPriorityAdapter
                }
                binding.apply {
                    picBeautyIv.gone()
                    playView.gone()
                    pagePicIv.setImageResource(R.mipmap.ic_bg_pay_pic_1)
                    styleImage1.setImageResource(R.mipmap.ic_text_privacy)
                    styleText1.text = "你专属的"
                }
            }

            val paidStyleSub = payStyleConfig.sub_sku

            //products
            val paidSkuList = mutableListOf<PaidSkuBean.Product>()
            // Maps the configured SKU ids to products in sub_sku order and skips ids with no
            // product. For example, sub_sku [5, 9, 2] with products 5 and 2 gives [5, 2]. Only the
            // first two entries are ever shown.
            paidStyleSub.run {
                if (isNotEmpty()) {
                    for (productId in this) {
                        val product =
                            ConfigHelper.configPaidSku.products.firstOrNull { it.id == productId }
                        if (product != null)
                            paidSkuList.add(product)
                    }
                }
            }

            if (paidSkuList.isNotEmpty()) {
                currentProduct = paidSkuList[0]
                firstItemPromoteTv.visibility =
                    if (paidSkuList[0].tag == 1) View.VISIBLE else View.GONE
                binding.memberPrice1Tv.text = "¥".plus(paidSkuList[0].amount.formatWithoutZero())
                val memberType = MemberType.entries.firstOrNull { it.flag == paidSkuList[0].cycle }
                binding.memberName1Tv.text = memberType?.desc ?: ""
                // Days per cycle for the per-day price. A cycle with no matching MemberType gives
                // 0.
                val divisor = when (memberType) {
                    MemberType.YEAR -> 365
                    MemberType.SEASON -> 90
                    MemberType.MONTH -> 30
                    MemberType.WEEK -> 7
                    else -> 0
                }
                // Locale.US keeps a dot as the decimal separator. For a yearly 98.0, 98.0 / 365 ≈
                // 0.2685, which prints as "0.27". With a divisor of 0, the fixed text "0.01" is
                // shown instead of dividing.
                val pricePerDay = if (divisor > 0) {
                    "%.2f".format(Locale.US, paidSkuList[0].amount / divisor)
                } else {
                    "0.01"
                }
                binding.memberPriceDay1Tv.text = pricePerDay
                // The first slot starts selected, to match currentProduct.
                itemLay1.isSelected = true
            } else {
                // With no product, both slots and the label are hidden. currentProduct stays null,
                // so the open button only shows the invalid item toast.
                binding.itemLay1.invisible()
                binding.itemLay2.invisible()
                binding.firstItemPromoteTv.invisible()
            }

            // 处理第二个会员项
            if (paidSkuList.size > 1) {
                val memberType = MemberType.entries.firstOrNull { it.flag == paidSkuList[1].cycle }
                // The second slot shows its cycle as a price suffix. A monthly product becomes ¥,
                // then the formatted amount, then /月.
                val suffix = when (memberType) {
                    MemberType.YEAR -> "/年"
                    MemberType.SEASON -> "/季"
                    MemberType.MONTH -> "/月"
                    MemberType.WEEK -> "/周"
                    else -> ""
                }
                binding.memberName2Tv.text = memberType?.desc ?: ""
                binding.memberPrice2Tv.text =
                    "¥".plus(paidSkuList[1].amount.formatWithoutZero()).plus(suffix)
            } else {
                binding.itemLay2.invisible()
            }

            openTvLayout.setOnClickListener {
                shuDot(
                    "sub_button_click", mapOf(
                        "sub_function" to entryId,
                        "is_first_time" to isFirstTime,
                        "sub_stype" to payStyleConfig.sub_style,
                        "sku_id" to currentProduct?.id,
                        "price" to currentProduct?.amount
                    )
                )
                // paySuccessMap is filled right after subscribe is called, from the same product,
                // so the success event reports the SKU that was bought. A null product only shows
                // a toast.
                currentProduct?.run {
                    subscribe(id.toString(), storeName ?: "", amount)
                    paySuccessMap = mapOf(
                        "sub_function" to entryId,
                        "is_first_time" to isFirstTime,
                        "sub_stype" to payStyleConfig.sub_style,
                        "sku_id" to id,
                        "price" to amount
                    )
                } ?: run {
                    Toast.makeText(baseContext, "FAILURE: Invalidate Item", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // Selection state and currentProduct are switched together. The size checks leave
            // currentProduct unchanged when the slot has no product.
            itemLay1.setOnClickListener {
                binding.itemLay1.isSelected = true
                binding.itemLay2.isSelected = false
                if (paidSkuList.isNotEmpty()) {
                    currentProduct = paidSkuList[0]
                }
            }

            itemLay2.setOnClickListener {
                binding.itemLay1.isSelected = false
                binding.itemLay2.isSelected = true
                if (paidSkuList.size > 1) {
                    currentProduct = paidSkuList[1]
                }
            }

            // The margin depends on on-screen positions, so it can only be computed after layout.
            // If the view is already laid out with no pending layout, it runs now. Otherwise a
            // listener runs it once on the next layout and then removes itself.
            contentLayout.let { view ->
                if (view.isLaidOut && !view.isLayoutRequested) {
                    adjustContentLayoutPosition()
                } else {
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            // 调用函数进行定位
                            adjustContentLayoutPosition()
                        }
                    })
                }
            }
        }
        // The hand animation starts at once, while the open button pulse starts 100 ms later.
        createObserve()
        setupScaleAnimation(binding.openTvLayout)
        startAnimation()
        handler.postDelayed({
            scaleAnimator?.start()
        }, 100)
    }

    /**
     * 为View设置缩放动画
     */
    private fun setupScaleAnimation(view: View) {
        // Scale dips from 1.0 to 0.95 and back over 800 ms. It is applied to both axes, so the
        // button shrinks evenly.
        scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.99f, 0.98f, 0.97f, 0.96f, 0.95f, 0.97f, 0.99f, 1.0f).apply {
            duration = 800
            addUpdateListener { animation ->
                val scaleValue = animation.animatedValue as Float
                view.scaleX = scaleValue
                view.scaleY = scaleValue
            }
            addListener(object : Animator.AnimatorListener {
                // Each run schedules the next one 800 ms after it ends, giving one pulse about
                // every 1.6 s. The restart reads the field, so nothing restarts after onDestroy
                // nulls it.
                override fun onAnimationEnd(animation: Animator) {
                    handler.postDelayed({
                        scaleAnimator?.start()
                    }, 800)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    /**
     * Moves the hand image endlessly. All five animators share 800 ms and REVERSE repeat, so they
     * move in step and return together: scale 1.0 to 1.05, a 20 dp shift right and down, and a
     * tilt from -20 to -15 degrees.
     */
    private fun startAnimation() {
        val view: View = binding.handImageView

        // 缩放动画
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.05f)
        scaleX.duration = 800
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleX.repeatMode = ObjectAnimator.REVERSE

        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.05f)
        scaleY.duration = 800
        scaleY.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatMode = ObjectAnimator.REVERSE

        // 左右抖动动画
        val translationX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0.0f, 20.getDpToPx())
        translationX.duration = 800
        translationX.repeatCount = ObjectAnimator.INFINITE
        translationX.repeatMode = ObjectAnimator.REVERSE

        // 上下运动动画
        val translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0f, 20.getDpToPx())
        translationY.duration = 800
        translationY.repeatCount = ObjectAnimator.INFINITE
        translationY.repeatMode = ObjectAnimator.REVERSE

        // 旋转动画
        val rotation = ObjectAnimator.ofFloat(view, View.ROTATION, -20.0f, -15.0f)
        rotation.duration = 800
        rotation.repeatCount = ObjectAnimator.INFINITE
        rotation.repeatMode = ObjectAnimator.REVERSE

        // 将所有动画组合到一起
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            scaleX, scaleY, translationX, translationY, rotation
        )
        animatorSet.start()
    }

    private fun createObserve() {
        // The observer is bound to this activity's lifecycle. When isVip turns true, including
        // through payHandler's updateVipState, the page closes with its result.
        ConfigHelper.isVip.observe(this) {
            if (it) {
                finishWithData()
            }
        }
    }

    /**
     * 将marginView的高度设为会员协议中线到屏幕底部的距离
     */
    private fun adjustContentLayoutPosition() {
        // getRealMetrics includes the system bars, matching getLocationOnScreen coordinates.
        // Example: a 2400 px screen with the protocol text top at 2000 px and 61 px tall gives 61
        // / 2 = 30 by integer division, and a height of 2400 - 2030 = 370.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val semiMemberProtocolTvHeight = binding.memberProtocolTv.height / 2
        val screenHeight = displayMetrics.heightPixels
        val location = IntArray(2)
        binding.memberProtocolTv.getLocationOnScreen(location)
        val targetMarginTop = (screenHeight - (location[1] + semiMemberProtocolTvHeight))
        Log.e(
            "SubPayActivity",
            "targetMarginTop: $targetMarginTop, semiMemberProtocolTvHeight: $semiMemberProtocolTvHeight, " +
                    "screenHeight: $screenHeight, " +
                    "contentLayoutPositions: ${location[1]}"
        )

        binding.marginView.apply {
            val layoutParams = this.layoutParams
            layoutParams.height = targetMarginTop
            // Reassigning layoutParams requests a new layout, so the new height takes effect.
            this.layoutParams = layoutParams
        }
    }


    override fun onResume() {
        super.onResume()
        // Resumes the video that onPause paused.
        if (!binding.playView.isPlaying) {
            binding.playView.start()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.playView.pause()
    }

    /**
     * Stops at once with a toast if no app handles alipays links. Otherwise it runs in
     * lifecycleScope and is cancelled when the activity is destroyed. The loading window is
     * dismissed before any toast, on both the result path and the exception path.
     */
    private fun subscribe(storeCode: String, storeName: String, amount: Double) {
        if (!isAlipayPaymentSupported()) {
            Toast.makeText(baseContext, "未安装支付宝", Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch {
            showLoadingDialog()
            try {
                val order = remoteRepository?.getOrderStr(ParamOrderStr(storeCode, storeName, amount))
                dismissLoadingDialog()
                Log.d("SubPayActivity", "subscribe() called order: $order")
                // A null order, from a null repository or response, shows the same failure toast
                // as an exception.
                order?.let {
                    // The order string goes to AlipayUtil.pay, and payHandler receives the result
                    // message.
                    AlipayUtil.pay(
                        this@SubPayActivity,
                        it.orderStr, 1, payHandler
                    )
                } ?: run {
                    Toast.makeText(baseContext, "失败了", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                dismissLoadingDialog()
                Toast.makeText(baseContext, "失败了", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
    }

    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog.cancel()
    }

    override fun onDestroy() {
        // stopPlayback errors are ignored, so the rest of the teardown still runs.
        try {
            binding.playView.stopPlayback()
        } catch (e: Exception) {

        }
        super.onDestroy()
        remoteRepository = null
        ConfigHelper.isVip.removeObservers(this)
        // cancel also calls onAnimationEnd, which posts a restart. removeCallbacksAndMessages
        // below then drops that posted restart.
        scaleAnimator?.cancel()
        scaleAnimator = null
        handler.removeCallbacksAndMessages(null)
    }

    private fun finishWithData() {
        // The interceptor received in the Intent is serialized back under the same key, so the
        // caller gets back the object it sent.
        val json = Gson().toJson(mVipInterceptor)
        val intent = Intent().apply {
            putExtra("sub_page_interceptor_arg", json)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initData() {
    }

    /**
     * Asks the package manager for an activity that handles ACTION_VIEW on the alipays scheme. A
     * null result means no app handles it.
     */
    private fun isAlipayPaymentSupported(): Boolean {
        val intent = Intent()
        intent.setAction(Intent.ACTION_VIEW)
        intent.setData("alipays://".toUri())
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) return true
        return false
    }

    /**
     * Style 3 returns four benefit lines, which fill two rows of the two-column grid. Other styles
     * return three lines for the vertical list.
     */
    private fun getMemberPrioritiesByStyle(subStyle: Int): List<String> {
        return if (subStyle == 3) {
            listOf("隐私影视库", "隐私图库", "高清原画极速播放", "加密播放保护隐私")
        } else {
            listOf("私密空间 无限制导入视频图片", "高清原画 极速专线播放", "密码设置 保护隐私")
        }
    }
}
