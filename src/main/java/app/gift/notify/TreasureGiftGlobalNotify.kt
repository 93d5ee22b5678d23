/*
 * Gson-mapped notice describing a user (avatar, nickname, uid), a room, a sequence id and a reward
 * level, compared by value over those six properties.
 */
package app.gift.notify

import com.google.gson.annotations.SerializedName

class TreasureGiftGlobalNotify(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("seqId")
    val seqId: Long,
    @SerializedName("rewardLevel")
    val rewardLevel: Int
) {
    /**
     * Set outside the constructor and left out of equals, hashCode and toString, so two notifies
     * that differ only in timestamp are equal and hash alike; it starts at 0.
     */
    var timestamp: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TreasureGiftGlobalNotify) return false
        if (avatar != other.avatar) return false
        if (nickName != other.nickName) return false
        if (roomId != other.roomId) return false
        if (uid != other.uid) return false
        if (seqId != other.seqId) return false
        if (rewardLevel != other.rewardLevel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = avatar.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + seqId.hashCode()
        // rewardLevel is an Int and enters the hash as it is, without a hashCode call.
        result = 31 * result + rewardLevel
        return result
    }

    override fun toString(): String {
        return "TreasureGiftGlobalNotify(avatar=$avatar, nickName=$nickName, roomId=$roomId, uid=$uid, seqId=$seqId, rewardLevel=$rewardLevel)"
    }

}
