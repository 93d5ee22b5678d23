/*
 * Resends one message: the content is marked sending and posted to the list, then sent over HTTP
 * with the session's read offset. A reply carrying messages binds the session id, stores each
 * message, refreshes local and shared session state and posts success. A null payload, an empty
 * list or a failed call marks the content failed, reposts it and posts an error.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import app.error.fromCode
import app.im.session.MessageContent
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.message.manager.messageManager
import com.lanlatix.weparty.message.sessiondetail.MessageSendReq
import com.lanlatix.weparty.message.sessiondetail.SessionMessageMapper
import platform.ApiResult

internal suspend fun SessionDetailViewModel.resendMessage(content: MessageContent, fromScene: Int) {
    // 1: sending
    content.sendStatus = 1
    // Posting before the request lets the list show the sending state while the call is pending.
    send(messagesLiveData, listOf(content))
    val sessionInfo = messageManager.getSessionByUid(toUid)
    // A session not yet known locally sends a read offset of 0.
    val read = sessionInfo?.sessionMessageReadOffset ?: 0L
    val req = MessageSendReq(toUid, content.messageBody, read, fromScene)
    val result = messageHttpService.sendMessage(req)
    AppLogger.logResult("tag_message_detail", "resendMessage, toUid:$toUid, content:$content", result)
    when (result) {
        is ApiResult.Success -> {
            val data = result.data.data
            if (data == null) {
                AppLogger.logError(
                    "tag_message_detail",
                    "resendMessage, data is null, sessionInfo:$sessionInfo, sendReq:$req"
                )
                // 2: send failed
                content.sendStatus = 2
                send(messagesLiveData, listOf(content))
                send(resultLiveData, ApiResult.Failure(CommonDataNullError()))
                return
            }
            val newSession = data.newSession
            val messages = newSession.messages
            // Null and empty lists are treated alike, as there is no server message to store or
            // return.
            if (messages.isNullOrEmpty()) {
                AppLogger.logError(
                    "tag_message_detail",
                    "resendMessage, messages is null, sessionInfo:$sessionInfo, sendReq:$req"
                )
                content.sendStatus = 2
                send(messagesLiveData, listOf(content))
                send(resultLiveData, ApiResult.Failure(CommonDataNullError()))
                return
            }
            val sessionId = newSession.sessionId
            // The session id is bound to the local content before the returned messages are saved
            // under that id.
            bindSessionId(sessionId, content)
            messages.forEach { message ->
                saveMessage(sessionId, message)
            }
            updateLocalSession()
            messageOperatorDao.updateBodies(messages.map { SessionMessageMapper.toSessionMessage(it, sessionId) })
            messageManager.updateSession(newSession.toSessionDetail(toUid))
            send(resultLiveData, ApiResult.Success(messages.toMutableList()))
        }
        is ApiResult.Failure -> {
            content.sendStatus = 2
            send(messagesLiveData, listOf(content))
            // The server's code and message are mapped into an app error for the result stream.
            send(resultLiveData, ApiResult.Failure(fromCode(result.error.serverCode, result.error.msg)))
        }
    }
}
