/*
 * Couples a room id with a RoomConfigInfo for sending as JSON under the keys roomId and
 * configInfo.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

class RoomConfigMsgReq(@SerializedName("roomId") val roomId: Long, @SerializedName("configInfo")val configInfo: RoomConfigInfo) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomConfigMsgReq) return false
        if (roomId != other.roomId) return false
        // Two requests match only as far as RoomConfigInfo's own equals lets their configs match,
        // and the hash likewise depends on RoomConfigInfo's hashCode.
        if (configInfo != other.configInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + configInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoomConfigMsgReq(roomId=$roomId, configInfo=$configInfo)"
    }
}
