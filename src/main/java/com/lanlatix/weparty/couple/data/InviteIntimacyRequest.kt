package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/** An invitation to a user to become a couple or friend (a CoupleType's type). */
data class InviteIntimacyRequest(
    @SerializedName("targetUid")
    val targetUid: Long,
    @SerializedName("type")
    val type: Int,
)
