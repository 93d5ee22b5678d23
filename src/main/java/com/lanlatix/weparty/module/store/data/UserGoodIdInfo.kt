package com.lanlatix.weparty.module.store.data

import com.google.gson.annotations.SerializedName

/** The special id a user bought: the id and when it expires (ms). */
data class UserGoodIdInfo(
    @SerializedName("goodId") val goodId: Long,
    @SerializedName("expire") val expire: Long,
)
