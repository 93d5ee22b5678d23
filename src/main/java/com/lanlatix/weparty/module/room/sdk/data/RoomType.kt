/*
 * Resolves server room type codes to RoomType through a lookup map built from the constants, or
 * derives a type from a RoomMicMode. Unknown codes, e.g. 1, give null or the caller's default.
 */
package com.lanlatix.weparty.module.room.sdk.data

import com.lanlatix.weparty.module.room.data.RoomMicMode

enum class RoomType(val type: Int) {
    CHAT(0), // 普通房间，固定为0
    MIC_GRAB(2), // 麦位抢占房间
    ;

    companion object {
        /**
         * Built once when the companion initializes. The codes are distinct, so each has exactly
         * one entry.
         */
        private val typeMap = RoomType.values().associateBy(RoomType::type)

        @JvmStatic
        fun getRoomTypeBy(type: Int): RoomType? = typeMap[type]

        @JvmStatic
        fun map(type: Int?): RoomType? {
            return type?.let { typeMap[it] }
        }

        @JvmStatic
        fun getRoomTypeBy(type: Int, default: RoomType): RoomType {
            return typeMap[type] ?: default
        }

        @JvmStatic
        fun getRoomTypeBy(mode: RoomMicMode, default: RoomType = CHAT): RoomType {
            // A video room is treated as CHAT as well.
            return when (mode) {
                RoomMicMode.ROOM_MIC_NORMAL, RoomMicMode.ROOM_MIC_VIDEO_ROOM -> CHAT
                RoomMicMode.ROOM_MIC_MIC_GRAB_ROOM -> MIC_GRAB
                else -> default
            }
        }
    }
}
