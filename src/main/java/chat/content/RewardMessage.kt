package chat.content

import com.lanlatix.weparty.module.room.chat.data.MessageType

/** The room chat's reward message; no view reads its fields. */
class RewardMessage : Content(MessageType.REWARD) {
    override fun isSameContent(content: Content?): Boolean = content is RewardMessage

    override fun isValid(): Boolean = true
}
