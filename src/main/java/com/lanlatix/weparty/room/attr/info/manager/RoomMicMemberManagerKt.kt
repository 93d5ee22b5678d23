/*
 * Exposes one process-wide RoomMicMemberManager, created lazily on first access.
 */
@file:JvmName("RoomMicMemberManagerKt")

package com.lanlatix.weparty.room.attr.info.manager

val roomMicMemberManager: RoomMicMemberService by lazy {
    RoomMicMemberManager()
}
