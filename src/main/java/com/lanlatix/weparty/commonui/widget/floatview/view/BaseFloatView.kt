package com.lanlatix.weparty.commonui.widget.floatview.view

import android.content.Context
import android.widget.FrameLayout
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy

/**
 * A view that floats over every screen through
 * [com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy] (a minimized room, a
 * purchase or level-up banner, an online notice) until it removes itself; it outlives the screens,
 * so it is made on the app's context.
 */
abstract class BaseFloatView(context: Context = AppUtil.context) : FrameLayout(context) {

    private var onSelfRemovedCallback: (() -> Unit)? = null

    /** [callback] runs once the view has taken itself off the screens. */
    fun setOnSelfRemovedCallback(callback: () -> Unit) {
        onSelfRemovedCallback = callback
    }

    /** Takes this view off the screens and tells the callback. */
    protected fun removeSelf() {
        WindowManagerProxy.removeView(this)
        onSelfRemovedCallback?.invoke()
    }
}
