/*
 * A Gson-mapped reply to sending a message, carrying the new session, an optional reason and an
 * expire value, with seqId kept private.
 */
package com.lanlatix.weparty.message.sessiondetail

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class MessageSendRes(
    @SerializedName("newSession") val newSession: SessionMessageData,
    @SerializedName("seqid") private val seqId: Long = 0,
    @SerializedName("reason") @GsonNullable val reason: String?,
    @SerializedName("expire") val expire: Long,
)
