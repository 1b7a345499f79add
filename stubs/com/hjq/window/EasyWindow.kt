// Stand-in for EasyWindow (com.hjq.window), which the registries here do not serve: a floating window over a
// platform Dialog, with only the members the app calls.
package com.hjq.window

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView

class EasyWindow private constructor(activity: Activity) {

    private val dialog = Dialog(activity).apply {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setContentView(layoutId: Int): EasyWindow = apply { dialog.setContentView(layoutId) }

    /**
     * In this stub, touchable lets a back press or outside touch close the dialog; EasyWindow
     * instead passes outside touches through to the window beneath, without closing.
     */
    fun setOutsideTouchable(touchable: Boolean): EasyWindow = apply {
        dialog.setCancelable(touchable)
        dialog.setCanceledOnTouchOutside(touchable)
    }

    fun setBackgroundDimAmount(amount: Float): EasyWindow = apply {
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setDimAmount(amount)
    }

    fun <V : View> findViewById(id: Int): V = dialog.findViewById(id)

    fun setText(id: Int, text: CharSequence?): EasyWindow = apply { findViewById<TextView>(id).text = text }

    fun setOnClickListener(id: Int, listener: (EasyWindow, View) -> Unit): EasyWindow = apply {
        findViewById<View>(id).setOnClickListener { listener(this, it) }
    }

    fun show(): EasyWindow = apply { if (!dialog.isShowing) dialog.show() }

    fun cancel() {
        if (dialog.isShowing) dialog.dismiss()
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): EasyWindow = EasyWindow(activity)
    }
}
