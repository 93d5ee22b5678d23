/*
 * Scrolls a vertical list by itself, one step at a time, until the last item is visible, then
 * tells a listener. startRolling sets a flag and posts a task. Each run of the task jumps to the
 * last visible item, smooth-scrolls a fixed distance and posts itself again. Reaching the end or
 * calling stopRolling clears the flag and removes the queued task. A pager snap helper settles
 * each step on an item, and drag moves are swallowed.
 */
package com.lanlatix.weparty.commonui.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.lanlatix.frame.util.ScreenUtils
import java.lang.ref.WeakReference

/**
 * 自动滚动
 */
class AutoRollRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    companion object

    /**
     * The task checks this before each step; when it is false, a pending run returns without
     * scrolling.
     */
    private var isRolling = false
    private var listener: AutoRollListener? = null
    var rollIntervalMs: Long = 1500L // 滚动间隔
    var rollDistancePx: Int = ScreenUtils.dp2px(40F) // 滚动距离

    /**
     * Interval and distance are read once, when the task is first used, so later changes to
     * rollIntervalMs or rollDistancePx do not reach it.
     */
    private val autoRollTask by lazy { AutoRollTask(this, rollIntervalMs, rollDistancePx) }
    init {
        PagerSnapHelper().attachToRecyclerView(this)
    }

    /**
     * 开始滚动
     */
    fun startRolling() {
        // A second call while rolling is ignored, so the task is not posted twice.
        if (isRolling) return
        isRolling = true
        // Every roll starts again from the first item.
        scrollToPosition(0)
        postDelayed(autoRollTask, rollIntervalMs)
    }

    /**
     * 停止滚动
     */
    fun stopRolling() {
        isRolling = false
        // Only the queued step is removed; an end callback already posted by the task is a
        // separate lambda and still fires.
        removeCallbacks(autoRollTask)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Move events are consumed before the list sees them, so dragging never scrolls it, while
        // down and up still pass on.
        if (ev.action == MotionEvent.ACTION_MOVE){
            return true
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * 设置滚动完成之后的监听
     */
    fun setAutoRollRecycleView(listener: AutoRollListener) {
        this.listener = listener
    }

    /**
     * 动画实现类
     */
    class AutoRollTask(reference: AutoRollRecycleView, private val intervalMs: Long, private val distancePx: Int) : Runnable {
        /**
         * The weak reference lets the view be collected while a post is pending; run then does
         * nothing.
         */
        val viewRef by lazy { WeakReference(reference) }

        override fun run() {
            val view = viewRef.get() ?:return
            if (!view.isRolling) return

            val layoutManager = view.layoutManager as? LinearLayoutManager
            val size = view.adapter?.itemCount ?:0
            val position = layoutManager?.findLastVisibleItemPosition() ?:0
            // Each step continues from the last visible item.
            view.scrollToPosition(position)
            view.smoothScrollBy(0, distancePx, LinearInterpolator())

            //已经滚动到底部，停止滚动，回调完成之后的方法
            if (size == position + 1){
                // Example: with 5 items and index 4 last visible, 5 == 4 + 1, so rolling stops and
                // onRollEnd is posted one interval later. An empty list reports -1, and 0 == -1 +
                // 1 also ends the roll.
                view.stopRolling()
                // The listener is read when the post fires, so a listener set in the meantime is
                // the one called.
                view.postDelayed({ view.listener?.onRollEnd() }, intervalMs)
                return
            }

            //继续滚动
            view.postDelayed(view.autoRollTask, intervalMs)
        }
    }

    interface AutoRollListener {
        fun onRollEnd()
    }
}
