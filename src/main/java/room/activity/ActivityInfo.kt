/*
 * Describes a timed room activity decoded from JSON by Gson; its only behaviour is isActive, which
 * checks the current device clock against the begin and end times.
 */
package room.activity

import com.google.gson.annotations.SerializedName

class ActivityInfo(
    @SerializedName("activityId") val activityId: Long,
    @SerializedName("activityTag") private val activityTag: String,
    @SerializedName("activityName") private val activityName: String,
    @SerializedName("activityJumpUrl") private val activityJumpUrl: String,
    @SerializedName("activityImgUrl") private val activityImgUrl: String,
    @SerializedName("timeBegin") private val timeBegin: Long,
    @SerializedName("timeEnd") private val timeEnd: Long,
    @SerializedName("activityStartRule") private val activityStartRule: Int
): RoomActivityItem {

    /**
     * Both bounds are inclusive and compared with System.currentTimeMillis, so timeBegin and
     * timeEnd are treated as epoch milliseconds; with timeBegin 1000 and timeEnd 2000, a now of
     * exactly 2000 still counts as active.
     */
    fun isActive(): Boolean {
        val now = System.currentTimeMillis()
        return timeBegin <= now && now <= timeEnd
    }
}
