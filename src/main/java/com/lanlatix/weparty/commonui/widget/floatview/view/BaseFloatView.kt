package com.lanlatix.weparty.commonui.widget.floatview.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.widget.floatview.FloatViewUtilKt
import com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy

/**
 * A view that floats over every screen through
 * [com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy] (a minimized room, a
 * purchase or level-up banner, an online notice) until it removes itself; it outlives the screens,
 * so it is made on the app's context.
 */
abstract class BaseFloatView(context: Context = AppUtil.context) : FrameLayout(context) {

    private var onSelfRemovedCallback: (() -> Unit)? = null

    /** One view of each type is shown at a time; by default the type is the view's class. */
    open val baseFloatData = BaseFloatData(javaClass.name)

    /** Where the view's window sits; its token is set while the view is in a window. */
    val windowLayoutParams = WindowManager.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.TOP or Gravity.START }

    /** The manager whose window holds the view. */
    private var floatWindowManager: FloatViewUtilKt? = null

    fun setupWindowManager(manager: FloatViewUtilKt) {
        floatWindowManager = manager
    }

    /** The view is in its window; [initView] follows. */
    open fun onAttach() {}

    open fun initView() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}

    /** The view is taken off the screens for good. */
    open fun release() {}

    open fun reset() {}

    /** A new screen, [activity], has been created while the view is shown. */
    open fun onActivityAttached(activity: Activity) {}

    /** [callback] runs once the view has taken itself off the screens. */
    fun setOnSelfRemovedCallback(callback: () -> Unit) {
        onSelfRemovedCallback = callback
    }

    /** Takes this view off the screens and tells the callback. */
    protected fun removeSelf() {
        WindowManagerProxy.removeView(this)
        onSelfRemovedCallback?.invoke()
    }

    /** Shows [text] as a banner at the top in white on [color]; it goes on a tap or after [showMillis]. */
    protected fun showBanner(text: CharSequence, color: Int, showMillis: Long) {
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        addView(TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(color)
            val pad = ScreenUtils.dp(12f)
            setPadding(pad, pad, pad, pad)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        setOnClickListener { removeSelf() }
        postDelayed({ if (isAttachedToWindow) removeSelf() }, showMillis)
    }
}
