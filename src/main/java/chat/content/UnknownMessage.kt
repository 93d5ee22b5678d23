package chat.content

import com.lanlatix.weparty.module.room.chat.data.MessageType

/** A message of a type this app version does not know; it is not shown. */
class UnknownMessage : Content(MessageType.UNKNOWN) {
    override fun isSameContent(content: Content?): Boolean = content is UnknownMessage

    override fun isValid(): Boolean = false
}
