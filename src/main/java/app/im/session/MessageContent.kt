package app.im.session

import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.weparty.module.language.TranslateLanguageListData
import com.lanlatix.weparty.module.profile.ProfileModule
import message.MessageBody

/**
 * One private message of a session, as the server sends it (its body is MessageBody's JSON), or
 * one that this client shows before or without the server: a sent one ([createSent]) or a local
 * one that never leaves the device ([createLocal]).
 */
open class MessageContent(
    @SerializedName("messageId") val messageId: Long = 0,
    @SerializedName("official1V1MessageId") val official1V1MessageId: Long = 0,
    @SerializedName("messageBody") var messageBody: String = "",
    @SerializedName("messageTime") open val messageTime: Long = 0,
    @SerializedName("uid") val sender: Long = 0,
    @Transient val isLocal: Boolean = false
) {
    /** 0 as received, 1 while it is being sent, 2 when sending failed. */
    @Transient
    var sendStatus: Int = 0

    /** The id of the session that shows it. */
    @Transient
    var extraInfo: String? = null

    @Transient
    var showTranslation: Boolean? = null

    @Transient
    var isTranslating: Boolean? = null

    @Transient
    private var parsedBody: MessageBody? = null

    @Transient
    private var parsedFrom: String? = null

    /** The body parsed from [messageBody] (the same object until [messageBody] changes), or null when it is not a body's JSON. */
    fun parseContent(): MessageBody? {
        if (parsedFrom != messageBody) {
            parsedBody = runCatching { gson().fromJson(messageBody, MessageBody::class.java) }.getOrNull()
            parsedFrom = messageBody
        }
        return parsedBody
    }

    /** Shows the translation that [data] holds for this text message, in [data]'s language. */
    fun updateTranslation(data: TranslateLanguageListData?) {
        val translation = data?.texts?.firstOrNull { it.msgId == messageId }?.msg ?: return
        val body = parseContent() ?: return
        body.translateMap = body.translateMap.orEmpty() + (data.language to translation)
        body.showTranslate = true
        body.toJson()?.let { messageBody = it }
    }

    /** The same message: the same server ids, or for a message not yet on the server, the same one. */
    fun isSameMessage(other: MessageContent): Boolean =
        if (messageId == 0L && other.messageId == 0L) this === other
        else messageId == other.messageId && official1V1MessageId == other.official1V1MessageId

    companion object {
        /** A message with [body] that [sender] sent now, shown before the server holds it. */
        fun createSent(body: String, sender: Long): MessageContent =
            MessageContent(messageBody = body, messageTime = System.currentTimeMillis(), sender = sender)

        /** A message with [body] that only this device shows, as the current user's. */
        fun createLocal(body: String): MessageContent =
            MessageContent(messageBody = body, messageTime = System.currentTimeMillis(), sender = ProfileModule.getCurrentUid(), isLocal = true)
    }
}
