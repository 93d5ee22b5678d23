package com.lanlatix.weparty.message.manager

import app.im.session.LocalSessionInfo
import app.im.session.PullSessionListReq
import app.im.session.SessionListItemData
import app.im.session.CustomerInfo
import app.im.session.DeleteSessionReq
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.network.EventListener
import app.im.session.UnreadActivityRewardInfo
import app.im.session.ActivityRewardInfo
import app.im.session.CommonMessageData
import app.im.session.MessageContent
import com.lanlatix.weparty.module.message.data.CommonMessageType
import com.lanlatix.frame.log.logResult
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import http.MessageHttpService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listener.MessageListener
import platform.ApiResult
import session.SessionInfo
import session.isOfficialSession
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The one message manager. */
val messageManager: MessageManager by lazy { MessageManager() }

/**
 * Keeps the signed-in user's private message sessions (by session id, per user), pulls them from
 * the server, and tells its listeners of sessions with messages newer than the latest it knew: the
 * socket's notify of a message sent to the user starts a pull.
 */
class MessageManager {
    private val listeners = CopyOnWriteArrayList<MessageListener>()
    private val sessions = ConcurrentHashMap<Long, MutableMap<String, SessionInfo>>()
    /** The sessions the user hid, to the latest message each had then. */
    private val hidden = ConcurrentHashMap<String, Long>()
    private val httpService: MessageHttpService by lazy { App.instance.networkService.getService(MessageHttpService::class.java) }

    /** The notify "URI_NEW_MESSAGE_NOTIFY": a private message, sent to the user, reached the server. */
    val newMessageNotify = object : EventListener<MessageContent> {
        override fun getEventKey(): String = "URI_NEW_MESSAGE_NOTIFY"

        override fun onEvent(data: MessageContent) {
            CoroutineScope(Dispatcher.io).launch { pullSessions() }
        }
    }

    init {
        App.instance.networkService.subscribe(newMessageNotify)
    }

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
    suspend fun pullSessions(): ApiResult<List<SessionInfo>> {
        val known = userSessions()
        val req = PullSessionListReq(known.values.map {
            LocalSessionInfo(it.sessionId, it.sessionMessageReadOffset, it.sessionOfficial1V1ReadOffset)
        })
        val result = httpService.pullSessionList(req)
        if (result is ApiResult.Failure) {
            logResult("tag_message", "pullSessions failed, req:$req", result)
            return result
        }
        val pulled = (result as ApiResult.Success).value.data?.localSessionInfo.orEmpty().map { it.toSessionInfo() }
        pulled.forEach { session ->
            val before = known[session.sessionId]
            known[session.sessionId] = session
            val latest = session.latestMessage?.messageId ?: 0L
            if (before != null && latest > (before.latestMessage?.messageId ?: before.sessionMessageReadOffset)) {
                listeners.forEach { it.onNewMessage(session) }
            }
        }
        return ApiResult.Success(pulled)
    }

    /** Deletes the session on the server and forgets it. */
    suspend fun deleteSession(session: SessionInfo): ApiResult<Any> {
        val result = httpService.deleteSession(DeleteSessionReq(session.sessionId))
        if (result is ApiResult.Success) userSessions().remove(session.sessionId)
        return result
    }

    /** Takes the session off the list until a message newer than its latest comes. */
    fun hideSession(session: SessionInfo) {
        hidden[session.sessionId] = session.latestMessage?.messageId ?: 0L
    }

    /** Whether the list shows the session: it is not hidden, or a newer message came since. */
    fun isShown(session: SessionInfo): Boolean = (session.latestMessage?.messageId ?: 0L) > (hidden[session.sessionId] ?: -1L)

    suspend fun getUserInfo(uid: Long): ApiResult<UserInfo> = ProfileModule.getUserInfoByUid(uid)

    /** The user's sessions whose latest message came from the peer after what the user read. */
    suspend fun getUnreadCount(): ApiResult<Int> = when (val result = pullSessions()) {
        is ApiResult.Success -> ApiResult.Success(result.value.count { it.isUnread() })
        is ApiResult.Failure -> result
    }

    private fun SessionInfo.isUnread(): Boolean {
        val latest = latestMessage ?: return false
        return latest.sender != ProfileModule.getCurrentUid() && latest.messageId > sessionMessageReadOffset
    }

    /** Marks each session read up to its latest message (the next pull tells the server); gives how many were unread. */
    suspend fun markAllRead(isFromPush: Boolean): ApiResult<Int> {
        val result = pullSessions()
        if (result is ApiResult.Failure) return result
        val known = userSessions()
        val unread = known.values.filter { it.isUnread() }
        unread.forEach { known[it.sessionId] = it.copy(sessionMessageReadOffset = it.latestMessage!!.messageId) }
        return ApiResult.Success(unread.size)
    }

    /**
     * The official session's unread activity-reward message: 1 while its latest message is newer
     * than what the user read, with that message's time; null when the user has no official session.
     */
    suspend fun getRecentMessages(): ApiResult<UnreadActivityRewardInfo?> = when (val result = pullSessions()) {
        is ApiResult.Success -> ApiResult.Success(result.value.firstOrNull { isOfficialSession(it.sessionId) }?.let { session ->
            val latest = session.latestMessage
            val unread = if (latest != null && latest.official1V1MessageId > session.sessionOfficial1V1ReadOffset) 1 else 0
            UnreadActivityRewardInfo(unread, latest?.messageTime ?: 0L, null)
        })
        is ApiResult.Failure -> result
    }

    /** The customer service account that the user may write to, and whether it is online. */
    suspend fun getCustomerInfo(): ApiResult<CustomerInfo> = when (val result = httpService.getCustomerInfo()) {
        is ApiResult.Success -> result.value.data?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
        is ApiResult.Failure -> result
    }

    /** The user's common messages of [type] (gift notices, ...), as the server lists them. */
    suspend fun getCommonMessages(type: CommonMessageType): ApiResult<List<CommonMessageData>> =
        when (val result = httpService.getCommonMessagesByTypes(listOf(type.type), 0)) {
            is ApiResult.Success -> ApiResult.Success(result.value.data?.records.orEmpty())
            is ApiResult.Failure -> result
        }

    /** The activity rewards the officials gave the user. */
    suspend fun getActivityRewardList(): ApiResult<List<ActivityRewardInfo>> = when (val result = httpService.getActivityRewardList()) {
        is ApiResult.Success -> ApiResult.Success(result.value.data.orEmpty())
        is ApiResult.Failure -> result
    }

    /** Forgets the sessions, as on logout. */
    fun clear() {
        sessions.clear()
        hidden.clear()
    }
}
