/*
 * Presents a user's profile as a MessageContent so it can appear among messages, carrying the uid,
 * labels, an optional room id and user info. messageTime is overridden to read the private
 * profileMessageTime instead of the value stored by the base class. Both start from the same
 * constructor argument.
 */
package app.im.session

import app.labels.UserLabel
import com.lanlatix.frame.data.json.GsonExtKt
import com.lanlatix.weparty.module.profile.data.UserInfo
import message.MessageBody

/**
 * The base MessageContent gets message ids 0 and, as body, the JSON of
 * MessageBody.fromType(-2), or "" when toJson returns null.
 */
class ProfileMessageContent(
    var uid: Long,
    var tags: List<UserLabel> = emptyList(),
    var roomId: Long? = null,
    var userInfo: UserInfo? = null,
    private var profileMessageTime: Long
) : MessageContent(
    messageId = 0,
    official1V1MessageId = 0,
    messageBody = GsonExtKt.toJson(MessageBody.fromType(-2)) ?: "",
    messageTime = profileMessageTime,
    0,
    false
) {

    override val messageTime: Long get() {
        return profileMessageTime
    }

    /**
     * Compares only the five profile fields and ignores inherited message state. Two profiles with
     * the same uid, labels, room, user info and time are therefore equal, and hashCode uses those
     * same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileMessageContent) return false
        if (uid != other.uid) return false
        if (tags != other.tags) return false
        if (roomId != other.roomId) return false
        if (userInfo != other.userInfo) return false
        if (profileMessageTime != other.profileMessageTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + profileMessageTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileMessageContent(uid=$uid, tags=$tags, roomId=$roomId, userInfo=$userInfo, messageTime=$profileMessageTime)"
    }
}
