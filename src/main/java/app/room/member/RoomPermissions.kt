/*
 * Room role queries. Only getMemberRole must be implemented, and each boolean check, including
 * isIAmRoomOwnerOrAdmin, returns false on its own unless overridden.
 */
package app.room.member

import com.lanlatix.weparty.room.sdk.data.MemberRoomRole

/**
 * 与房间有关的用户角色.
 */
interface RoomPermissions {
    /**
     * 获取指定用户在房间的身份等级
     */
    fun getMemberRole(uid: Long): MemberRoomRole

    fun isRoomAdmin(uid: Long): Boolean = false
    fun isRoomOwner(uid: Long): Boolean = false
    fun isIAmRoomAdmin(): Boolean = false
    fun isIAmRoomOwner(): Boolean = false
    fun isIAmRoomOwnerOrAdmin(): Boolean = false

}
