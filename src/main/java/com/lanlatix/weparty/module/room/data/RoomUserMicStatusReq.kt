package com.lanlatix.weparty.module.room.data

import com.google.gson.annotations.SerializedName

/** Reports the user's own mic in [roomId]: 0 enabled, 1 muted. */
data class RoomUserMicStatusReq(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("micStatus") val micStatus: Int
)
