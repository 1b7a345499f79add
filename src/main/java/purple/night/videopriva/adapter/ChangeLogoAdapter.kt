/*
 * Grid adapter that tracks a single selected position. The click listener moves the selection and
 * rebinds only the previous and the new row. getSelectItem reads the chosen bean back, and
 * onBindViewHolder picks the mark icon by comparing each row's position with the selection.
 */
package purple.night.videopriva.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import purple.night.videopriva.R
import purple.night.videopriva.bean.SelectLogoBean

/** The logo grid: a tap selects one logo, shown by its ivSelect mark. */
class ChangeLogoAdapter : BaseQuickAdapter<SelectLogoBean, QuickViewHolder>() {
    /**
     * -1 means nothing is selected, so getSelectItem returns null until the first tap.
     */
    private var selectPosition = -1

    init {
        setOnItemClickListener { _, _, position ->
            val old = selectPosition
            selectPosition = position
            // Rebinds the old row so its mark reverts. This is skipped on the first tap, when old
            // is -1. Tapping the selected row again rebinds it twice, and it stays selected.
            if (old >= 0) notifyItemChanged(old)
            notifyItemChanged(position)
        }
    }

    /**
     * getOrNull also yields null if the list has shrunk below the stored position.
     */
    fun getSelectItem(): SelectLogoBean? = items.getOrNull(selectPosition)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_select_logo, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SelectLogoBean?) {
        // A null item leaves the row as it is.
        item ?: return
        holder.getView<ImageView>(R.id.ivLogo).setImageResource(item.iconRes)
        holder.getView<ImageView>(R.id.ivSelect).setImageResource(
            if (position == selectPosition) R.mipmap.ic_select else R.mipmap.ic_select_un
        )
    }
}
