package com.lanlatix.weparty.commonui.drag

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/**
 * A view that a DragTouchDelegate moves: a long press or a scroll drags it within [bounds], a tap
 * expands or collapses it.
 */
interface DragView : DragTapCallback {
    val view: View

    /** Where the view may go, in its parent's coordinates. */
    val bounds: Rect

    val isDragEnabled: Boolean

    /** Moves the view by [dx], [dy] pixels; true when it moved. */
    fun dispatchDrag(dx: Float, dy: Float, event: MotionEvent): Boolean

    /** The finger left the view at the end of a drag. */
    fun cancelDrag()
}
