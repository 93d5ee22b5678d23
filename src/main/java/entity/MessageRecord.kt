package entity

/** A stored message with its SQLite row id, as MessageEntityDao reads and writes it. */
data class MessageRecord(val rowId: Long, val message: MessageEntity)
