/*
 * Copies the "extra_open_game" intent string extra into openGame, keeping its current value when
 * the extra or intent is absent.
 */
package com.lanlatix.weparty.room.create

import com.lanlatix.frame.router.TargetBinder

class RoomCreateActivity_IBinder : TargetBinder {
    override fun inject(target: Any) {
        target as RoomCreateActivity
        target.openGame = target.intent?.getStringExtra("extra_open_game") ?: target.openGame
    }
}
