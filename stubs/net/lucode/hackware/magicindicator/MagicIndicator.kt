// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a row of titles marking the selected one.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setTitles(titles: List<String>, onClick: (Int) -> Unit) {
        removeAllViews()
        titles.forEachIndexed { i, title ->
            addView(TextView(context).apply {
                text = title
                textSize = 16f
                gravity = Gravity.CENTER
                setOnClickListener { onClick(i) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        onPageSelected(0)
    }

    fun onPageSelected(position: Int) {
        for (i in 0 until childCount) (getChildAt(i) as TextView).apply {
            isSelected = i == position
            setTextColor(if (isSelected) Color.parseColor("#EC16FF") else Color.parseColor("#9E9AAF"))
        }
    }
}
