package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [height] pixels between the items of a linear list, [firstSpace] before the first item and
 * [lastSpace] after the last one (along the list's orientation).
 */
class SpaceItemDecoration(
    private val height: Int,
    private val firstSpace: Int = 0,
    private val lastSpace: Int = firstSpace
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val before = if (position == 0) firstSpace else height
        val after = if (position == state.itemCount - 1) lastSpace else 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) outRect.set(after, 0, before, 0)
            else outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }
}
