/*
 * Stops the parent from intercepting on the down event, then decides again on each move from the
 * offset to the stored down point. Its own return value always comes from RecyclerView.
 */
package com.lanlatix.weparty.level.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 横向滑动的RecyclerView：按下时阻止父布局拦截触摸事件，
 * 纵向滑动或已滑到边缘时交还父布局处理
 **/
class InterceptHorizontalRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * Minimum travel, in device-scaled pixels, before a move counts as a horizontal drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    var downX = 0f
    var downY = 0f
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                // 如果水平滑动大于垂直滑动的距离，并且水平滑动距离大于touchSlop
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    //  向右滑动，确定不能再向右滑动，即已经在最左 或者  向左滑动，确定不能再向左滑动，即已经在最右  拦截给父布局处理
                    if ((dx > 0 && !canScrollHorizontally(-1)) || (dx < 0 && !canScrollHorizontally(1))) {
                        // For example, dragging right by 40 px while already at the left edge
                        // gives the gesture to the parent.
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                       //否则消费事件
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    // Mostly vertical moves, and moves still within the slop, let the parent
                    // intercept.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
