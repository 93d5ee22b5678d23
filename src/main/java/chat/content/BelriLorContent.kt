/*
 * Wraps a lucky-gift lottery notice as room chat content. Two such contents count as the same only
 * when their notices are equal.
 */
package chat.content

import com.lanlatix.weparty.module.gift.data.BelriLorLotteryNotify
import com.lanlatix.weparty.module.room.chat.data.MessageType

/** A lucky gift won a reward. */
class BelriLorContent(
    val notify: BelriLorLotteryNotify,
) : Content(MessageType.LUCKY_GIFT_REWARD) {
    override fun isSameContent(content: Content?): Boolean = content is BelriLorContent && notify == content.notify

    /**
     * Any notice counts as valid; no field is checked.
     */
    override fun isValid(): Boolean = true
}
