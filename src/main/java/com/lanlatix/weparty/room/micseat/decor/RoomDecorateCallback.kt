/*
 * Notifies a seat decor of room theme info, possibly null, and a role.
 */
package com.lanlatix.weparty.room.micseat.decor

import com.lanlatix.weparty.theme.data.RoomDecorateInfo

/**
 * 房间主题监听
 * */
interface RoomDecorateCallback : DecorCallback {

    fun onDecorateChanged(seatIndex: Int, info: RoomDecorateInfo?, role: Int)
}
