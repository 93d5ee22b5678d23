/*
 * Describes the system message shown when a report leads to a ban. It carries the banned user's
 * id, name and reason as the BAN_USER_BY_REPORTED body, and it supplies the sameness and validity
 * checks the Content base requires.
 */
package chat.content

import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.google.gson.annotations.SerializedName

/**
 * 举报被通过封人的系统消息
 *
 */
class BanUserByReportedMsgContent(
    @SerializedName("banUid")
    val banUid: Long,
    @SerializedName("banUserName")
    val banUserName: String?,
    @SerializedName("banReason")
    val banReason : String?
) : Content(MessageType.BAN_USER_BY_REPORTED) {
    override fun isSameContent(content: Content?): Boolean {
        if (content !is BanUserByReportedMsgContent) return false
        // Leaves out the reason, so two bans of one user under one name count as the same content
        // here even when equals tells them apart.
        return type == content.type && banUid == content.banUid && banUserName == content.banUserName
    }

    override fun isValid(): Boolean {
        // An id of 0 or below, such as -1, makes the ban message invalid.
        return banUid > 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BanUserByReportedMsgContent) return false
        if (banUid != other.banUid) return false
        if (banUserName != other.banUserName) return false
        if (banReason != other.banReason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = banUid.hashCode()
        result = 31 * result + (banUserName?.hashCode() ?: 0)
        result = 31 * result + (banReason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BanUserByReportedMsgContent(banUid:$banUid, reason:$banReason)"
    }
}
