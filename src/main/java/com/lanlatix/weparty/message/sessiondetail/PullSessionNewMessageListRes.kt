/*
 * Gson-mapped response carrying one session's message data plus a sequence id that defaults to
 * zero.
 */
package com.lanlatix.weparty.message.sessiondetail

import com.google.gson.annotations.SerializedName

data class PullSessionNewMessageListRes(
    @SerializedName("messages")
    val sessionMessageData: SessionMessageData,
    @SerializedName("seqid")
    val seqId: Long = 0L
)
