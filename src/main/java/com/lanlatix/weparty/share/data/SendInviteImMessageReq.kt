/*
 * Gson request body naming the target user ids and an integer type.
 */
package com.lanlatix.weparty.share.data

import com.google.gson.annotations.SerializedName

data class SendInviteImMessageReq(
    @SerializedName("targetUid")
    val targetUid: List<String>,
    @SerializedName("type")
    val type: Int
)
