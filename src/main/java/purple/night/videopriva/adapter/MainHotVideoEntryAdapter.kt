/*
 * Binds each hot-video entry to an item_main_hot_video row, filling a preview image, a title and a
 * small icon from the item's resource ids and text.
 */
package purple.night.videopriva.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import purple.night.videopriva.R

class MainHotVideoEntryAdapter : BaseQuickAdapter<MainHotVideoEntryItem, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_main_hot_video, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MainHotVideoEntryItem?) {
        // A null item leaves the recycled row as it was. Views missing from the layout are skipped
        // through getViewOrNull instead of throwing.
        item ?: return
        holder.getViewOrNull<ImageView>(R.id.iv_hot_preview)?.setImageResource(item.resId)
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_hot_title)?.text = item.title
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_icon)?.setImageResource(item.iconResId)
    }
}
