package purple.night.videopriva.utils

import android.app.Activity
import android.os.Handler
import com.alipay.sdk.app.PayTask

object AlipayUtil {
    /** Runs Alipay's pay call off the main thread and sends its result map to [handler] as message [what]. */
    fun pay(activity: Activity, orderStr: String, what: Int, handler: Handler) {
        Thread {
            val result = PayTask(activity).payV2(orderStr, true)
            handler.sendMessage(handler.obtainMessage(what, result))
        }.start()
    }

    fun parseAlipayResponse(obj: Any?): PayResult =
        PayResult((obj as? Map<*, *>)?.get("resultStatus") as? String)

    /** "9000" is Alipay's status for a completed payment. */
    class PayResult(val resultStatus: String?) {
        val isSuccess: Boolean get() = resultStatus == "9000"
    }
}
