/*
 * Passes a successful ApiResult whose data is a RankTopUser on to the component's speed-up dialog
 * check.
 */
package com.lanlatix.weparty.room.partyacityity

import decor.model.DecorItem
import decor.model.RankTopUser
import platform.ApiResult

internal class LoadRoomSpeedUpInfoCallback(
    private val comp: RoomPartyActivityComp,
) : (ApiResult<DecorItem>) -> Unit {
    override fun invoke(p1: ApiResult<DecorItem>) {
        if (p1 is ApiResult.Success) {
            val it: DecorItem? = p1.data
            // Null data or any other DecorItem subtype is dropped silently.
            val config: RankTopUser = (it as? RankTopUser) ?: return
            comp.onSpeedUpConfig(config)
        }
    }
}
