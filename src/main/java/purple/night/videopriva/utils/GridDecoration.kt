/*
 * Gives grid items offsets so that column gaps are equal and every row after the first sits below
 * a vertical gap.
 */
package purple.night.videopriva.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** 网格间距：列之间 horizontalSpacing，行之间 verticalSpacing */
class GridDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        outRect.left = column * horizontalSpacing / spanCount
        // With 3 columns and a spacing of 30, the columns get left/right offsets of 0/20, 10/10
        // and 20/0, so each adjacent pair is 30 apart.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        if (position >= spanCount) outRect.top = verticalSpacing
    }
}
