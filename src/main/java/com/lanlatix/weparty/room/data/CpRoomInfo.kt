package com.lanlatix.weparty.room.data

import com.google.gson.annotations.SerializedName

/** The room where a couple is: the room and the two users of the couple. */
data class CpRoomInfo(
    @SerializedName("roomId") val roomId: Long = 0,
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("cpUid") val cpUid: Long = 0,
)
