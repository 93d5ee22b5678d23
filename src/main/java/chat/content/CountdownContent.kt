package chat.content

import app.gift.notify.TreasureGiftSendNotify
import com.lanlatix.weparty.module.room.chat.data.MessageType

/** A gift treasure was sent: the chat counts down [remainSeconds] until it opens. */
class CountdownContent(
    val sendNotify: TreasureGiftSendNotify,
    var remainSeconds: Long,
) : Content(MessageType.GIFT_TREASURE_SEND) {
    override fun isSameContent(content: Content?): Boolean =
        content is CountdownContent && sendNotify.id == content.sendNotify.id

    override fun isValid(): Boolean = true
}
