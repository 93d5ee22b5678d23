package im

/** A date row between a chat's messages. */
data class MessageDateItem(val time: Long)
