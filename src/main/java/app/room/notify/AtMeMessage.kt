package app.room.notify

import chat.content.ChatMessage

/**
 * @@提醒消息
 */
data class AtMeMessage (
    val msg: ChatMessage,
    var read: Boolean,
    var position: Int
)
