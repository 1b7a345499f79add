// Stand-in for the ad network behind the SDK (not served here): its init, and the ad slot its stand-in controllers share.
package com.solrarex.shuge_sdk_v1.ad

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.solrarex.shuge_sdk_v1.ad.kt.callback.AdLoadCallback
import com.solrarex.shuge_sdk_v1.ad.kt.support.CustomAdInfo

object AdManager {
    private var initSuccess = false

    fun init(context: Context) {
        initSuccess = true
    }

    fun isAdInitSuccess() = initSuccess
}

/** 替身广告位：加载总是成功（回调投到主线程），加载后在有效期内可展示一次 */
abstract class StandInAd(private val expirationTime: Long) {
    private var loadedAt: Long? = null

    protected fun ready() = loadedAt?.let { System.currentTimeMillis() - it < expirationTime } ?: false

    protected fun load(callback: AdLoadCallback) = onMain {
        loadedAt = System.currentTimeMillis()
        callback.onLoaded()
    }

    /** 取走已加载的广告，之后不再就绪 */
    protected fun take() = ready().also { loadedAt = null }
}

internal fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/** 替身广告没有收益 */
internal fun standInAdInfo() = CustomAdInfo("0")

/** 替身广告视图：容器里放一个标着 "AD" 的小块 */
internal fun showPlaceholder(container: ViewGroup) {
    val view = TextView(container.context).apply {
        text = "AD"
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.parseColor("#B0BEC5"))
    }
    container.removeAllViews()
    container.addView(
        view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, (50 * container.resources.displayMetrics.density).toInt()
        )
    )
}
