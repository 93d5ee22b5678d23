package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/** A user who can be invited to be a couple. */
data class InviteCpListRes(
    @SerializedName("uid") val uid: Long = 0L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
)
