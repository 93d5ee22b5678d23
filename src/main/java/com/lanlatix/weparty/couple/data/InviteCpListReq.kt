package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/** Asks for the users [uid] can invite to be a couple; with [searchUid], only that user. */
class InviteCpListReq(
    @SerializedName("uid") val uid: Long,
    @SerializedName("searchUid") val searchUid: Long? = null,
)
