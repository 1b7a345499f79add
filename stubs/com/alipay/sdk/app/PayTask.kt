// Billing stand-in for Alipay's pay call (its SDK is not served here): answers unpaid unless a test set nextResultStatus.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    /** Answers "6001" (the user cancelled), or once the status a test put in [nextResultStatus]. */
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> {
        val status = nextResultStatus ?: "6001"
        nextResultStatus = null
        return mapOf("resultStatus" to status, "result" to "", "memo" to "")
    }

    companion object {
        /** Set only by tests (e.g. "9000" for paid); read and cleared by the next pay call. */
        @Volatile
        var nextResultStatus: String? = null
    }
}
