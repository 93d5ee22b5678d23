package com.lanlatix.weparty.commonui.widget.floatview.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils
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

    /** Shows [text] as a banner at the top in white on [color]; it goes on a tap or after [showMillis]. */
    protected fun showBanner(text: CharSequence, color: Int, showMillis: Long) {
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
