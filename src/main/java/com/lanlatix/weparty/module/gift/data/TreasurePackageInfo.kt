package com.lanlatix.weparty.module.gift.data

import com.google.gson.annotations.SerializedName

/** A treasure gift waiting in a room to be opened: its packet, the gift it came from and who sent it. */
data class TreasurePackageInfo(
    @SerializedName("redPacketId") val redPacketId: String = "",
    @SerializedName("roomId") val roomId: Long = 0L,
    @SerializedName("giftId") val giftId: Long = 0L,
    @SerializedName("sender") val sender: Long = 0L,
    @SerializedName("senderName") val senderName: String = "",
    @SerializedName("maxGrabNum") val maxGrabNum: Int = 0,
    @SerializedName("grabbedNum") val grabbedNum: Int = 0,
)
