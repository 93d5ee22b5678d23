package com.lanlatix.weparty.gift.data

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.gift.data.GiftInfo

/** The gift list of config/getGiftConfig and its version. */
data class GiftConfigRes(
    @SerializedName("version") val version: Long = 0L,
    @SerializedName("gifts") val gifts: List<GiftInfo>? = null
)
