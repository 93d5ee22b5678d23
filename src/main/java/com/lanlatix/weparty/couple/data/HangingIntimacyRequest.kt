package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/** The answer to an intimacy invitation: a CoupleHangingStatus's status for a CoupleType. */
data class HangingIntimacyRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("type")
    val type: Int,
)
