package com.lanlatix.weparty.room.micseat.decor.pk

import com.lanlatix.weparty.room.micseat.decor.DecorCallback

/** Told whether the seat's user is the PK's MVP, for the MVP label. */
interface PKMvpStateDecor : DecorCallback {
    fun updateMvpState(isMvp: Boolean)
}
