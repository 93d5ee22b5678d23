package com.lanlatix.weparty.message.datasource

import app.im.session.MessageContent
import entity.MessageEntity

/** A stored message back to the message that the session shows. */
object MessageEntityMapper {
    fun toContent(entity: MessageEntity): MessageContent = MessageContent(
        messageId = entity.messageId,
        official1V1MessageId = entity.official1V1MessageId,
        messageBody = entity.body,
        messageTime = entity.messageTime,
        sender = entity.sender
    )
}
