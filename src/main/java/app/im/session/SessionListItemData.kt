package app.im.session

import com.google.gson.annotations.SerializedName
import session.SessionInfo

/**
 * One session of the session list, as the server sends it: its members, the latest read message
 * ids, the latest message and how many of the peer's messages came after the read one.
 */
data class SessionListItemData(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("uids")
    val uids: List<Long>,
    @SerializedName("sessionLatestReadMessageId")
    val sessionLatestReadMessageId: Long,
    @SerializedName("sessionLatestOfficial1V1ReadMessageId")
    val sessionLatestOfficial1V1ReadMessageId: Long,
    @SerializedName("latestMessage")
    val latestMessage: MessageContent?,
    @SerializedName("unreadCount")
    val unreadCount: Int = 0
) {
    fun toSessionInfo() = SessionInfo(sessionId, uids, sessionLatestReadMessageId, sessionLatestOfficial1V1ReadMessageId, latestMessage, unreadCount)
}
