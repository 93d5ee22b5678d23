package app.im.session

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/** One activity's reward that the officials gave the user: the activity, when, and the items. */
data class ActivityRewardInfo(
    @GsonNullable
    @SerializedName("activityName")
    val activityName: String?,
    @SerializedName("rewardTime")
    val rewardTime: Long,
    @SerializedName("rewardList")
    val rewardList: List<ActivityRewardItem>,
)
