/*
 * Gson request for a session's new messages, anchored on two message ids (the session's read
 * position and the official one) plus a seqid.
 */
package com.lanlatix.weparty.message.sessiondetail

import com.google.gson.annotations.SerializedName

data class PullSessionNewMessageListReq(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("sessionReadOffsetMessageId")
    val sessionReadOffsetMessageId: Long,
    @SerializedName("official1V1OffsetMessageId")
    val official1V1OffsetMessageId: Long,
    @SerializedName("seqid")
    val seqId: Long = 0 // 请求seqId
)
