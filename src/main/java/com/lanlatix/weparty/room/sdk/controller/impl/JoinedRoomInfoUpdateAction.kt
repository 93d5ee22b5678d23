/*
 * Binds one room info snapshot into a function that, given a state listener, passes it to
 * onRoomInfoUpdated.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import com.lanlatix.weparty.module.room.data.WPRoomInfo
import room.listener.RoomStateListener

internal class JoinedRoomInfoUpdateAction(private val roomInfo: WPRoomInfo)
    : Function1<RoomStateListener, Unit> {
    override fun invoke(listener: RoomStateListener) {
        listener.onRoomInfoUpdated(roomInfo)
    }
}
