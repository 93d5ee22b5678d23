/*
 * Gson request body for sending a chat message to a peer, keyed by the annotated JSON names.
 */
package com.lanlatix.weparty.message.sessiondetail

import com.google.gson.annotations.SerializedName

/**
 * seqId falls back to 0 when the caller passes no sequence id.
 */
data class MessageSendReq(
    @SerializedName("peerUid")
    val peerUid: Long,
    @SerializedName("message")
    val message: String,
    @SerializedName("sessionReadOffsetMessageId")
    val sessionReadOffsetMessageId: Long,
    @SerializedName("fromScene")
    val fromScene: Int,
    @SerializedName("seqid")
    val seqId: Long = 0
)
