/*
 * Declares the DecorCallback through which a decor is told to show or hide the marker for a mic
 * index.
 */
package com.lanlatix.weparty.room.migrab.micseat.decor

import com.lanlatix.weparty.room.micseat.decor.DecorCallback

interface MicIndexVisibilityListener : DecorCallback {
    fun setMicIndexVisible(micIndex: Int, isVisible: Boolean)
}
