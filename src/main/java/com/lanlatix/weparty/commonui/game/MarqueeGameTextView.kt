/*
 * Keeps a single-line text scrolling as an endless marquee by reporting itself focused whenever
 * marqueeEnabled is true, because TextView runs its marquee only while the view looks focused or
 * selected. Focus and window-focus losses are swallowed so they never stop the scroll. Text and
 * layout direction are fixed once, at construction, from ScreenUtils.isRtl.
 */
package com.lanlatix.weparty.commonui.game

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.lanlatix.frame.util.ScreenUtils

class MarqueeGameTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GameTextView(context, attrs) {

    /**
     * Read once per instance, so a later change of the app's direction does not reach views that
     * already exist.
     */
    private val ltr: Boolean = !ScreenUtils.isRtl()

    private var marqueeEnabled = true

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
        setSingleLine()
    }

    override fun getTextDirection(): Int {
        return if (ltr) {
            View.TEXT_DIRECTION_LTR
        } else {
            View.TEXT_DIRECTION_RTL
        }
    }

    override fun getLayoutDirection(): Int {
        return if (ltr) {
            View.LAYOUT_DIRECTION_LTR
        } else {
            View.LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * Returns the flag rather than real focus, which lets the marquee keep running in an unfocused
     * view.
     */
    override fun isFocused(): Boolean {
        return marqueeEnabled
    }

    /**
     * Only focus gains reach super; a loss is dropped so the marquee is not stopped.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus)
        }
    }

    fun setMarqueeEnable(enable: Boolean) {
        marqueeEnabled = enable
    }

    /**
     * Unlike the one-argument overload, this also swaps ellipsize, e.g. to END when disabled, and
     * puts MARQUEE back when enabled.
     */
    fun setMarqueeEnable(enable: Boolean, ellipsizeWhenDisable: TextUtils.TruncateAt) {
        if (enable) {
            marqueeEnabled = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
        } else {
            marqueeEnabled = false
            ellipsize = ellipsizeWhenDisable
        }
    }
}
