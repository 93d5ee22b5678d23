package com.lanlatix.weparty.module.gift.data

import com.google.gson.annotations.SerializedName

/** One opening of a treasure gift: who opened it, the gift it gave and how many. */
data class PackageGrabRecord(
    @SerializedName("uid") val uid: Long = 0L,
    @SerializedName("name") val name: String = "",
    @SerializedName("giftId") val giftId: Long = 0L,
    @SerializedName("count") val count: Int = 0,
)
