/*
 * Updates one message in the send channel, using the ID and content mapped from the given item.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import com.lanlatix.weparty.message.sessiondetail.SessionMessageMapper
import app.im.session.MessageContent

private fun SessionDetailViewModel.updateMessageLambda(item: MessageContent) {
    // Items without extraInfo are ignored, because the mapper needs that value as the header.
    val header = item.extraInfo ?: return
    val sessionMessage = SessionMessageMapper.toSessionMessage(item, header)
    sendMessageChannel.updateMessage(sessionMessage.messageId, sessionMessage.content)
}
