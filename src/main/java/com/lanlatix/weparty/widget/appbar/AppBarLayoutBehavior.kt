/*
 * Replaces the AppBarLayout's default behavior so that a running fling of the bar is stopped
 * whenever a new nested scroll starts or a finger goes down, and so that nested scrolls can be
 * ignored while a fling from the content is under way. onNestedPreScroll records non-touch (fling)
 * scrolling in userScrolling. onInterceptTouchEvent turns that into interceptScroll, which decides
 * whether the pre-scroll and scroll callbacks reach the base class. onStopNestedScroll clears both
 * flags. cancelFling reaches the base class's private fling runnable and scroller through
 * reflection.
 */
package com.lanlatix.weparty.widget.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

class AppBarLayoutBehavior(context: Context, attributeSet: AttributeSet): AppBarLayout.Behavior(context, attributeSet){
    //非触摸（惯性）嵌套滚动时置为true，滚动结束后复位
    private var userScrolling = false
    //是否拦截滚动
    private var interceptScroll = true

    companion object;

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Stops any fling of the bar itself before the base class decides whether to take part in
        // the new nested scroll.
        cancelFling(child)
        return super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Fling-driven scrolls from the content arrive with the non-touch type; remembering them
        // lets the next touch interception switch scrolling off.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            userScrolling = true
        }
        if (!interceptScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    @SuppressWarnings("RestrictedApi")
    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        // Same gate as in onNestedPreScroll: while interceptScroll is true the unconsumed scroll
        // is not passed on, so the bar does not move.
        if (!interceptScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        }
    }


    /**
     * 标记滚动结束
     */
    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        userScrolling = false
        //复位，让基类可以正常滚动
        interceptScroll =false
    }

    /**
     * 取消fling效果
     */
    @SuppressWarnings("RestrictedApi")
    private fun cancelFling(layout: AppBarLayout) {
        try {
            // Either lookup can throw NoSuchFieldException, which lands in the empty catch below
            // and leaves any fling running.
            val flingRunnableField = getFlingRunnableField()
            val scrollerField = getScrollerField()
            flingRunnableField.isAccessible = true
            scrollerField.isAccessible = true

            val flingRunnable = flingRunnableField[this]
            val scroller = scrollerField[this]
            //先回去队列中的Runnable和停止插值器
            if (flingRunnable is Runnable) {
                layout.removeCallbacks(flingRunnable)
                // Nulls the field so the base class no longer holds the runnable that was just
                // removed from the queue.
                flingRunnableField[this] = null
            }
            if (scroller is OverScroller && !scroller.isFinished) {
                scroller.abortAnimation()
            }
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }
    }

    private fun getFlingRunnableField() = try {
        // The field is looked up on the class two levels above this one and, if that fails for any
        // reason, on the class three levels above.
        AppBarLayoutBehavior::class.java.superclass.superclass.getDeclaredField("flingRunnable")
    } catch (e: Exception) {
        AppBarLayoutBehavior::class.java.superclass.superclass.superclass.getDeclaredField("flingRunnable")
    }

    @Throws(NoSuchFieldException::class)
    private fun getScrollerField() = try {
        // Tries the field name mScroller two levels up, then the name scroller three levels up.
        AppBarLayoutBehavior::class.java.superclass.superclass.getDeclaredField("mScroller")
    } catch (e: NoSuchFieldException) {
        AppBarLayoutBehavior::class.java.superclass.superclass.superclass.getDeclaredField( "scroller")
    }


    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        //事件拦截回调，在这里判断，是用戶的手指滑动还是惯性滑动
        interceptScroll=false
        if (userScrolling) {
            interceptScroll = true
        }
        when (ev.actionMasked) {
            // A new finger-down stops any running fling before the base class handles the touch.
            MotionEvent.ACTION_DOWN ->
                cancelFling(child)
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }
}
