package com.lanlatix.weparty.module.game.data

import com.google.gson.annotations.SerializedName

/** A red packet sent in a room, as the room's history lists it; [roomId] is the room asked for. */
data class RedPacketHistoryRecord(
    @SerializedName("redPacketId") val redPacketId: String = "",
    @SerializedName("coinValue") val coinValue: Int = 0,
    @SerializedName("roomId") var roomId: Long = 0,
)
