/*
 * Adds horizontal offsets to RecyclerView items. Inner sides get half the spacing, so two
 * neighbours add up to the full gap. Separate edge widths go before the first item and after the
 * last. Under RTL the sides are mirrored, so the first item's edge is on the right.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanlatix.frame.util.ScreenUtils

class EdgeSpacingDecoration(spacingDp: Float, private val firstEdgeDp: Float, private val lastEdgeDp: Float) : RecyclerView.ItemDecoration() {

    /**
     * Converted once, at construction; the two edge widths are converted on every call instead.
     */
    private val spacingPx = ScreenUtils.dpToPx(spacingDp)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Throws if no adapter is set; an unplaced view (position -1) falls into the else branch.
        val itemCount = parent.adapter!!.itemCount
        if (ScreenUtils.isRtl()) {
            when(childAdapterPosition) {
                0 -> {
                    outRect.right = ScreenUtils.dpToPx(firstEdgeDp)
                    outRect.left = spacingPx / 2
                }
                // With a single item, position 0 also equals itemCount - 1, but the first branch
                // wins, so lastEdgeDp is not applied.
                itemCount - 1 -> {
                    outRect.right = spacingPx / 2
                    outRect.left = ScreenUtils.dpToPx(lastEdgeDp)
                }
                else -> {
                    outRect.right = spacingPx / 2
                    outRect.left = spacingPx / 2
                }
            }
        } else {
            when(childAdapterPosition) {
                0 -> {
                    outRect.left = ScreenUtils.dpToPx(firstEdgeDp)
                    outRect.right = spacingPx / 2
                }
                itemCount - 1 -> {
                    outRect.left = spacingPx / 2
                    outRect.right = ScreenUtils.dpToPx(lastEdgeDp)
                }
                else -> {
                    outRect.left = spacingPx / 2
                    outRect.right = spacingPx / 2
                }
            }
        }
    }
}
