/*
 * Gson request body for pulling a session's history from two read offsets, one for the session and
 * one for official messages, plus a seqid.
 */
package com.lanlatix.weparty.message.sessiondetail

import com.google.gson.annotations.SerializedName

data class PullMsgHistoryReq(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("readOffset")
    val readOffset: Long, // 会话的偏移量
    @SerializedName("official1V1ReadOffset")
    val official1V1ReadOffset: Long, // 官方消息的偏移量
    @SerializedName("seqid")
    val seqId: Long = 0 // 请求seqId
)
