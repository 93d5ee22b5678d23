package com.lanlatix.weparty.room.micseat.pk

import com.lanlatix.weparty.module.pk.PKModule
import com.lanlatix.weparty.module.room.sdk.data.MicIndex

/** The team PK's seats: while a team PK is set up or running in the room, seats 1 to 8 are its teams' seats. */
object PKSeatsTemplate {
    fun isPkSeat(micIndex: MicIndex): Boolean =
        PKModule.isTeamPKing() && micIndex.index in MicIndex.MIC_1.index..MicIndex.MIC_8.index
}
