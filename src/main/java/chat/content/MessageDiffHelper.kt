package chat.content

/** Tells whether two chat rows are the same message (the room chat list's diff). */
object MessageDiffHelper {
    fun isSameMessage(a: ChatMessage, b: ChatMessage): Boolean = a.msgId == b.msgId
}
