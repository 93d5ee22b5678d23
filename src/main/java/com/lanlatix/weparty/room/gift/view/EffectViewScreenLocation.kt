/*
 * Supplies an EffectView's on-screen position, read fresh through ViewClickUtils at each
 * invocation.
 */
package com.lanlatix.weparty.room.gift.view

import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.frame.util.ViewClickUtils

internal class EffectViewScreenLocation(
    private val view: EffectView
) : () -> IntArray {
    override fun invoke(): IntArray {
        return ViewClickUtils.locationOnScreen(view)
    }
}
