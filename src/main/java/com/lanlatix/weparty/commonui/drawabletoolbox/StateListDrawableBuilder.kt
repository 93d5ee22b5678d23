package com.lanlatix.weparty.commonui.drawabletoolbox

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/**
 * Builds a state drawable from one drawable per state: disabled, pressed, and the normal one for
 * every other state. A state left unset is not added.
 */
class StateListDrawableBuilder {
    private var normal: Drawable? = null
    private var pressed: Drawable? = null
    private var disable: Drawable? = null

    fun setNormalDrawable(drawable: Drawable?) = apply { normal = drawable }
    fun setPressedDrawable(drawable: Drawable?) = apply { pressed = drawable }
    fun setDisableDrawable(drawable: Drawable?) = apply { disable = drawable }

    fun build(): Drawable = StateListDrawable().apply {
        disable?.let { addState(intArrayOf(-android.R.attr.state_enabled), it) }
        pressed?.let { addState(intArrayOf(android.R.attr.state_pressed), it) }
        normal?.let { addState(intArrayOf(), it) }
    }
}
