/*
 * Holds one sent-gift event for the room chat and decides when two such events match and when one
 * counts as valid.
 */
package chat.content

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.google.gson.annotations.SerializedName

/** A sent gift in the room chat: who sent how many of which gift to whom. */
class GiftMessageContent(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("sender")
    val sender: UserInfo,
    @SerializedName("receiver")
    val receiver: UserInfo,
    @SerializedName("giftImageUrl")
    val giftImageUrl: String,
    @SerializedName("giftCount")
    val giftCount: Int,
) : Content(MessageType.SEND_GIFT) {
    /**
     * Compares sender and receiver uids, the gift image and the count. roomId is not compared, so
     * the same gift sent in two rooms matches.
     */
    override fun isSameContent(content: Content?): Boolean {
        if (content !is GiftMessageContent) return false
        return sender.uid == content.sender.uid && receiver.uid == content.receiver.uid &&
            giftImageUrl == content.giftImageUrl && giftCount == content.giftCount
    }

    /**
     * A count of zero or less is invalid; for example, a giftCount of 0 fails this check.
     */
    override fun isValid(): Boolean = giftCount > 0
}
