/*
 * Moves a view to stored top and left offsets and, when the view implements IReOffsetAfterLayout,
 * tells it the new top offset so it can reapply that offset after layout.
 */
package com.lanlatix.weparty.widget.appbar

import android.view.View
import androidx.core.view.ViewCompat

class ViewOffsetHelper(val view: View) {
    private var topOffset = 0
    private var leftOffset = 0
    private var initialTop = 0
    private var initialLeft = 0
    var topOffsetEnabled = true
    var leftOffsetEnabled = true

    private fun applyOffsets() {
        // initialTop and initialLeft stay 0, so each call shifts the view until its top equals
        // topOffset and its left equals leftOffset; e.g. top 140 with topOffset 180 moves it down
        // by 40.
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.top - initialTop))
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.left - initialLeft))
    }

    fun setTopOffset(offset: Int): Boolean {
        if (!topOffsetEnabled) {
            return false
        }
        // Returns true only when enabled and the offset changed; an equal offset does nothing.
        if (topOffset != offset) {
            topOffset = offset
            applyOffsets()
            if (view is IReOffsetAfterLayout) {
                (view as IReOffsetAfterLayout).onReOffset(offset)
            }
            return true
        }
        return false
    }

    interface IReOffsetAfterLayout {
        fun onReOffset(offset: Int)
    }
}
