package com.lanlatix.weparty.module.store.data

import com.google.gson.annotations.SerializedName

/** A gift good that a user holds, as the store's gift lists give it. */
data class GiftGoodsInfo(
    @SerializedName("goodsId") val goodsId: Long,
    @SerializedName("goodsType") val goodsType: Int,
    @SerializedName("img") val img: String,
    @SerializedName("intimacyType") val intimacyType: Int = 0,
    @SerializedName("num") val num: Int,
    @SerializedName("goldCoins") val goldCoins: Int = 0
)
