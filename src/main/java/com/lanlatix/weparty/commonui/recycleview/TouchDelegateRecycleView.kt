/*
 * A RecyclerView that first hands every touch event to an optional TouchDelegate and then
 * dispatches it as usual. It can also be switched to ignore user input. When input is off,
 * interception and touch handling return false, so children still get events but the list neither
 * intercepts nor scrolls from touch.
 */
package com.lanlatix.weparty.commonui.recycleview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TouchDelegate
import androidx.recyclerview.widget.RecyclerView

/**
 * 能够将触摸事件分给TouchDelegate的RecycleView
 */
class TouchDelegateRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    /**
     * Set by setRecycleViewDelegate; while it is null, nothing is forwarded.
     */
    private var touchDelegate: TouchDelegate? = null
    private var userInputEnabled = true

    /**
     * 是否能响应用户输入
     */
    fun isUserInputEnabled(): Boolean {
        return userInputEnabled
    }

    /**
     * 分发触摸事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchDelegate != null) {
            // The delegate's result is ignored, so the list still receives the same event
            // afterwards.
            touchDelegate?.onTouchEvent(ev)
        }

        // Dispatch runs the same way in both states; the enabled flag takes effect in the
        // intercept and touch handlers below.
        return if (!isUserInputEnabled()){
            super.dispatchTouchEvent(ev)
        }else super.dispatchTouchEvent(ev)
    }

    /**
     * 拦截触摸事件
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // When input is off, returning false leaves gestures to the children.
        return isUserInputEnabled() && super.onInterceptTouchEvent(e)
    }

    /**
     * 处理触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // When input is off, the event is not consumed here and goes back up to the parent.
        return isUserInputEnabled() && super.onTouchEvent(e)
    }

    /**
     * 设置自定义TouchDelegate
     */
    fun setRecycleViewDelegate(touchDelegate: TouchDelegate) {
        this.touchDelegate = touchDelegate
    }

    /**
     * 设置是否能响应用户输入
     */
    fun setUserInputEnabled(enabled: Boolean) {
        // The flag is read on every event, so a change applies from the next intercept or touch
        // call.
        userInputEnabled = enabled
    }
}
