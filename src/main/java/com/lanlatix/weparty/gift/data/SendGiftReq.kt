package com.lanlatix.weparty.gift.data

import com.google.gson.annotations.SerializedName

/** The body of gift/send: [count] of the gift to each of [toUids], in a room or none. */
data class SendGiftReq(
    @SerializedName("giftId") val giftId: Long,
    @SerializedName("count") val count: Int,
    @SerializedName("toUids") val toUids: List<Long>,
    @SerializedName("roomId") val roomId: Long?,
    @SerializedName("giftComboCount") val comboCount: Int = 1,
    @SerializedName("giftComboEnable") val comboEnable: Boolean = false
)
