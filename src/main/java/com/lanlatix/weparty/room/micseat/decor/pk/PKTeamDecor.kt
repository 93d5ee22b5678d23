package com.lanlatix.weparty.room.micseat.decor.pk

import com.lanlatix.weparty.module.pk.data.PKTeam
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.room.micseat.decor.DecorCallback

/** Told the PK team of a seat's user. */
interface PKTeamDecor : DecorCallback {
    fun onTeamChanged(team: PKTeam)

    /** Whether the seat is outside the PK's teams. */
    fun isNonPkSeat(seatInfo: MicSeatInfo?): Boolean = false
}
