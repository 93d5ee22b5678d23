/*
 * Copies RoomActivity launch extras into its fields. For each mic index, the current field value
 * is the starting default. A parseable string extra replaces it, and an int extra under the same
 * key replaces both. The game tag comes from a string extra and otherwise keeps its current value.
 */
package com.lanlatix.weparty.room

import com.lanlatix.frame.router.TargetBinder

class RoomActivity_IBinder : TargetBinder {
    override fun inject(target: Any) {
        // Any target other than RoomActivity throws ClassCastException here.
        val realTarget = target as RoomActivity
        // A numeric string extra serves as the fallback for the int extra of the same key
        val mIntent = realTarget.intent
        if (mIntent == null) {
            // With no intent, the current value is written back unchanged.
            realTarget.setInviteOnMicIndex(realTarget.getInviteOnMicIndex())
        } else {
            var mExtraInviteOnMicIndex = realTarget.getInviteOnMicIndex()
            mExtraInviteOnMicIndex = mIntent.getStringExtra("extra_invite_on_mic_index")?.toIntOrNull() ?: mExtraInviteOnMicIndex
            // getIntExtra returns the default when the key holds a String, so the string "3" alone
            // gives 3. An int extra of 5 gives 5, and "abc" keeps the current value.
            realTarget.setInviteOnMicIndex(mIntent.getIntExtra("extra_invite_on_mic_index", mExtraInviteOnMicIndex))
        }
        val gameMicIntent = realTarget.intent
        if (gameMicIntent == null) {
            realTarget.setInviteGameMicIndex(realTarget.getInviteGameMicIndex())
        } else {
            var mExtraInviteGameMicIndex = realTarget.getInviteGameMicIndex()
            mExtraInviteGameMicIndex = gameMicIntent.getStringExtra("extra_invite_game_mic_index")?.toIntOrNull() ?: mExtraInviteGameMicIndex
            realTarget.setInviteGameMicIndex(gameMicIntent.getIntExtra("extra_invite_game_mic_index", mExtraInviteGameMicIndex))
        }
        realTarget.setGameTag(realTarget.intent?.getStringExtra("extra_open_game") ?: realTarget.getGameTag())
    }
}
