package com.lanlatix.weparty.room

import com.lanlatix.frame.router.TargetBinder

class RoomActivity_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val realTarget = target as RoomActivity
        // A numeric string extra serves as the fallback for the int extra of the same key
        val mIntent = realTarget.intent
        if (mIntent == null) {
            realTarget.inviteOnMicIndex = realTarget.inviteOnMicIndex
        } else {
            var mExtraInviteOnMicIndex = realTarget.inviteOnMicIndex
            mExtraInviteOnMicIndex = mIntent.getStringExtra("extra_invite_on_mic_index")?.toIntOrNull() ?: mExtraInviteOnMicIndex
            // An int extra wins. Otherwise a numeric string extra is used, e.g. "3" gives 3. A
            // missing or non-numeric value keeps the field's current value.
            realTarget.inviteOnMicIndex = mIntent.getIntExtra("extra_invite_on_mic_index", mExtraInviteOnMicIndex)
        }
        val mIntent1 = realTarget.intent
        if (mIntent1 == null) {
            realTarget.inviteGameMicIndex = realTarget.inviteGameMicIndex
        } else {
            var mExtraInviteGameMicIndex = realTarget.inviteGameMicIndex
            mExtraInviteGameMicIndex = mIntent1.getStringExtra("extra_invite_game_mic_index")?.toIntOrNull() ?: mExtraInviteGameMicIndex
            realTarget.inviteGameMicIndex = mIntent1.getIntExtra("extra_invite_game_mic_index", mExtraInviteGameMicIndex)
        }
        // The field keeps its value when there is no intent or no such extra.
        realTarget.gameTag = realTarget.intent?.getStringExtra("extra_open_game") ?: realTarget.gameTag
    }
}
