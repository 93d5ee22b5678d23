package entity

/**
 * One stored private message: a row of message_table, kept per signed-in user ([uid]).
 */
data class MessageEntity(
    val id: String,
    val uid: Long,
    val sid: String,
    val messageId: Long,
    val official1V1MessageId: Long,
    val body: String,
    val messageTime: Long,
    val sender: Long
) {
    /** The table's primary key. */
    val primaryKey: String get() = id

    object IdGenerator {
        fun generateId(sessionId: String, messageId: Long, official1V1MessageId: Long, uid: Long): String =
            "${uid}_${sessionId}_${messageId}_$official1V1MessageId"
    }
}
