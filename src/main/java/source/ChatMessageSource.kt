package source

import android.text.Editable
import app.room.notify.AtMeMessage
import chat.content.ChatMessage

/** The joined room's chat messages: what arrived, what the user is typing, the latest @-me. */
interface ChatMessageSource {
    fun onRoomIn(roomId: Long?)
    fun onMessagesReceived(msgList: List<ChatMessage>)
    fun addMessage(msg: ChatMessage)
    fun updateMessage(message: ChatMessage)
    fun onHistoryInputChanged(input: Editable?)
    suspend fun getMessages(): List<ChatMessage>
    fun getAtMeMessage(): AtMeMessage?
    fun getHistoryInput(): Editable?
}
