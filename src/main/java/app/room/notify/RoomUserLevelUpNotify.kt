/*
 * Models a level-up notice for a user in a room, with value equality and hashing over its sequence
 * id, uid and user info.
 */
package app.room.notify

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

/**
 * 房间内用户升级通知
 */
class RoomUserLevelUpNotify(@SerializedName(value = "seqid") val seqId: Long = System.currentTimeMillis(), @SerializedName(value = "uid") val uid: Long, @SerializedName(value = "userInfo") val userInfo: UserInfo) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomUserLevelUpNotify) return false

        // When seqId is not passed it defaults to System.currentTimeMillis(), so two notices built
        // for the same uid and userInfo are equal only if they share a millisecond or are given
        // the same seqId.
        if (seqId != other.seqId) return false
        if (uid != other.uid) return false
        if (userInfo != other.userInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seqId.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + userInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoomUserLevelUpNotify(seqId=$seqId, uid=$uid, userInfo=$userInfo)"
    }
}
