/*
 * Routes an outgoing message to the text, image or video sender by its type, passing the content
 * string and scene through; any other type is silently ignored.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import com.lanlatix.weparty.module.message.data.MessageType

private suspend fun SessionDetailViewModel.sendMessage(type: MessageType, content: String, fromScene: Int) {
    when (type) {
        MessageType.TEXT -> {
            sendTextMessage(content, fromScene)
        }
        MessageType.IMAGE -> {
            sendImageMessage(content, fromScene)
        }
        MessageType.VIDEO -> {
            sendVideoMessage(content, fromScene)
        }
        else -> {
        }
    }
}
