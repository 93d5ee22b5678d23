/*
 * Seat decor contract told of a room role change; the role may be null.
 */
package com.lanlatix.weparty.room.micseat.decor

import com.lanlatix.weparty.room.sdk.data.MemberRoomRole

/**
 * 房间角色变化监听
 */
interface RoomRoleListener : DecorCallback {

    fun onRoomRoleChanged(role: MemberRoomRole?)
}
