package com.lanlatix.weparty.message.manager

import app.im.session.SessionListItemData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import listener.MessageListener
import platform.Result2
import session.SessionInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The one message manager. */
val messageManager: MessageManager by lazy { MessageManager() }

/**
 * Keeps the signed-in user's private message sessions (by session id, per user) and tells its
 * listeners of sessions with new messages.
 */
class MessageManager {
    private val listeners = CopyOnWriteArrayList<MessageListener>()
    private val sessions = ConcurrentHashMap<Long, MutableMap<String, SessionInfo>>()

    private fun userSessions(): MutableMap<String, SessionInfo> =
        sessions.getOrPut(ProfileModule.getCurrentUid()) { ConcurrentHashMap() }

    fun addListener(listener: MessageListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: MessageListener) {
        listeners.remove(listener)
    }

    /** The session of the signed-in user with [uid], or null when they have none. */
    fun getSessionByUid(uid: Long): SessionInfo? = userSessions().values.firstOrNull { it.uids.contains(uid) }

    /** Keeps a session as the server last gave it. */
    fun updateSession(session: SessionListItemData) {
        userSessions()[session.sessionId] = session.toSessionInfo()
    }

    /** Keeps [session] and tells the listeners that it has new messages. */
    fun onNewMessage(session: SessionListItemData) {
        val info = session.toSessionInfo()
        userSessions()[info.sessionId] = info
        listeners.forEach { it.onNewMessage(info) }
    }

    suspend fun getUserInfo(uid: Long): Result2<UserInfo> = ProfileModule.getUserInfoByUid(uid)
}
