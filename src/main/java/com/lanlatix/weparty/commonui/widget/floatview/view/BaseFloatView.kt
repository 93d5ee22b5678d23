package com.lanlatix.weparty.commonui.widget.floatview.view

import android.content.Context
import android.widget.FrameLayout
import com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy

/**
 * A view that floats over the screens (a minimized room, a purchase or level-up banner, an online
 * notice): `WindowManagerProxy` shows it over the top screen until it removes itself.
 */
abstract class BaseFloatView(context: Context) : FrameLayout(context) {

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
