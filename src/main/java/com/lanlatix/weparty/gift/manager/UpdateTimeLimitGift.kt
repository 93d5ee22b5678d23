/*
 * Replaces a room's limit-time gift map with the given list, keyed by giftId.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData

internal fun GiftManager.updateTimeLimitGift(gifts: List<RoomLimitTimeGiftData>, roomId: Long) {
    val map = mutableMapOf<Long, RoomLimitTimeGiftData>()
    gifts.forEach {
        // If a giftId repeats, the last entry wins.
        map[it.giftId] = it
    }
    timeLimitGifts[roomId] = map
}
