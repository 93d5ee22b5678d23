/*
 * Holds one round of a room activity decoded from JSON by Gson, and gives it value equality over
 * every field. Its time window is kept in a nested TimeRange, which has its own value equality, so
 * the equality check here can compare it directly. activityStatus and activityDuration are
 * mutable, and both take part in equals and hashCode.
 */
package room.activity

import com.google.gson.annotations.SerializedName

class CaldeVexInfo(
    @SerializedName("activityId") val activityId: Long,
    @SerializedName("activityName") private val activityName: String,
    @SerializedName("activityTag") private val activityTag: String,
    @SerializedName("activityJumpUrl") private val activityJumpUrl: String,
    @SerializedName("activityImgUrl") private val activityImgUrl: String,
    @SerializedName("activityTimeRange") private val activityTimeRange: TimeRange,
    @SerializedName("startRule") val startRule: Int,
    @SerializedName("activityStatus") var activityStatus: Int,
    @SerializedName("activityRound") private val activityRound: Int,
    @SerializedName("activityStartTime") val activityRoundStartTime: Long,
    var activityDuration: Long = 0
): RoomActivityItem {

    /**
     * Two instances are equal only when all eleven fields match, including the mutable
     * activityStatus and activityDuration, so changing either one also changes the result of
     * equality checks against other instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaldeVexInfo) return false

        if (activityId != other.activityId) return false
        if (activityName != other.activityName) return false
        if (activityTag != other.activityTag) return false
        if (activityJumpUrl != other.activityJumpUrl) return false
        if (activityImgUrl != other.activityImgUrl) return false
        // Relies on TimeRange.equals, which compares fromTime and toTime, so two separately
        // decoded but identical ranges count as equal.
        if (activityTimeRange != other.activityTimeRange) return false
        if (startRule != other.startRule) return false
        if (activityStatus != other.activityStatus) return false
        if (activityRound != other.activityRound) return false
        if (activityRoundStartTime != other.activityRoundStartTime) return false
        // activityDuration has no SerializedName and defaults to 0, so it is usually set after
        // decoding; it still counts toward equality.
        if (activityDuration != other.activityDuration) return false

        return true
    }

    /**
     * Covers the same fields as equals, so equal objects hash alike. Because two of those fields
     * are vars, changing one while the object sits in a hash-based set or map moves it to a
     * different bucket.
     */
    override fun hashCode(): Int {
        var result = activityId.hashCode()
        result = 31 * result + activityName.hashCode()
        result = 31 * result + activityTag.hashCode()
        result = 31 * result + activityJumpUrl.hashCode()
        result = 31 * result + activityImgUrl.hashCode()
        result = 31 * result + activityTimeRange.hashCode()
        result = 31 * result + startRule
        result = 31 * result + activityStatus
        result = 31 * result + activityRound
        result = 31 * result + activityRoundStartTime.hashCode()
        result = 31 * result + activityDuration.hashCode()
        return result
    }

    /**
     * The label activityRoundStartTime is the Kotlin name; the JSON key for that field is
     * activityStartTime.
     */
    override fun toString(): String {
        return "CaldeVexInfo(activityId=$activityId, activityName=$activityName, activityTag=$activityTag, " +
                "activityJumpUrl=$activityJumpUrl, activityImgUrl=$activityImgUrl, activityTimeRange=$activityTimeRange, " +
                "startRule=$startRule, activityStatus=$activityStatus, activityRound=$activityRound, " +
                "activityRoundStartTime=$activityRoundStartTime, activityDuration=$activityDuration)"
    }
}
