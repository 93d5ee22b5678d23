/*
 * Restarts an EffectView's playback by stopping it, then playing it again.
 */
package com.lanlatix.weparty.room.gift.view

import com.lanlatix.frame.effect.view.EffectView

internal val OnNewIntentStop: (EffectView) -> Unit = {
    it.stop()
    it.play()
}
