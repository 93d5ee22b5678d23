/*
 * One rank entry deserialized by Gson: statRank may be absent, value may not, and both decide
 * equality and hash.
 */
package app.ixsatec.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

class EldeViaRankData(
    @GsonNullable
    @SerializedName("statRank")
    val statRank: Long?,
    @SerializedName("value")
    private val value: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EldeViaRankData) return false

        if (statRank != other.statRank) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null statRank contributes 0, so a null rank with value 5 hashes to 31*0+5 = 5.
        var result = statRank?.hashCode() ?: 0
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "EldeViaRankData(statRank=$statRank, value=$value)"
    }
}
