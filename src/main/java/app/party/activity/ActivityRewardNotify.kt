package app.party.activity

import com.google.gson.annotations.SerializedName

/**
 * 活动奖励通知
 */
data class ActivityRewardNotify(
    @SerializedName("rewardUid")
    val rewardUid: Long,
    @SerializedName("rewardText")
    val rewardText: String
)
