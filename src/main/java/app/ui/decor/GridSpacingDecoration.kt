/*
 * Sets grid item offsets. Horizontal spacing is divided by column so every column loses the same
 * width, rows are separated by verticalSpacing, and extra space can go above the first row and
 * below the last. Column and row come from the GridLayoutManager's span lookup, or from modulo and
 * division for other layout managers.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean,
    private val extraBottomSpacing: Int = -1,
    private val extraTopSpacing: Int = -1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = state.itemCount
        val position = parent.getChildAdapterPosition(view)
        val column = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanIndex(position, spanCount) ?: (position % spanCount)
        val row = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanGroupIndex(position, spanCount) ?: (position / spanCount)
        // Under RTL the start and end values are swapped into right and left.
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL

        // This is false when the layout params are not GridLayoutManager params.
        val isFullSpan = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanSize == spanCount

        if (includeEdge) {
            // Example with spacing 12 and 3 spans: column 0 gets 12 and 4, column 1 gets 8 and 8,
            // and column 2 gets 4 and 12. Every column totals 16, and the outer edges get the full
            // 12.
            val start = spacing - column * spacing / spanCount
            val end = (column + 1) * spacing / spanCount
            outRect.left = if (rtl) end else start
            outRect.right = if (rtl) start else end
            if (row == 0) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
            // Full-span items ignore the per-column split and take the full spacing on both sides.
            if (isFullSpan) {
                outRect.left = spacing
                outRect.right = spacing
            }
        } else {
            // Example with spacing 12 and 3 spans: column 0 gets 0 and 8, column 1 gets 4 and 4,
            // and column 2 gets 8 and 0. Each column totals 8, and the outer edges get nothing.
            val start = column * spacing / spanCount
            val end = spacing - (column + 1) * spacing / spanCount
            outRect.left = if (rtl) end else start
            outRect.right = if (rtl) start else end
            if (row != 0) outRect.top = verticalSpacing
            if (isFullSpan) {
                outRect.left = 0
                outRect.right = 0
            }
        }

        // Extra space below the last row
        if (extraBottomSpacing != -1) {
            // The last row comes from state.itemCount, so it follows the current layout pass. The
            // value -1 turns this extra space off.
            val lastRow = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanGroupIndex(itemCount - 1, spanCount) ?: ((itemCount - 1) / spanCount)
            if (row == lastRow) {
                outRect.bottom += extraBottomSpacing
            }
        }

        if (extraTopSpacing != -1) {
            if (row == 0) {
                outRect.top += extraTopSpacing
            }
        }
    }
}
