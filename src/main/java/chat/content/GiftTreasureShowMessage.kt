package chat.content

import com.lanlatix.weparty.module.room.chat.data.MessageType

/** The room chat's message that a gift treasure shows; no view reads its fields. */
class GiftTreasureShowMessage : Content(MessageType.GIFT_TREASURE_SHOW) {
    override fun isSameContent(content: Content?): Boolean = content is GiftTreasureShowMessage

    override fun isValid(): Boolean = true
}
