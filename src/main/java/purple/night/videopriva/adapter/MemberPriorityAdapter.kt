/*
 * Shows one string per row, where the row's layout root is itself the TextView.
 */
package purple.night.videopriva.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import purple.night.videopriva.R

class MemberPriorityAdapter : BaseQuickAdapter<String, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_member_priority, parent)
    }

    /**
     * Casts itemView to TextView, so item_member_priority's root must be a TextView or binding
     * throws. A null item clears the text.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        (holder.itemView as TextView).text = item
    }
}
