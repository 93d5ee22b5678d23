package com.lanlatix.weparty.room.micseat.decor.pk

import com.lanlatix.weparty.room.micseat.decor.DecorCallback

/** Told whether the seat's user is the PK's MVP, for the halo around him. */
interface PKMvpDecor : DecorCallback {
    fun updateHaloMvpState(isMvp: Boolean)
}
