package com.lanlatix.weparty.commonui.drag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A layout whose DragView children can be dragged about within it: each one gets a
 * DragTouchDelegate while it is a child.
 */
open class DragViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val dragDelegates = DragDelegateManager()

    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)
        if (view is DragView) dragDelegates.attachTo(view)
    }

    override fun onViewRemoved(view: View?) {
        super.onViewRemoved(view)
        if (view is DragView) {
            dragDelegates.detach(view)
            view.touchDelegate = null
        }
    }
}
