/*
 * Places all adapter items in a fixed, non-scrolling grid of spanCount columns. onLayoutChildren
 * scraps the attached views, layoutGrid re-adds positions 0 to itemCount-1 through layoutItem, and
 * removeScrapViews clears what is left. The first row holds the remainder itemCount % spanCount,
 * or a full row when there is none, and is centred. Every later row is full and starts at the left
 * edge.
 */
package com.lanlatix.weparty.commonui.recycleview.layoutmanager

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Recycler

class CenterGridLayoutManger(private val spanCount: Int) : RecyclerView.LayoutManager() {

    private val gridHelper = OrientationHelper.createOrientationHelper(this, OrientationHelper.HORIZONTAL)

    override fun isAutoMeasureEnabled() = true
    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT,
        RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false

    override fun onLayoutChildren(recycler: Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
        } else {
            detachAndScrapAttachedViews(recycler)
            layoutGrid(recycler, state.itemCount)
            // Views that layoutGrid did not reuse are still in scrap at this point, so they are
            // removed and recycled here.
            removeScrapViews(recycler)
        }
    }

    private fun removeScrapViews(recycler: Recycler) {
        val len = recycler.scrapList.size
        for (i in len - 1 downTo 0) {
            val holder = recycler.scrapList[i]
            removeView(holder.itemView)
            recycler.recycleView(holder.itemView)
        }
    }

    private fun layoutItem(recycler: Recycler, pos: Int, w: Int, x: Int, y: Int): Int {
        val view = recycler.getViewForPosition(pos)
        addView(view)
        // The width is measured to exactly the column width w, and the height is left unspecified
        // so the content decides it.
        view.measure(
            getChildMeasureSpec(gridHelper.getTotalSpace(), widthMode, 0, w, false),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layoutDecorated(view, x, y, x + w, y + view.measuredHeight)
        return view.measuredHeight
    }

    private fun layoutGrid(recycler: Recycler, itemCount: Int) {
        // spanCount is the divisor, so it must be positive. Example: width 1000, spanCount 3,
        // itemCount 7 gives itemWidth 333, left 1 and margin (1000 - 333) / 2 = 333. The first
        // item sits at x 333, and the other six fill two rows at x 0, 333 and 666.
        val itemWidth = width / spanCount
        var x: Int
        var y = 0
        var pos = 0
        var tempCount = spanCount
        val left = itemCount % spanCount
        if (left != 0) {
            tempCount = left
        }
        val margin = (width - tempCount * itemWidth) / 2
        x = margin
        // 居中布局第一排
        repeat(tempCount) {
            y = layoutItem(recycler, pos, itemWidth, x, 0)
            ++pos
            x += itemWidth
        }

        // 其余整排从左侧开始，行高取第一排的高度
        val rowHeight = y
        while (pos < itemCount) {
            x = 0
            // After the first row the remaining count is a multiple of spanCount, so each full row
            // stays within itemCount.
            repeat(spanCount) {
                layoutItem(recycler, pos, itemWidth, x, y)
                ++pos
                x += itemWidth
            }
            y += rowHeight
        }
    }

}
