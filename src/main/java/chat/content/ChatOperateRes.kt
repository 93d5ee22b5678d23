/*
 * Holds a room's chat settings as read from JSON: the room id, whether text is switched on,
 * whether the user is muted, a numeric public-screen value and whether the room is official. It is
 * plain data with no Content type. equals, hashCode and toString cover all five fields, and
 * because roomId and textSwitchStatus are private, outside code sees them only through these three
 * methods.
 */
package chat.content

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

class ChatOperateRes(
    @Must
    @SerializedName("roomId")
    private val roomId: Long,
    @SerializedName("textSwitchStatus")
    private val textSwitchStatus: Boolean = true,   // 房间开注状态
    @SerializedName("textMuteStatus")
    val textMuteStatus: Boolean = false,
    @SerializedName("textSwitchValue")
    val textSwitchValue: Int,               // 房间公屏状态
    @SerializedName("officialRoom")
    val officialRoom: Boolean
) {
    override fun toString(): String {
        // Prints textSwitchStatus under the label roomOpen and textMuteStatus under the label
        // userMute.
        return "ChatOperateRes(roomId=$roomId, roomOpen=$textSwitchStatus, userMute=$textMuteStatus, textSwitchValue=$textSwitchValue, officialRoom=$officialRoom)"
    }

    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + (if (textSwitchStatus) 1 else 0)
        result = 31 * result + (if (textMuteStatus) 1 else 0)
        result = 31 * result + textSwitchValue
        result = 31 * result + (if (officialRoom) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatOperateRes) return false
        if (roomId != other.roomId) return false
        if (textSwitchStatus != other.textSwitchStatus) return false
        if (textMuteStatus != other.textMuteStatus) return false
        if (textSwitchValue != other.textSwitchValue) return false
        if (officialRoom != other.officialRoom) return false
        return true
    }

}
