/*
 * Carries the rewards a new user received as chat content. It is matched by the user's uid and the
 * reward list.
 */
package chat.content

import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.chat.data.MessageType

/** A new user received the new-user gift's rewards. */
class NewUserGiftMessage(
    val userInfo: UserInfo,
    val rewards: List<RewardDetailData>,
) : Content(MessageType.NEW_USER_GIFT) {
    /**
     * Lists compare element by element in order, so the same rewards in a different order do not
     * match.
     */
    override fun isSameContent(content: Content?): Boolean =
        content is NewUserGiftMessage && userInfo.uid == content.userInfo.uid && rewards == content.rewards

    /**
     * An empty reward list makes the content invalid.
     */
    override fun isValid(): Boolean = rewards.isNotEmpty()
}
