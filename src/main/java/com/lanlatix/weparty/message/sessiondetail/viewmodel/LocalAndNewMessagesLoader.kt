/*
 * Loads a chat session's messages in stages into the view model's messageMap. It first loads local
 * messages anchored on the session's last message, then pulls new messages from the server since
 * the read position, then loads history while fewer than 20 messages are held. Every path calls
 * onLoadFinished and then emits one MessageLoadResult to liveData. That result carries the newly
 * pulled messages, a scroll offset and the history result.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import androidx.lifecycle.LiveData
import platform.ServerError as ErrorInfo
import platform.ApiResult as Rlt
import com.lanlatix.frame.log.Log
import com.lanlatix.frame.mvvm.viewmodel.emit
import com.lanlatix.weparty.message.datasource.toMessage
import com.lanlatix.weparty.message.datasource.toMessages
import com.lanlatix.weparty.message.manager.messageManager
import com.lanlatix.weparty.message.sessiondetail.PullSessionNewMessageListRes
import com.lanlatix.weparty.message.sessiondetail.toEntity
import entity.MessageEntity
import kotlinx.coroutines.CoroutineScope
import app.im.session.MessageContent as ChatMessage
import model.SessionInfo
import kotlin.math.max

internal class LocalAndNewMessagesLoader(
    private val viewModel: SessionDetailViewModel,
    private val toUid: Long,
    private val liveData: LiveData<MessageLoadResult>
) {
    /**
     * When getSessionInfo returns null, no local or remote messages are loaded and only the
     * history fallback runs.
     */
    suspend fun load(scope: CoroutineScope) {
        val sessionInfo: SessionInfo? = messageManager.getSessionInfo(toUid)
        if (sessionInfo != null) {
            val sessionId = sessionInfo.sessionId
            // Without a last message there is no anchor for the local query, so no local
            // messages are loaded.
            val userInfo = sessionInfo.lastMessage
            val localMessages: MutableList<MessageEntity> = if (userInfo == null) mutableListOf() else viewModel.getLocalMessages(
                sessionInfo.sessionId,
                userInfo.msgId,
                userInfo.seqId,
            ).toMutableList()
            Log.i(
                "tag_message_detail",
                "loadLocalMessages, sessionInfo:$sessionInfo, localMessages:$localMessages"
            )
            viewModel.prepareMessages(localMessages.toMessages()) {
                localMessages.forEach { viewModel.putMessage(sessionInfo.sessionId, it.toMessage()) }
            }
            localMessages.map { it.toMessage() }.forEach { viewModel.putMessage(sessionId, it) }

            // New messages are requested from the session's read position, given by readMsgId and
            // readSeqId.
            val newMessagesRlt = viewModel.pullSessionNewMessages(
                sessionId,
                sessionInfo.readMsgId,
                sessionInfo.readSeqId
            )
            // Any result that is not a Failure is cast to Success and unwrapped to the response
            // payload.
            if (newMessagesRlt !is Rlt.Failure) {
                val data = (newMessagesRlt as Rlt.Success<PullSessionNewMessageListRes>).data.data
                val messages = data.messages
                if (messages.isNullOrEmpty()) {
                    Log.i(
                        "tag_message_detail",
                        "loadLocalAndNewMessages, messages is null, sessionInfo:$sessionInfo"
                    )
                    // History is loaded only when messageMap holds fewer than 20 messages. For
                    // example, with 12 messages loadHistoryMessages runs, but with 25 the Failure
                    // built from an empty ErrorInfo is emitted as the history result.
                    var historyResult: Rlt<*> = Rlt.Failure(ErrorInfo())
                    if (viewModel.messageMap.size < 20) {
                        historyResult = viewModel.loadHistoryMessages()
                    }
                    viewModel.onLoadFinished()
                    // The offset is the last index in messageMap, and max keeps it at 0 for an
                    // empty map. For example, 5 messages give 4 and 0 messages give 0.
                    viewModel.emit(
                        liveData,
                        MessageLoadResult(
                            Rlt.Success(emptyList<ChatMessage>()),
                            max(viewModel.messageMap.size - 1, 0),
                            historyResult
                        )
                    )
                    return
                }

                // The offset is taken before the remote messages are added, so it points at the
                // last message held before them. For example, 8 local messages give 7.
                var offsetPos = max(viewModel.messageMap.size - 1, 0)
                // Sorting by messageTime puts the remote messages in chronological order before
                // they are handed to prepareMessages and putMessage.
                val remoteMessages = messages.sortedWith(MessageTimeComparator())
                Log.i("tag_message_detail", "loadLocalAndNewMessages, remoteMessages:$remoteMessages")
                viewModel.prepareMessages(remoteMessages)
                remoteMessages.forEach { viewModel.putMessage(sessionId, it) }
                // Pulled messages are written to the message DAO, so later local loads can find
                // them.
                viewModel.messageDao.insertMessages(remoteMessages.map { it.toEntity(sessionId) })

                var historyResult: Rlt<*> = Rlt.Failure(ErrorInfo())
                if (viewModel.messageMap.size < 20) {
                    historyResult = viewModel.loadHistoryMessages()
                }

                // Scroll to the message the session was last read at, if it is loaded
                val readPos = viewModel.messageMap.values.indexOfFirst {
                    it.msgId == sessionInfo.readMsgId && it.seqId == sessionInfo.readSeqId
                }
                if (readPos < 0) {
                    if (offsetPos < 0) {
                        offsetPos = max(viewModel.messageMap.size - 1, 0)
                    }
                } else {
                    // When the last-read message is found, its index replaces the default offset.
                    offsetPos = readPos
                }
                Log.i("tag_message_detail", "loadLocalAndNewMessages, offsetPos:$offsetPos")
                viewModel.onLoadFinished()
                // Session info is refreshed from the pull response only after the messages are
                // stored.
                messageManager.updateSessionInfo(data.toSessionInfo(toUid))
                viewModel.emit(
                    liveData,
                    MessageLoadResult(Rlt.Success(remoteMessages), offsetPos, historyResult)
                )
                return
            }

            // On failure, the error result is passed to the observer unchanged, alongside any
            // history that was loaded.
            var historyResult: Rlt<*> = Rlt.Failure(ErrorInfo())
            if (viewModel.messageMap.size < 20) {
                historyResult = viewModel.loadHistoryMessages()
            }
            viewModel.onLoadFinished()
            viewModel.emit(
                liveData,
                MessageLoadResult(newMessagesRlt, max(viewModel.messageMap.size - 1, 0), historyResult)
            )
        } else {
            var emptyResult: Rlt<*> = Rlt.Failure(ErrorInfo())
            if (viewModel.messageMap.size < 20) {
                emptyResult = viewModel.loadHistoryMessages()
            }
            viewModel.onLoadFinished()
            viewModel.emit(
                liveData,
                MessageLoadResult(
                    Rlt.Success(emptyList<ChatMessage>()),
                    max(viewModel.messageMap.size - 1, 0),
                    emptyResult
                )
            )
        }
    }
}
