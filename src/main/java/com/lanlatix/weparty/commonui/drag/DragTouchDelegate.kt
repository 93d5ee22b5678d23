package com.lanlatix.weparty.commonui.drag

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.GestureDetectorCompat
import com.lanlatix.frame.log.AppLogger

/**
 * Turns long presses and scrolls into drags kept inside the DragView's bounds, and short taps into
 * expand or collapse calls.
 */
class DragTouchDelegate(floatDelegateView: DragView) :
    TouchDelegate(floatDelegateView.view.getViewRect(), floatDelegateView.view) {

    companion object {
        // A finger went down on the view; a tap may follow.
        private const val TOUCH_MODE_PRESSED = 1
        // A long press or scroll started; moves drag the view.
        private const val TOUCH_MODE_DRAGGING = 2

        // No finger on the view, or the gesture was cancelled.
        private const val TOUCH_MODE_IDLE = 0

        private const val TAG_DRAG_VIEW_DELEGATE = "tag_drag_view_delegate"

        /**
         * Returns the view's current bounds in its parent.
         */
        fun View.getViewRect(): Rect {
            return Rect(left, top, right, bottom)
        }
    }

    private val delegateView: DragView = floatDelegateView

    private var touchMode = TOUCH_MODE_IDLE
    /**
     * Set to 4 while dragging, 2 after a handled expand and 1 after a handled collapse; only 2
     * counts as scaled.
     */
    private var scaleState = 0

    // ScaledTouchSlop for the view.
    private val touchSlop: Int
    private val gestureDetector: GestureDetectorCompat

    /**
     * Keep track of touch down x value so we can determine if it is a tap, a long press, or the
     * start of a drag.
     */
    private var downX = 0

    /**
     * Keep track of touch down y value so we can determine if it is a tap, a long press, or the
     * start of a drag.
     */
    private var downY = 0

    fun setScaleState(state: Int) {
        scaleState = state
    }

    private fun clampToBounds(dx: Int, dy: Int, delegate: DragView): IntArray {

        var modifiedDx = dx
        var modifiedDy = dy

        val view = delegate.view
        val viewBounds = delegate.bounds

        // If touch dx,dy puts view outside of the allowed view bounds,
        // adjust the offset so exactly the view bounds.
        val viewLeft = (view.x + dx).toInt()
        // view.x and view.y include translation, so this uses the position after earlier drags;
        // width and height come from the layout box.
        val viewTop = (view.y + dy).toInt()
        val viewW = view.right - view.left
        val viewH = view.bottom - view.top

        if (viewLeft <= viewBounds.left) {
            // The result is about bounds.left - view.x, whatever dx was. With bounds.left 0,
            // view.x -5 and dx -20 it is 5, pushing the view back in; with view.x 10 it is -10,
            // stopping flush with the edge. The other edges mirror this.
            modifiedDx = modifiedDx + (viewBounds.left - viewLeft)
        } else if (viewLeft + viewW >= viewBounds.right) {
            modifiedDx = modifiedDx + (viewBounds.right - (viewLeft + viewW))
        }

        if (viewTop <= viewBounds.top) {
            modifiedDy = modifiedDy + (viewBounds.top - viewTop)
        } else if (viewTop + viewH >= viewBounds.bottom) {
            modifiedDy = modifiedDy + (viewBounds.bottom - (viewTop + viewH))
        }

        return intArrayOf(modifiedDx, modifiedDy)
    }

    /**
     * Check whether moving the view by dx,dy puts its leading corner outside the allowed bounds.
     *
     * @return Returns true if the moved view would leave the bounds.
     */
    private fun isOutsideBounds(dx: Int, dy: Int, delegate: DragView): Boolean {
        val view = delegate.view
        val viewBounds = delegate.bounds
        val viewWidth = (view.right - view.left)
        val viewHeight = (view.bottom - view.top)
        val viewLeft = (view.x + dx).toInt()
        val viewTop = (view.y + dy).toInt()
        // Only the leading corner is tested: the right or bottom edge when moving positively, left
        // or top otherwise. Rect.contains excludes its right and bottom edges, so touching them
        // counts as outside.
        var testX = viewLeft
        var testY = viewTop

        if (dx > 0) testX += viewWidth
        if (dy > 0) testY += viewHeight

        return !viewBounds.contains(testX, testY)
    }

    init {
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // A scroll past the slop leaves PRESSED, so the later ACTION_UP is not taken as a
                // tap.
                touchMode = TOUCH_MODE_DRAGGING

                return false
            }

            override fun onLongPress(e: MotionEvent) {
                handleLongPress(e)
            }
        }

        val context = delegateView.view.context
        gestureDetector = GestureDetectorCompat(context, gestureListener)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Resets the down point to where the long press fired, so drag offsets start from there.
     */
    fun handleLongPress(e: MotionEvent) {
        // Store touch coordinates for pending gestures.
        downX = e.x.toInt()
        downY = e.y.toInt()
        // Following moves drag the view.
        touchMode = TOUCH_MODE_DRAGGING
        pulseView(delegateView.view)
        AppLogger.logInfoText(TAG_DRAG_VIEW_DELEGATE, "onLongPressCallback... touchMode is $touchMode")
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val isDraggable: Boolean = delegateView.isDragEnabled
        val isTappable: Boolean = delegateView.isTapEnabled()

        // Fed before the action switch so that onScroll has already set DRAGGING when its MOVE
        // event reaches the switch.
        gestureDetector.onTouchEvent(event)
        var handled = false

        // Handle all the various events directed to this view.
        if (isDraggable || isTappable) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchMode = TOUCH_MODE_PRESSED
                    downX = x
                    downY = y
                    delegateView.dispatchDrag(0f, 0f, event)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isDraggable && TOUCH_MODE_DRAGGING == touchMode) {
                        // Since 4 is not 2, the next tap after a drag expands.
                        setScaleState(4)
                        // Moves never update downX and downY, so this is the total offset since
                        // the down point: down at 100, then moves at 110 and 130, give 10 then 30.
                        var deltaX = (x - downX).toFloat()
                        var deltaY = (y - downY).toFloat()
                        if (deltaX != 0f || deltaY != 0f) {
                            val intDeltaX = deltaX.toInt()
                            val intDeltaY = deltaY.toInt()
                            if (isOutsideBounds(intDeltaX, intDeltaY, delegateView)) {
                                // Keep the view inside its bounds.
                                val clampedDelta = clampToBounds(intDeltaX, intDeltaY, delegateView)
                                deltaX = clampedDelta[0].toFloat()
                                deltaY = clampedDelta[1].toFloat()
                            }
                            handled = delegateView.dispatchDrag(deltaX, deltaY, event)
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Once a scroll or long press set DRAGGING, the release is not a tap.
                    if (isTappable && TOUCH_MODE_PRESSED == touchMode) {
                        // Treat it as a tap only within our touch slop for both x and y.
                        val deltaX = Math.abs(downX - x).toFloat()
                        val deltaY = Math.abs(downY - y).toFloat()
                        if (deltaX <= touchSlop && deltaY <= touchSlop) {
                            if (isScaled) {
                                // Handle tap collapse if the view is currently scaled up.
                                handled = delegateView.onTapCollapse()
                                if (handled) {
                                    setScaleState(1)
                                }
                            } else {
                                // Handle tap expand if the view is not scaled up.
                                handled = delegateView.onTapExpand()
                                if (handled) {
                                    setScaleState(2)
                                }
                            }
                        } else {
                            handled = false
                        }
                    } else if (isDraggable && TOUCH_MODE_DRAGGING == touchMode) {
                        // End of a drag: cancel it and dispatch a zero offset.
                        delegateView.cancelDrag()
                        handled = delegateView.dispatchDrag(0f, 0f, event)
                    } else {
                        handled = false
                    }
                    // The gesture is over.
                    touchMode = TOUCH_MODE_IDLE
                }
                MotionEvent.ACTION_CANCEL -> {
                    // Ends a drag in progress the same way as a release, then resets the mode.
                    if (isDraggable && TOUCH_MODE_DRAGGING == touchMode) {
                        delegateView.cancelDrag()
                        handled = delegateView.dispatchDrag(0f, 0f, event)
                    }
                    touchMode = TOUCH_MODE_IDLE
                }
            }
        }
        return handled
    }

    private val isScaled: Boolean
        get() = scaleState == 2

    /**
     * Called when a long press starts a drag.
     */
    private fun pulseView(view: View) {
        val set = AnimatorSet()
        set.duration = 200
        set.interpolator = AccelerateDecelerateInterpolator()
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f), ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f))
        set.start()
    }
}
