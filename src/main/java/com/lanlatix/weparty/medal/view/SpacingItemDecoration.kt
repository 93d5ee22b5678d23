/*
 * Adds vertical spacing to RecyclerView items: no top gap at adapter position 0, firstTop at
 * position 1, otherTop at each later position, and lastBottom under the last item.
 */
package com.lanlatix.weparty.medal.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val firstTop: Int, private val otherTop: Int, private val lastBottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        if (position == 1) {
            outRect.top = firstTop
        } else if (position > 1) {
            outRect.top = otherTop
        }
        // With 5 items only position 4 gets lastBottom; a single item at position 0 gets only this
        // bottom gap.
        if (position == itemCount - 1) {
            outRect.bottom = lastBottom
        }
    }
}
