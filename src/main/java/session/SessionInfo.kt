package session

import app.im.session.DiffItem
import app.im.session.MessageContent

/**
 * A private message session as the message manager keeps it: its members, the offsets of the
 * messages read so far (message id, and for the official session the 1v1 message id) and how many
 * of the peer's messages came after them; the session list shows it as a row.
 */
data class SessionInfo(
    val sessionId: String,
    val uids: List<Long>,
    val sessionMessageReadOffset: Long,
    val sessionOfficial1V1ReadOffset: Long,
    val latestMessage: MessageContent? = null,
    val unreadCount: Int = 0
) : DiffItem() {
    override fun areItemsTheSame(newItem: DiffItem): Boolean = (newItem as? SessionInfo)?.sessionId == sessionId

    override fun areContentsTheSame(newItem: DiffItem): Boolean = this == newItem
}

/** The official account's session id starts with this prefix. */
const val OFFICIAL_SESSION_PREFIX = "official"

fun isOfficialSession(sessionId: String): Boolean = sessionId.startsWith(OFFICIAL_SESSION_PREFIX)

/** Whether a session with [peerUid] shows the peer's profile card: every session but the official one. */
fun shouldPullSession(sessionId: String, peerUid: Long): Boolean = peerUid > 0L && !isOfficialSession(sessionId)
