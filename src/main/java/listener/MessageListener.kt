package listener

import session.SessionInfo

/**
 * Told by the message manager when a session has messages newer than what was last read.
 */
interface MessageListener {
    fun onNewMessage(sessionInfo: SessionInfo) {}
}
