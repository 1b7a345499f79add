// Stand-in for MagicIndicator's CommonNavigator, not served here: the adapter's title views in a row, the selected
// one marked.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : LinearLayout(context) {

    var adapter: CommonNavigatorAdapter? = null

    private val titles = mutableListOf<IPagerTitleView>()

    fun onAttachToMagicIndicator() {
        removeAllViews()
        titles.clear()
        // Unlike the library's CommonNavigator, this stub never calls the adapter's getIndicator,
        // so no indicator is shown.
        val adapter = adapter ?: return
        repeat(adapter.getCount()) {
            val title = adapter.getTitleView(context, it)
            titles += title
            addView(title as View, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        onPageSelected(0)
    }

    fun onPageSelected(position: Int) {
        titles.forEachIndexed { i, title ->
            if (i == position) title.onSelected(i, titles.size) else title.onDeselected(i, titles.size)
        }
    }
}
