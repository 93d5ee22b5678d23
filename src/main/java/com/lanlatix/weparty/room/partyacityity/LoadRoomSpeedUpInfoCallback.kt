package com.lanlatix.weparty.room.partyacityity

import decor.model.DecorItem
import decor.model.RankTopUser
import platform.Result2

internal class LoadRoomSpeedUpInfoCallback(
    private val comp: RoomPartyActivityComp,
) : (Result2<DecorItem>) -> Unit {
    /**
     * Only a successful result whose data is a RankTopUser reaches onSpeedUpConfig; anything else
     * is dropped.
     */
    override fun invoke(p1: Result2<DecorItem>) {
        if (p1 is Result2.Success) {
            val it: DecorItem? = p1.data
            val config: RankTopUser = (it as? RankTopUser) ?: return
            comp.onSpeedUpConfig(config)
        }
    }
}
