package com.lanlatix.weparty.module.roomtask.data

import com.google.gson.annotations.SerializedName

/** One gift the room owner received: who sent it, the gift, how many and when (ms). */
data class RoomGiftData(
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("giftName") val giftName: String = "",
    @SerializedName("giftIcon") val giftIcon: String = "",
    @SerializedName("giftCount") val giftCount: Int = 0,
    @SerializedName("coins") val coins: Long = 0,
    @SerializedName("time") val time: Long = 0,
)

/** The room owner's gift record: shown only when [enable]; the totals and the gifts, latest first. */
data class RoomGiftRecordRes(
    @SerializedName("enable") val enable: Boolean = false,
    @SerializedName("totalCoins") val totalCoins: Long = 0,
    @SerializedName("totalGifts") val totalGifts: Long = 0,
    @SerializedName("records") val records: List<RoomGiftData> = emptyList(),
)
