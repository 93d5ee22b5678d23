package com.lanlatix.weparty.module.game.data

import com.google.gson.annotations.SerializedName

/** One mic seat's result of a finished mic charm PK. */
data class MicCharmPKResult(
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("micIndex") val micIndex: Int = 0,
    @SerializedName("charm") val charm: Long = 0,
)
