/*
 * Maps received messages into MessageEntity rows for the current user, keeping their order and
 * count; each id is generated from the session id, both message ids and the current uid.
 */
package com.lanlatix.weparty.message.sessiondetail

import entity.MessageEntity
import app.im.session.MessageContent
import com.lanlatix.weparty.module.profile.ProfileModule

fun List<MessageContent>.toSessionMessages(sessionId: String) = map { it.toSessionMessage(sessionId) }

fun MessageContent.toSessionMessage(sessionId: String) = MessageEntity(
    id = MessageEntity.IdGenerator.generateId(sessionId, messageId, official1V1MessageId, ProfileModule.getCurrentUid()),
    uid = ProfileModule.getCurrentUid(),
    sid = sessionId,
    messageId = messageId,
    official1V1MessageId = official1V1MessageId,
    body = messageBody,
    messageTime = messageTime,
    sender = sender,
)
