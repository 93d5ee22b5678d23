package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/** A proposal sent to a user as a private message; type is a CpProposalType's. */
data class CpProposalImRequest(
    @SerializedName("targetUid")
    val targetUid: Long,
    @SerializedName("type")
    val type: Int,
)
