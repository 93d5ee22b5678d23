/*
 * Applies a batch translation result to messages: a message whose id matches a returned text gets
 * that translation under the result's language, and every parsed body is flagged for auto
 * translation and written back as JSON.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import app.im.session.MessageContent
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.weparty.module.language.TranslateLanguageListData

private class TranslateResultHandler(
    private val messageList: List<MessageContent>
) : (TranslateLanguageListData?) -> Unit {

    override fun invoke(data: TranslateLanguageListData?) {
        // A null result leaves every message untouched.
        if (data == null) {
            return
        }
        val translateTexts = data.texts
        messageList.forEach { messageContent ->
            val messageBody = messageContent.parseContent()
            // Copying into a mutable map keeps earlier languages while this one is added.
            val translateMap = messageBody?.translateMap.orEmpty().toMutableMap()
            translateTexts.firstOrNull { it.msgId == messageContent.messageId }?.let {
                translateMap[data.language] = it.msg
            }
            messageBody?.translateMap = translateMap
            messageBody?.autoTranslate = true
            messageBody.toJson()?.let {
                messageContent.messageBody = it
            }
        }
    }
}
