package app.im.session

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * lastRewardTime is a non-null Long, so unlike activityName it can never hold null.
 */
data class UnreadActivityRewardInfo(
    @SerializedName("unreadCount")
    val unreadCount: Int,
    @SerializedName("lastRewardTime")
    @GsonNullable
    val lastRewardTime: Long,
    @SerializedName("activityName")
    @GsonNullable
    val activityName: String?,
) {
    /** The same unread rewards as [other]: their count and the time of the latest. */
    fun isSameSessionKey(other: UnreadActivityRewardInfo): Boolean =
        unreadCount == other.unreadCount && lastRewardTime == other.lastRewardTime
}
