/*
 * Gson-mapped friend relationship entry: the wrapped user plus timestamp, status code, online
 * flag, unread and in-game flags, with value equality over all six fields.
 */
package app.friend.model

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

class RelationshipItem(
    @GsonNullable
    @SerializedName("userInfo")
    val userInfo: UserInfo?,

    @SerializedName("ts")
    val ts: Long,

    @SerializedName("status")
    var status: Int,

    @SerializedName("online")
    val online: Int,

    @SerializedName("unread")
    val unread: Boolean,

    @SerializedName("inGame")
    var inGame: Boolean
) {

    /**
     * Only the value 1 counts as online; 0 or any other code reads as offline.
     */
    fun isOnline() = online == 1

    /**
     * Because status and inGame are mutable, changing them after an item has gone into a
     * hash-based collection changes its equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelationshipItem) return false

        if (userInfo != other.userInfo) return false
        if (ts != other.ts) return false
        if (status != other.status) return false
        if (online != other.online) return false
        if (unread != other.unread) return false
        if (inGame != other.inGame) return false

        return true
    }

    override fun hashCode(): Int {
        // A null userInfo contributes 0; each later field is folded in as 31 * result + field,
        // with booleans as 1 or 0.
        var result = userInfo?.hashCode() ?: 0
        result = 31 * result + ts.hashCode()
        result = 31 * result + status
        result = 31 * result + online
        result = 31 * result + (if (unread) 1 else 0)
        result = 31 * result + (if (inGame) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RelationshipItem(userInfo=$userInfo, ts=$ts, status=$status, online=$online, unread=$unread, inGame=$inGame)"
    }
}
