/*
 * Gson history-pull response with the messages, the next session and official read offsets for the
 * following request, and the assigned seqid; each number defaults to 0.
 */
package com.lanlatix.weparty.message.sessiondetail

import app.im.session.MessageContent
import com.google.gson.annotations.SerializedName

data class PullMsgHistoryRes(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("messages")
    var messages: List<MessageContent>,
    @SerializedName("nextReadOffset")
    val nextReadOffset: Long = 0L,
    @SerializedName("nextOfficial1V1ReadOffset")
    val nextOfficial1V1ReadOffset: Long = 0L,
    @SerializedName("seqid")
    val seqId: Long = 0 // 分配seqId

)
