package com.lanlatix.weparty.message.sessiondetail

import com.google.gson.annotations.SerializedName

/** Why and until when the server blocks the user from sending, as a send's error carries it. */
data class FunctionBlockInfo(
    @SerializedName("reason") val reason: String?,
    @SerializedName("endTime") val endTime: Long?,
)
