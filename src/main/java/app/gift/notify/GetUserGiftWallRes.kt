/*
 * Gson-mapped response that pairs a sequence id with a list of gift entries and compares by value
 * over both fields.
 */
package app.gift.notify

import com.google.gson.annotations.SerializedName

class GetUserGiftWallRes(
    @SerializedName("seqId")
    val seqId: Long,
    @SerializedName("userGiftWall")
    val userGiftWall: List<UserGiftInfo>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetUserGiftWallRes) return false
        if (seqId != other.seqId) return false
        if (userGiftWall != other.userGiftWall) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier combine; for example, seqId 5 with an empty list gives 31*5 + 1
     * = 156.
     */
    override fun hashCode(): Int {
        var result = seqId.hashCode()
        result = 31 * result + userGiftWall.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetUserGiftWallRes(seqId=$seqId, userGiftWall=$userGiftWall)"
    }

}
