/*
 * Makes the room activity banner draggable by long press. A gesture listener attached to the
 * banner's touch delegate sets a dragging flag, freezes ViewPager2 swiping and hands the
 * long-press event to the drag delegate. While the flag is set, onInterceptTouchEvent takes the
 * rest of the gesture away from the children. Every ACTION_DOWN or ACTION_UP clears the flag and
 * re-enables paging, so each new gesture starts out as a normal banner swipe.
 */
package com.lanlatix.weparty.room.activity

import recycleview.RecycleViewTouchDelegate
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import app.room.binding.RoomActivityBinding
import app.ui.utils.pulseScale
import com.lanlatix.weparty.commonui.drag.BaseDragView
import com.lanlatix.weparty.commonui.drag.DragTouchDelegate

class RoomActivityDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDragView(context, attrs, defStyleAttr) {
    val viewBinding = RoomActivityBinding.inflate(LayoutInflater.from(context), this)

    /**
     * True only from a long press until the next ACTION_DOWN or ACTION_UP.
     */
    private var dragging = false

    init {

        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {

                dragging = true
                viewBinding.banner.viewPager2?.isUserInputEnabled = false
                // Lets the parent intercept again, undoing the block set on ACTION_DOWN, so the
                // drag can move this view within its parent.
                viewBinding.root.parent.requestDisallowInterceptTouchEvent(false)

                pulseScale(interpolator = AccelerateDecelerateInterpolator())

                forwardTouchToDelegate(e)
            }
        }
        viewBinding.banner.setBannerDelegate(RecycleViewTouchDelegate(viewBinding.banner, gestureListener))
    }

    override fun canDrag(): Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Reset happens before super dispatches, so a fresh touch never starts in drag mode and
        // the parent is barred from stealing the swipe.
        if (ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_UP) {
            dragging = false
            viewBinding.banner.viewPager2?.isUserInputEnabled = true
            viewBinding.root.parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (dragging) {
            // Once dragging, every later event of the gesture is intercepted here and no longer
            // reaches the banner.
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun forwardTouchToDelegate(event: MotionEvent?) {
        // Does nothing unless the installed touchDelegate is a DragTouchDelegate.
        event?.let { (touchDelegate as? DragTouchDelegate)?.handleLongPress(it) }
    }
}
