/*
 * Callback for a skin change, given a selection flag.
 */
package com.lanlatix.weparty.widget.skin

/**
 * skin change
 */
interface OnSkinChangedListener {
    fun onSkinChanged(isSelect: Boolean)
}
