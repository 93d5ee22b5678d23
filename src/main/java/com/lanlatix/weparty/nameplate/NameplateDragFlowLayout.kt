/*
 * Lays out nameplate views in a wrapping Flow and lets the user reorder them by dragging in edit
 * mode. The touch listener records where a press began and starts a platform drag, with the
 * pressed view as local state, once a move passes 30 dp. The drag listener hides that view, tracks
 * which other view it hovers over, and on drop calls sort, which animates the pair and reports the
 * swap. These listeners share downX, downY, pressedView and dragTargetView.
 */
package com.lanlatix.weparty.nameplate

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.utils.dpToPx
import app.ui.utils.setVisibleIf
import com.lanlatix.weparty.nameplate.viewbinder.NameplateCallback
import com.lanlatix.weparty.nameplate.viewbinder.ShowNamePlate
import nameplate.binding2.NameplateViewBinding
import kotlin.math.abs

class NameplateDragFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    enum class Mode {
        MODE_EDIT, MODE_NORMAL;

        fun isEdit() = this == MODE_EDIT
    }

    private val logTag = "NamplateFlowLayout"
    /**
     * Lazy, so the Flow is inserted as the first child only when first read; it spans the parent
     * width with 10 dp between rows.
     */
    private val mFlow by lazy {
        Flow(context).apply {
            id = View.generateViewId()
            setWrapMode(Flow.WRAP_ALIGNED)
            setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
            setVerticalGap(dpToPx(10))
        }.also {
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layoutParams.topToTop = LayoutParams.PARENT_ID
            layoutParams.startToStart = LayoutParams.PARENT_ID
            addView(it, 0, layoutParams)
        }
    }
    /**
     * Bindings keyed by a Long id; setEditMode walks them to toggle each delete icon.
     */
    private val itemViews = mutableMapOf<Long, NameplateViewBinding>()
    private var mode: Mode = Mode.MODE_NORMAL
    private var downX = 0f
    private var downY = 0f
    private var pressedView: View? = null
    /**
     * The other view the drag currently hovers over; cleared when the drag leaves that view.
     */
    private var dragTargetView: View? = null
    var callback: NameplateCallback? = null

    fun setEditMode(mode: Mode) {
        this.mode = mode
        itemViews.forEach {
            val vb = it.value
            vb.ivDel.setVisibleIf(mode.isEdit())
        }
    }

    /**
     * Every event returns true, which keeps the view receiving the rest of the drag events after
     * ACTION_DRAG_STARTED.
     */
    private val dragListener = OnDragListener { v, event ->
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // localState is the dragged view itself, so only it goes invisible while its
                // shadow moves.
                if (event.localState == v) {
                    v.visibility = INVISIBLE
                }
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                if (event.localState != v) {
                    dragTargetView = v
                }
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                if (dragTargetView == v) {
                    dragTargetView = null
                }
            }
            DragEvent.ACTION_DROP -> {
                // Dropping on the dragged view itself, or with no hovered target, changes nothing.
                if (event.localState != dragTargetView && dragTargetView != null) {
                    sort()
                    dragTargetView = null
                }
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                if (event.localState == v) {
                    v.visibility = VISIBLE
                }
            }
        }
        true
    }

    // Swaps the pressed view with the drop target visually, then reports the swap.
    private fun sort() {
        val toView = dragTargetView ?: return
        val fromView = pressedView ?: return
        // Items come from ShowNamePlate tags; a view with any other tag is still animated, but no
        // swap is reported.
        val fromItem = fromView.tag.let {
            if (it is ShowNamePlate) {
                it.nameplate
            } else {
                null
            }
        }
        val toItem = toView.tag.let {
            if (it is ShowNamePlate) {
                it.nameplate
            } else {
                null
            }
        }
        // Example: from at (0,0), to at (200,0): each slides to the other's spot over 150 ms,
        // snaps back, and only the second animation's end fires the callback.
        animateTo(fromView, toView.x to toView.y)
        animateTo(toView, fromView.x to fromView.y) {
            if (fromItem != null && toItem != null) {
                callback?.onNameplateSwap(fromItem, toItem)
            }
        }
    }

    private val touchListener = OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isDragMove(event)
                pressedView = v
                return@OnTouchListener true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragMove(event)) {
                    startDrag(v, v)
                    return@OnTouchListener true
                }
            }
            MotionEvent.ACTION_UP -> {
                // A release within 30 dp of the press counts as a click; farther releases are
                // consumed without one.
                if (!isFarFromDown(event)) {
                    v.performClick()
                }
                return@OnTouchListener true
            }
        }
        false
    }

    // In edit mode, records the down position and reports whether a move went far enough to start a drag.
    private fun isDragMove(event: MotionEvent): Boolean {
        if (!mode.isEdit()) {
            return false
        }
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                // Either axis alone is enough: 12 dp sideways and 31 dp down starts a drag.
                if (dx > dpToPx(30) || dy > dpToPx(30)) {
                    true
                } else {
                    false
                }
            }
            else -> {
                false
            }
        }
    }

    private fun isFarFromDown(event: MotionEvent): Boolean =
        abs(event.x - downX) > dpToPx(30) || abs(event.y - downY) > dpToPx(30)

    @Suppress("SameParameterValue")
    private fun animateTo(view: View, toPoint: Pair<Float, Float>, end: (() -> Unit)? = null) {
        val tempX = view.x
        val tempY = view.y
        val (toX, toY) = toPoint
        // Cancelling drops a running animation, whose end action then does not run.
        view.animate().cancel()
        view.animate()
            .x(toX)
            .y(toY)
            .setDuration(150)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                // The move is only visual: the view returns to its pre-animation spot, leaving the
                // real reorder to the callback.
                restoreView(view, tempX, tempY, end)
            }
    }

    private fun restoreView(view: View, x: Float, y: Float, end: (() -> Unit)?) {
        view.x = x
        view.y = y
        end?.invoke()
    }

    private fun startDrag(view: View, data: Any) {
        if (!mode.isEdit()) {
            return
        }

        // startDragAndDrop exists from API 24; older versions use startDrag, and data becomes the
        // localState read by dragListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(null, DragShadowBuilder(view), data, 0)
        } else {
            view.startDrag(null, DragShadowBuilder(view), data, 0)
        }
    }
}
