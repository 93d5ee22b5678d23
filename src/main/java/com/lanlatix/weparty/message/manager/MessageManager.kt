package com.lanlatix.weparty.message.manager

import app.im.session.LocalSessionInfo
import app.im.session.PullSessionListReq
import app.im.session.SessionListItemData
import com.lanlatix.frame.log.logResult
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import http.MessageHttpService
import listener.MessageListener
import platform.Result2
import session.SessionInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The one message manager. */
val messageManager: MessageManager by lazy { MessageManager() }

/**
 * Keeps the signed-in user's private message sessions (by session id, per user), pulls them from
 * the server, and tells its listeners of sessions with messages newer than the latest it knew.
 */
class MessageManager {
    private val listeners = CopyOnWriteArrayList<MessageListener>()
    private val sessions = ConcurrentHashMap<Long, MutableMap<String, SessionInfo>>()
    private val httpService: MessageHttpService by lazy { App.instance.networkService.getService(MessageHttpService::class.java) }

    private fun userSessions(): MutableMap<String, SessionInfo> =
        sessions.getOrPut(ProfileModule.getCurrentUid()) { ConcurrentHashMap() }

    fun addListener(listener: MessageListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: MessageListener) {
        listeners.remove(listener)
    }

    /** The session of the signed-in user with [uid]; one not known yet is looked for on the server. */
    suspend fun getSessionByUid(uid: Long): SessionInfo? =
        findSession(uid) ?: run { pullSessions(); findSession(uid) }

    private fun findSession(uid: Long): SessionInfo? = userSessions().values.firstOrNull { it.uids.contains(uid) }

    /** Keeps a session as the server last gave it. */
    fun updateSession(session: SessionListItemData) {
        userSessions()[session.sessionId] = session.toSessionInfo()
    }

    /**
     * Pulls the user's sessions, sending the read offsets of those it knows; keeps each, and tells
     * the listeners of each known session whose latest message is newer than the one it had.
     */
    suspend fun pullSessions(): Result2<List<SessionInfo>> {
        val known = userSessions()
        val req = PullSessionListReq(known.values.map {
            LocalSessionInfo(it.sessionId, it.sessionMessageReadOffset, it.sessionOfficial1V1ReadOffset)
        })
        val result = httpService.pullSessionList(req)
        if (result is Result2.Failure) {
            logResult("tag_message", "pullSessions failed, req:$req", result)
            return result
        }
        val pulled = (result as Result2.Success).value.data?.localSessionInfo.orEmpty().map { it.toSessionInfo() }
        pulled.forEach { session ->
            val before = known[session.sessionId]
            known[session.sessionId] = session
            val latest = session.latestMessage?.messageId ?: 0L
            if (before != null && latest > (before.latestMessage?.messageId ?: before.sessionMessageReadOffset)) {
                listeners.forEach { it.onNewMessage(session) }
            }
        }
        return Result2.Success(pulled)
    }

    suspend fun getUserInfo(uid: Long): Result2<UserInfo> = ProfileModule.getUserInfoByUid(uid)
}
