/*
 * Shows a paid-membership screen with a looping background video, up to two subscription products,
 * and an Alipay purchase flow. The interceptor JSON and style config arrive as intent extras. The
 * chosen product ids from the style config are matched against ConfigHelper.configPaidSku to fill
 * the two item slots. Tapping the buy button calls subscribe, which fetches an order string
 * through RemoteRepository and hands it to AlipayUtil.pay; the result comes back to payHandler.
 * Every exit goes through finishWithData, which returns the interceptor JSON to the caller.
 */
package purple.night.videopriva.feature.subscription

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.hjq.window.EasyWindow
import java.util.Locale
import kotlinx.coroutines.launch
import purple.night.videopriva.AppVP
import purple.night.videopriva.R
import purple.night.videopriva.base.BaseActivity
import purple.night.videopriva.bean.PaidSkuBean
import purple.night.videopriva.bean.PaidStyleBean
import purple.night.videopriva.bean.ParamOrderStr
import purple.night.videopriva.bean.VipInterceptor
import purple.night.videopriva.databinding.ActivitySubPayV2ABinding
import purple.night.videopriva.repo.RemoteRepository
import purple.night.videopriva.utils.AlipayUtil
import purple.night.videopriva.utils.ConfigHelper
import purple.night.videopriva.utils.H5Activity
import purple.night.videopriva.utils.getBoolMkv
import purple.night.videopriva.utils.getStrMkv
import purple.night.videopriva.utils.invisible
import purple.night.videopriva.utils.mkvSet
import purple.night.videopriva.utils.shuDot

class SubPayV2AActivity : BaseActivity<ActivitySubPayV2ABinding>() {
    /**
     * AlipayUtil.pay receives this handler. Its callback parses msg.obj; on success it sends
     * paySuccessMap, sets VIP state and leaves the screen. It returns true even when parsing
     * throws, so the message counts as handled either way.
     */
    private val payHandler: Handler = Handler(Handler.Callback { msg ->
        try {
            val payResult = AlipayUtil.parseAlipayResponse(msg.obj)
            if (payResult.isSuccess) {
                // 上报
                shuDot("sub_pay_success", paySuccessMap)
                ConfigHelper.updateVipState(true)
                Toast.makeText(baseContext, "支付成功，恭喜您已成为VIP用户", Toast.LENGTH_SHORT)
                    .show()
                finishWithData()
            } else {
                Toast.makeText(baseContext, "支付失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        true
    })

    /**
     * Reassigned on each buy click, after subscribe is called, so a success report carries the
     * product chosen for that click.
     */
    private var paySuccessMap: Map<String, Any>? = null
    private var currentProduct: PaidSkuBean.Product? = null

    private var remoteRepository: RemoteRepository? = null

    override fun createBinding(inflater: LayoutInflater): ActivitySubPayV2ABinding {
        return ActivitySubPayV2ABinding.inflate(inflater)
    }

    private var mVipInterceptor: VipInterceptor? = null

    override fun initialize(savedInstanceState: Bundle?) {
        if (!getBoolMkv("config_save")) {
            // 上报获取配置失败的情况
            shuDot(
                "request_fail",
                mapOf("config_name" to "lightspeed_paid_switch,lightspeed_paid_sku,lightspeed_paid_style")
            )
        }
        onBackPressedDispatcher.addCallback {
            finishWithData()
        }
        remoteRepository = AppVP.remoteRepository

        val subConfigStr = intent.getStringExtra("sub_page_style_arg")
        // Requires the sub_page_style_arg extra to hold SubConfig JSON; sub_style, sub_sku and
        // sub_close drive the events and the layout below.
        val config = Gson().fromJson(subConfigStr, PaidStyleBean.SubConfig::class.java)

        val interceptorJson = intent.getStringExtra("sub_page_interceptor_arg")
        mVipInterceptor = Gson().fromJson(interceptorJson, VipInterceptor::class.java)

        // Requires the interceptor extra; entryId labels every event and keys the first-time
        // check.
        val entryId = mVipInterceptor!!.feature.entryId
        // The stored string is each shown entryId joined with "_", so a substring test answers
        // whether this entry was shown before.
        val shownBefore = getStrMkv("sub_show_entry").contains(entryId.toString())

        shuDot(
            "sub_show",
            mapOf(
                "sub_function" to entryId,
                "is_first_time" to !shownBefore,
                "sub_stype" to config.sub_style,
                "sku_id" to config.sub_sku,
                "price" to ConfigHelper.configPaidSku.sku_ab
            )
        )

        if (!shownBefore) {
            // Appends only on first show. For example, "" becomes "_3" for entry 3, then "_3_7"
            // after entry 7.
            mkvSet("sub_show_entry", getStrMkv("sub_show_entry") + "_$entryId")
        }

        binding.memberTv.paintFlags = binding.memberTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.memberTv.setOnClickListener {
            val intent = Intent(this, H5Activity::class.java).putExtra(
                "url_type",
                "MEMBER_AGREEMENT"
            )
            startActivity(intent)
        }

        binding.closeIv.apply {
            // A sub_close value of 2 picks the alternate close icon; any other value uses the
            // default.
            if (config.sub_close == 2) {
                setImageResource(R.mipmap.ic_close_5)
            } else {
                setImageResource(R.mipmap.ic_close)
            }
            setOnClickListener {
                shuDot(
                    "sub_close_click",
                    mapOf(
                        "close_style" to config.sub_close,
                        "sub_function" to entryId,
                        "is_first_time" to !shownBefore,
                        "sub_stype" to config.sub_style,
                    )
                )
                finishWithData()
            }
        }

        binding.playView.apply {
            val uri =
                "android.resource://" + packageName + "/" + R.raw.sub_video_v2_2
            setVideoURI(Uri.parse(uri))
            start()
            // Looping is set once the media is prepared, because the MediaPlayer is only available
            // in this callback.
            setOnPreparedListener { mp ->
                // 视频准备完成后设置循环播放
                mp.isLooping = true // 无限循环播放
            }
        }

        // Each sub_sku entry is converted with toInt and matched by id; ids with no matching
        // product are dropped. If sub_sku is ["5","9"] and only 9 exists, products is [9] and slot
        // two is hidden.
        val params = config.sub_sku
        val products = mutableListOf<PaidSkuBean.Product>()
        if (params.isNotEmpty()) {
            params.forEach {
                val id = it.toInt()
                val product = ConfigHelper.configPaidSku.products.firstOrNull { product ->
                    product.id == id
                }
                if (product != null) {
                    products.add(product)
                }
            }
        }
        // The first product is preselected, so the buy button has a target without a tap.
        if (products.isNotEmpty()) {
            currentProduct = products[0]
            binding.firstItemPromoteTv.visibility =
                if (products[0].tag == 1) View.VISIBLE else View.GONE
            binding.memberPrice1Tv.text = "¥" + products[0].amount.formatWithoutZero()
            val type1 = MemberType.entries.firstOrNull { products[0].cycle == it.flag }
            binding.memberName1Tv.text = getSkuNameByMemberType(type1)
            // When the cycle matches no MemberType, days is 0 and the per-day text falls back to
            // "0.01".
            val day1 = type1?.days ?: 0
            val day1Avg = if (day1 > 0) {
                "%.2f".format(Locale.US, products[0].amount / day1)
            } else "0.01"
            binding.memberPriceDay1Tv.text = day1Avg
            binding.itemLay1.isSelected = true
        } else {
            // With no products, both slots and the promo label are hidden, and currentProduct
            // stays null.
            binding.itemLay1.invisible()
            binding.itemLay2.invisible()
            binding.firstItemPromoteTv.invisible()
        }
        if (products.size > 1) {
            val type2 = MemberType.entries.firstOrNull { products[1].cycle == it.flag }
            val day2 = type2?.days ?: 0
            binding.memberName2Tv.text = getSkuNameByMemberType(type2)
            val day2Avg = if (day2 > 0) {
                "%.2f".format(Locale.US, products[1].amount / day2)
            } else "0.01"
            binding.memberPriceDay2Tv.text = day2Avg
            binding.memberPrice2Tv.text = "¥" + products[1].amount.formatWithoutZero()
        } else {
            binding.itemLay2.invisible()
        }

        binding.btnSub.setOnClickListener {
            shuDot(
                "sub_button_click",
                mapOf(
                    "sub_function" to entryId,
                    "is_first_time" to !shownBefore,
                    "sub_stype" to config.sub_style,
                    "sku_id" to currentProduct?.id,
                    "price" to currentProduct?.amount
                )
            )

            // Stops here when no product was resolved, so subscribe never runs without a product.
            if (currentProduct == null) {
                Toast.makeText(baseContext, "FAILURE: Invalidate Item", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val code = currentProduct!!.id.toString()
            val name = currentProduct!!.storeName ?: ""
            val price = currentProduct!!.amount
            subscribe(code, name, price)
            // Built after subscribe is called; payHandler only reads it on a success result.
            paySuccessMap = mapOf(
                "sub_function" to entryId,
                "is_first_time" to !shownBefore,
                "sub_stype" to config.sub_style,
                "sku_id" to (currentProduct?.id ?: -1),
                "price" to (currentProduct?.amount ?: 0)
            )
        }
        binding.itemLay1.setOnClickListener {
            binding.itemLay1.isSelected = true
            binding.itemLay2.isSelected = false
            // The guards keep currentProduct unchanged when the tapped slot has no product behind
            // it.
            if (products.isNotEmpty()) currentProduct = products[0]
        }
        binding.itemLay2.setOnClickListener {
            binding.itemLay1.isSelected = false
            binding.itemLay2.isSelected = true
            if (products.size > 1) currentProduct = products[1]
        }
        createObserve()
    }

    private fun createObserve() {
        // Closes the screen as soon as VIP state turns true, including when it is set by
        // payHandler.
        ConfigHelper.isVip.observe(this) { isVip ->
            if (isVip) {
                finishWithData()
            }
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Restarts the video on return, because onPause paused it.
        if (!binding.playView.isPlaying) {
            binding.playView.start()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.playView.pause()
    }

    private fun subscribe(
        storeCode: String, storeName: String, amount: Double
    ) {
        // 检查支付宝支付是否可用
        if (!this.isAlipayPaymentSupported()) {
            Toast.makeText(baseContext, "未安装支付宝", Toast.LENGTH_SHORT).show()
            return
        }

        // The loading window stays up for the whole order request. It is dismissed on both the
        // result path and the exception path.
        lifecycleScope.launch {
            showLoadingDialog()
            try {
                // After onDestroy clears remoteRepository this yields null and falls into the
                // failure toast.
                val res =
                    remoteRepository?.getOrderStr(
                        ParamOrderStr(
                            storeCode, storeName, amount
                        )
                    )
                dismissLoadingDialog()
                Log.d("SubPayActivity", "subscribe() called order: $res")
                if (res == null) {
                    Toast.makeText(baseContext, "失败了", Toast.LENGTH_SHORT).show()
                    return@launch
                }
                // The 1 is passed through unchanged, and payHandler is the channel the payment
                // result comes back on.
                AlipayUtil.pay(this@SubPayV2AActivity, res.orderStr, 1, payHandler)
            } catch (e: Exception) {
                dismissLoadingDialog()
                Toast.makeText(baseContext, "失败了", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }

        }
    }

    /**
     * Created on first show, so the window is only built if a purchase is attempted.
     */
    private val loadingDialog by lazy {
        EasyWindow.with(this).apply {
            setContentView(R.layout.dialog_loading)
            setOutsideTouchable(false)
            setBackgroundDimAmount(0.5f)
        }
    }

    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog.cancel()
    }

    override fun onDestroy() {
        // stopPlayback is wrapped so a failure in the video view cannot stop super.onDestroy from
        // running.
        try {
            binding.playView.stopPlayback() // 停止播放
        } catch (ignore: Exception) {
        }
        super.onDestroy()
        remoteRepository = null
        ConfigHelper.isVip.removeObservers(this)
    }

    /**
     * Used by the back callback, the close button, a pay success and the VIP observer. The caller
     * gets RESULT_OK with the interceptor JSON in every case.
     */
    private fun finishWithData() {
        val intent = Intent()
        val interceptorJson = Gson().toJson(mVipInterceptor)
        intent.putExtra("sub_page_interceptor_arg", interceptorJson)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 检测支付宝支付是否可用
     */
    private fun isAlipayPaymentSupported(): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("alipays://") // 支付宝URI
        return this.packageManager.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        ) != null
    }

    private fun getSkuNameByMemberType(memberType: MemberType?): String {
        // Unknown or null types map to an empty label.
        return when (memberType) {
            MemberType.WEEK -> "周会员"
            MemberType.MONTH -> "月会员"
            MemberType.SEASON -> "季会员"
            MemberType.YEAR -> "年会员"
            MemberType.PERMANENT -> "终身会员"
            else -> ""
        }
    }
}
