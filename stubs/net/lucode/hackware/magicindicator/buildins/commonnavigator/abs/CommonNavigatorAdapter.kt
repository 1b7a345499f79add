// Stand-in for MagicIndicator's navigator adapter and title and indicator types, not served here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?
}

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)
}

interface IPagerIndicator
