/*
 * Holds a reward notice whose five fields map to JSON keys through Gson's SerializedName, and
 * gives it value semantics so that equality, hashing and the string form all cover the same
 * fields.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

class GameRewardNotify(
    @SerializedName(value = "seqId")
    val seqId: Long,
    @SerializedName(value = "rewardUid")
    val rewardUid: Long,
    @SerializedName(value = "rewardUidName")
    val rewardUidName: String,
    @SerializedName(value = "rewardUidImgUrl")
    val rewardUidImgUrl: String,
    @SerializedName(value = "rewardCoin")
    val rewardCoin: Int,
) : Notification {
    /**
     * Fields are compared in declaration order and the first mismatch returns false, so two
     * notices are equal only when all five fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameRewardNotify) return false

        if (seqId != other.seqId) return false
        if (rewardUid != other.rewardUid) return false
        if (rewardUidName != other.rewardUidName) return false
        if (rewardUidImgUrl != other.rewardUidImgUrl) return false
        if (rewardCoin != other.rewardCoin) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals checks, so equal notices hash alike; for two fields a
        // and b this gives 31*a.hashCode()+b.hashCode(), and Int overflow simply wraps.
        var result = seqId.hashCode()
        result = 31 * result + rewardUid.hashCode()
        result = 31 * result + rewardUidName.hashCode()
        result = 31 * result + rewardUidImgUrl.hashCode()
        result = 31 * result + rewardCoin.hashCode()
        return result
    }

    override fun toString(): String {
        return "TeenPattiRewardNotify(seqId=$seqId, rewardUid=$rewardUid, rewardUidName=$rewardUidName, rewardUidImgUrl=$rewardUidImgUrl, rewardCoin=$rewardCoin)"
    }

}
