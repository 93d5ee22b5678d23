/*
 * Adds spacing around the cells of a grid RecyclerView, treating adapter position 0 as outside the
 * grid. Full-width items get no offsets. Other cells split the horizontal gap across columns so
 * every column keeps the same width. Every row after the first gets a top gap, and the last row
 * gets extra bottom space. Mirrored offsets are used for RTL layouts.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.profile.R

class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    private val horizontalSpacing: Int = ScreenUtils.dpToPx(9.0f)
    private val verticalSpacing: Int = ScreenUtils.dpToPx(8.0f)
    /**
     * Extra space added below the last grid row, on top of any bottom offset already set.
     */
    private val bottomHeight: Int = ResourceUtils.getDimension(R.dimen.user_profile_gift_wall_bottom_height).toInt()

    private fun getSpanSizeOf(parent: RecyclerView, pos: Int) = when (val lm = parent.layoutManager) {
        is GridLayoutManager -> {
            lm.spanSizeLookup.getSpanSize(pos)
        }
        is StaggeredGridLayoutManager -> {
            // StaggeredGrid暂时不做过多处理
            1
        }
        else -> -1
    }

    private fun getSpanCount(parent: RecyclerView) = when (val lm = parent.layoutManager) {
        is GridLayoutManager -> {
            lm.spanCount
        }
        is StaggeredGridLayoutManager -> {
            lm.spanCount
        }
        else -> -1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = state.itemCount
        val pos = parent.getChildAdapterPosition(view)
        // For layout managers that are neither grid type, both span size and count are -1, so the
        // full-width check below returns early.
        val span = getSpanSizeOf(parent, pos)
        val count = getSpanCount(parent)
        // 全宽
        if (count == span) {
            return
        }

        val total = itemCount - 1
        // Position 0 is skipped, so the grid's first column starts at adapter position 1.
        val childIndex = pos - 1
        val column = childIndex % count
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Example with spacing 9 and 3 columns: column 0 gets 0 and 6, column 1 gets 3 and 3,
        // column 2 gets 6 and 0. Each gap between neighbours adds up to 9, and each cell loses 6
        // in total.
        val start = horizontalSpacing * column / count
        val end = horizontalSpacing - (column + 1) * horizontalSpacing / count
        outRect.left = if (isRtl) end else start
        outRect.right = if (isRtl) start else end
        // 非第一行
        if (childIndex >= count) {
            outRect.top = verticalSpacing
        }
        // 最后一行
        val index = childIndex / count + 1
        // 总行数
        val bottomFullCount = if (total % count == 0) (total / count) else (total / count + 1)
        // Example with 8 items: total 7 and 3 columns give 3 rows, so child indexes 6 and up (row
        // 3) get the extra bottom space.
        if (index == bottomFullCount) {
            outRect.bottom += bottomHeight
        }
    }
}
