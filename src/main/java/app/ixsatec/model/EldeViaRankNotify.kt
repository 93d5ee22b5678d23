/*
 * Gson model of a room rank notification, with the JSON key "micUserValueStat" mapped onto
 * rankMap, a map from string keys to EldeViaRankData.
 */
package app.ixsatec.model

import com.google.gson.annotations.SerializedName

class EldeViaRankNotify(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("currencyType")
    val currencyType: Int,
    @SerializedName("micUserValueStat")
    val rankMap: Map<String, EldeViaRankData>,
    @SerializedName("ts")
    val ts: Long
) {
    /**
     * This empty companion lets other code declare extensions callable as EldeViaRankNotify.name.
     */
    companion object;

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EldeViaRankNotify) return false

        if (roomId != other.roomId) return false
        if (currencyType != other.currencyType) return false
        // Map equality compares key-value pairs, so two notifications with the same entries in a
        // different insertion order are equal; each entry is compared with EldeViaRankData's own
        // equals.
        if (rankMap != other.rankMap) return false
        if (ts != other.ts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = roomId.hashCode()
        // currencyType is an Int and serves as its own hash; the 31-multiply chain keeps the order
        // of fields significant.
        result = 31 * result + currencyType
        result = 31 * result + rankMap.hashCode()
        result = 31 * result + ts.hashCode()
        return result
    }

    override fun toString(): String {
        return "EldeViaRankNotify(roomId=$roomId, currencyType=$currencyType, rankMap=$rankMap, ts=$ts)"
    }
}
