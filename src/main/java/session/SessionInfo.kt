package session

import app.im.session.MessageContent

/**
 * A private message session as the message manager keeps it: its members and the offsets of the
 * messages read so far (message id, and for the official session the 1v1 message id).
 */
data class SessionInfo(
    val sessionId: String,
    val uids: List<Long>,
    val sessionMessageReadOffset: Long,
    val sessionOfficial1V1ReadOffset: Long,
    val latestMessage: MessageContent? = null
)

/** The official account's session id starts with this prefix. */
const val OFFICIAL_SESSION_PREFIX = "official"

fun isOfficialSession(sessionId: String): Boolean = sessionId.startsWith(OFFICIAL_SESSION_PREFIX)

/** Whether a session with [peerUid] shows the peer's profile card: every session but the official one. */
fun shouldPullSession(sessionId: String, peerUid: Long): Boolean = peerUid > 0L && !isOfficialSession(sessionId)
