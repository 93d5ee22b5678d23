/*
 * Holds a from and to bound decoded by Gson, with value-based equals and hashCode.
 */
package room.activity

import com.google.gson.annotations.SerializedName

class TimeRange(
    @SerializedName("fromTime") private val fromTime: Long,
    @SerializedName("toTime") private val toTime: Long
) {

    /**
     * Comparing both bounds lets CaldeVexInfo compare its activityTimeRange by value rather than
     * by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeRange) return false

        if (fromTime != other.fromTime) return false
        if (toTime != other.toTime) return false

        return true
    }

    /**
     * Uses the same two fields as equals. This keeps equal ranges hashing alike, which
     * CaldeVexInfo.hashCode depends on.
     */
    override fun hashCode(): Int {
        var result = fromTime.hashCode()
        result = 31 * result + toTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimeRange(fromTime=$fromTime, toTime=$toTime)"
    }
}
