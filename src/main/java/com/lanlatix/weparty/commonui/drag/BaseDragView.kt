package com.lanlatix.weparty.commonui.drag

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A layout that the user drags about inside its DragViewContainer (which gives it its
 * DragTouchDelegate). It moves by translation, so its place in the container's layout stays.
 */
open class BaseDragView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DragView {

    override val view: View get() = this

    override val bounds: Rect
        get() = (parent as? View)?.let { Rect(0, 0, it.width, it.height) } ?: Rect(left, top, right, bottom)

    override val isDragEnabled: Boolean get() = canDrag()

    /** Whether a new layout keeps the place the view was dragged to; else it goes back to its own. */
    open var resetToLastLocationAfterLayout: Boolean = true

    init {
        // Clickable, so that the gesture that starts on it keeps coming to its touch delegate.
        isClickable = true
    }

    open fun canDrag(): Boolean = false

    override fun dispatchDrag(dx: Float, dy: Float, event: MotionEvent): Boolean {
        if (dx == 0f && dy == 0f) return false
        translationX += dx
        translationY += dy
        return true
    }

    override fun cancelDrag() {}

    override fun isTapEnabled(): Boolean = false

    override fun onTapExpand(): Boolean = false

    override fun onTapCollapse(): Boolean = false

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed && !resetToLastLocationAfterLayout) {
            translationX = 0f
            translationY = 0f
        }
    }
}
