/*
 * Adds spacing only on the outer edges of a grid, working out each item's column from its
 * GridLayoutManager span index.
 */
package ui.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int, // 列数：如 3
    private val spacing: Int = 12 // 间距（px）
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)// 当前item的位置
        // Views being removed or not yet bound have no adapter position, so they get no offset.
        if (position == RecyclerView.NO_POSITION) return
        if (parent.layoutManager !is GridLayoutManager) return
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams
        // Missing grid layout params fall back to column 0, which treats the item as left-edge.
        val column = lp?.spanIndex ?: 0// 当前item所在的列
        val isLeftColumn = column == 0
        val isRightColumn = column == spanCount - 1
        // With spanCount 3 and spacing 12, column 0 gets left 12, column 2 gets right 12, and
        // column 1 gets nothing; with spanCount 1, column 0 gets both sides.
        outRect.set(
            if (isLeftColumn) spacing else 0, // 左
            0, // 上
            if (isRightColumn) spacing else 0, // 右
            0  // 下
        )
    }
}
