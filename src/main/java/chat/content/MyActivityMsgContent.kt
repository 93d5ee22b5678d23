/*
 * Wraps one activity status as the MY_ACTIVITY message body. Sameness, equality and hashing all
 * defer to the wrapped status object, and validity depends only on its id.
 */
package chat.content

import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.google.gson.annotations.SerializedName

/**
 * 我的活动消息
 */
class MyActivityMsgContent(
    @SerializedName("activityStatusInfo")
    val activityStatusInfo: PartyActivityStatusInfo
) : Content(MessageType.MY_ACTIVITY) {
    override fun isSameContent(content: Content?): Boolean {
        if (content !is MyActivityMsgContent) return false
        // Unlike the other bodies, the whole status object decides sameness, so any change in it
        // makes a new content.
        return type == content.type && activityStatusInfo == content.activityStatusInfo
    }

    // 是否是一条有效的消息
    override fun isValid(): Boolean {
        // An activity id of 0 (or none) makes the message invalid. Negative ids pass.
        return (activityStatusInfo.activityId.toLongOrNull() ?: 0L) != 0L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyActivityMsgContent) return false
        if (activityStatusInfo != other.activityStatusInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the status object's own hash, consistent with equals, which compares only that
        // object.
        return activityStatusInfo.hashCode()
    }

    override fun toString(): String {
        return "MyActivityMsgContent(activityStatusInfo:$activityStatusInfo) ${super.toString()}"
    }

}
