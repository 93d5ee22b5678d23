/*
 * Converts newly delivered message contents for this session and keeps those that intersectByKey
 * pairs with local messages. Each kept message overwrites the local entry with the same messageId
 * and messageTime. The local list is changed in place and is shared with the caller. applyMessages
 * is called only when at least one message was kept.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import com.lanlatix.weparty.message.sessiondetail.toSessionMessages
import entity.MessageEntity
import app.im.session.MessageContent
import im.SessionInfo
import app.ui.utils.intersectByKey

internal class LoadLocalAndNewMessagesCallback(
    private val sessionInfo: SessionInfo,
    private val localMessages: MutableList<MessageEntity>,
    private val viewModel: SessionDetailViewModel
) : (List<MessageContent>) -> Unit {
    /**
     * 新消息中与本地消息匹配且有变化的消息，会替换本地消息列表中相同位置的消息
     * 新消息作为第一个参数，本地消息作为第二个参数
     */
    override fun invoke(messageContentList: List<MessageContent>) {
        val updateList = messageContentList.toSessionMessages(sessionInfo.sessionId).intersectByKey(
            localMessages,
            LoadLocalModifyListKey,
            LoadLocalModifyListChanged,
        )

        val indexOfFirst: (MessageEntity, MessageEntity) -> Boolean = { left, right ->
            left.messageId == right.messageId && left.messageTime == right.messageTime
        }

        // Replacement goes to the first matching index, so duplicate id-time pairs in the local
        // list update only one entry.
        updateList.forEach { localMessage ->
            val indexInList = localMessages.indexOfFirst { indexOfFirst(it, localMessage) }
            if (indexInList != -1) {
                localMessages[indexInList] = localMessage
            }
        }

        if (updateList.isNotEmpty()) {
            viewModel.applyMessages(updateList)
        }
    }
}
