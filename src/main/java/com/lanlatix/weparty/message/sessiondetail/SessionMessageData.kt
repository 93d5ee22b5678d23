/*
 * Gson-mapped state of one chat session: its id, read markers and optional message list. It can be
 * turned into a session list entry for a given peer.
 */
package com.lanlatix.weparty.message.sessiondetail

import app.im.session.MessageContent
import app.im.session.SessionListItemData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.google.gson.annotations.SerializedName

data class SessionMessageData(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("sessionReadOffsetMessageId")
    val sessionReadOffsetMessageId: Long,
    @SerializedName("sessionLatestReadMessageId")
    val sessionLatestReadMessageId: Long,
    @SerializedName("sessionLatestOfficial1V1ReadMessageId")
    val sessionLatestOfficial1V1ReadMessageId: Long,
    @SerializedName("messages")
    val messages: List<MessageContent>?,
    @SerializedName("seqid")
    private val seqId: Long = 0L
) {
    /**
     * Members are listed as the peer first, then the current user. The latest message is the one
     * with the greatest messageTime, and ties keep the first such message. A null or empty list
     * gives a null latest message. sessionLatestReadMessageId and the official 1V1 read id are
     * passed through unchanged.
     */
    fun toSessionDetail(peerUid: Long): SessionListItemData {
        val latestSessionMessage = messages?.let { list ->
            list.maxByOrNull { it.messageTime }
        }
        return SessionListItemData(
            sessionId,
            arrayListOf(peerUid, ProfileModule.getCurrentUid()),
            sessionLatestReadMessageId,
            sessionLatestOfficial1V1ReadMessageId,
            latestSessionMessage
        )
    }
}
