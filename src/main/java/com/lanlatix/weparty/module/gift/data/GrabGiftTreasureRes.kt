package com.lanlatix.weparty.module.gift.data

import com.google.gson.annotations.SerializedName

/** What opening a treasure gift gave: the gift and how many. */
data class GrabGiftTreasureRes(
    @SerializedName("giftId") val giftId: Long = 0L,
    @SerializedName("count") val count: Int = 0
)
