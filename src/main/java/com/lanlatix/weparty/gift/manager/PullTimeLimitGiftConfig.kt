/*
 * Fetches a room's limit-time gift config and caches it in timeLimitGifts, keyed by room id and
 * then by gift id. A failed request or an empty config drops that room's entry, so an old map is
 * not kept after a failed refresh.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData
import platform.ApiResult
import roomconfig.GlobalRoomConfigReq

suspend fun GiftManager.pullTimeLimitGiftConfig(roomId: Long) {
    when (val result = RoomModule.fetchGlobalRoomConfig(
        GlobalRoomConfigReq(
            roomId = roomId,
            range = listOf(GlobalConfigType.GLOBAL_ROOM_LIMIT_TIME_GIFT.value)
        )
    )) {
        is ApiResult.Success -> {
            val giftList = result.value.data?.configs
                ?.get(GlobalConfigType.GLOBAL_ROOM_LIMIT_TIME_GIFT.value)
            // Null data, null configs or an empty list all clear the room's entry.
            if (giftList.isNullOrEmpty()) {
                timeLimitGifts.remove(roomId)
                return
            }
            val map = mutableMapOf<Long, RoomLimitTimeGiftData>()
            giftList.forEach {
                // Entries that fail to parse are skipped, and a later duplicate giftId overwrites
                // an earlier one.
                fromJson(it, RoomLimitTimeGiftData::class.java)?.let { item ->
                    item.roomId = roomId
                    map[item.giftId] = item
                }
            }
            // The map is built in full first, then replaces the room's old map in one assignment.
            timeLimitGifts[roomId] = map
        }
        is ApiResult.Failure -> {
            timeLimitGifts.remove(roomId)
        }
    }
}
