/*
 * Re-applies the top offset last set by ViewOffsetHelper after every layout pass, so a relayout
 * does not drop the view back to its laid-out position.
 */
package com.lanlatix.weparty.widget.appbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class OffsetFrameLayout @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(ctx, attrs, defStyle), ViewOffsetHelper.IReOffsetAfterLayout {
    var lastTopOffset: Int = 0
    private var pendingTopOffset: Int = 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A pending offset of 0 falls back to lastTopOffset, which callers may also set directly.
        if (pendingTopOffset == 0) {
            this.offsetTopAndBottom(lastTopOffset)
        } else {
            lastTopOffset = pendingTopOffset
            this.offsetTopAndBottom(pendingTopOffset)
        }
    }

    /**
     * Called by ViewOffsetHelper.setTopOffset after it has moved this view.
     */
    override fun onReOffset(offset: Int) {
        this.pendingTopOffset = offset
        this.lastTopOffset = offset
    }
}
