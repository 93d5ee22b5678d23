/*
 * Request body naming the ring goods id, serialized under the key ringGoodsId.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

data class CpUsingRingReq(
    @SerializedName("ringGoodsId")
    val ringGoodsId: Int
)
