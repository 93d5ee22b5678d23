package chat.content

import com.lanlatix.weparty.module.room.chat.data.MessageType

/** The room chat's message that a gift treasure was grabbed; no view reads its fields. */
class GrabGiftTreasureMessage : Content(MessageType.GRAB_GIFT_TREASURE) {
    override fun isSameContent(content: Content?): Boolean = content is GrabGiftTreasureMessage

    override fun isValid(): Boolean = true
}
