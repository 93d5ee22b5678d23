/*
 * Holds a new-message fetch result, an integer position for those messages, and a separate
 * history-message result.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import platform.ApiResult as Result
import app.im.session.MessageContent

data class LocalAndNewMessages(
    val newMessages: Result<List<MessageContent>>,
    val newMessagesPosition: Int,
    val historyMessages: Result<List<MessageContent>>,
)
