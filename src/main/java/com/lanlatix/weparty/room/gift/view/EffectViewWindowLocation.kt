package com.lanlatix.weparty.room.gift.view

import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.frame.util.ViewClickUtils

internal class EffectViewWindowLocation(
    private val view: EffectView
) : () -> IntArray {
    /**
     * This gives window-relative coordinates, unlike the screen coordinates from
     * EffectViewScreenLocation.
     */
    override fun invoke(): IntArray {
        return ViewClickUtils.locationInWindow(view)
    }
}
