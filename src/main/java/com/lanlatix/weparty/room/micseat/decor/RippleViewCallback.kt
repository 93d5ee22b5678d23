/*
 * Seat decor contract for speaking ripple text changes and ripple visibility.
 */
package com.lanlatix.weparty.room.micseat.decor

interface RippleViewCallback : DecorCallback {

    fun onRippleViewChange(text: String? = null)

    /**
     * 执行说话水波纹，结束说话水波纹
     * */
    fun onRippleVisibilityChanged(isVisible: Boolean)
}
