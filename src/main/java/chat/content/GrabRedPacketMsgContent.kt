/*
 * Notifies the result of grabbing a red packet, naming the sender and the grabber by uid, with
 * optional user info for each. Sameness looks only at the two uids, while equals and hashCode also
 * take the user info into account. Two messages about one grab with different info therefore count
 * as the same content but are not equal.
 */
package chat.content

import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.module.room.data.RoomUserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * 抢红包结果的通知消息
 */
class GrabRedPacketMsgContent(
    @SerializedName("senderUid")
    val senderUid: Long,
    @SerializedName("grabUid")
    val grabUid: Long,
    @SerializedName("graberUserInfo")
    @GsonNullable
    val graberUserInfo: RoomUserInfo? = null,
    @SerializedName("senderUserInfo")
    @GsonNullable
    val senderUserInfo: RoomUserInfo? = null,
) : Content(MessageType.GRAB_RED_PACKET_RESULT) {
    override fun isSameContent(content: Content?): Boolean {
        if (content !is GrabRedPacketMsgContent) return false
        return type == content.type && senderUid == content.senderUid && grabUid == content.grabUid
    }

    // 是否是一条有效的消息
    override fun isValid(): Boolean {
        // Both uids must be nonzero, and negative values still pass; senderUid 5 with grabUid 0 is
        // invalid.
        return senderUid != 0L && grabUid != 0L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GrabRedPacketMsgContent) return false

        if (senderUid != other.senderUid) return false
        if (grabUid != other.grabUid) return false
        if (graberUserInfo != other.graberUserInfo) return false
        if (senderUserInfo != other.senderUserInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = senderUid.hashCode()
        result = 31 * result + grabUid.hashCode()
        // Absent user info hashes as 0, matching equals, where two nulls count as equal.
        result = 31 * result + (graberUserInfo?.hashCode() ?: 0)
        result = 31 * result + (senderUserInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GrabRedPacketMsgContent(senderUid='$senderUid', grabUid:'$grabUid') ${super.toString()}"
    }

}
