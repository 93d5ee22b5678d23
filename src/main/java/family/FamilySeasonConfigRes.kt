/*
 * Holds a family season's id, start and end times, hidden-reward flag and reward levels, read by
 * Gson.
 */
package family

import com.google.gson.annotations.SerializedName

/**
 * Property rewardLevels reads JSON key packageConfigList, so keep the annotation when renaming.
 */
data class FamilySeasonConfigRes(
    @SerializedName("seasonId")
    val seasonId: Int,
    @SerializedName("startTime")
    val startTime: Long,
    @SerializedName("endTime")
    val endTime: Long,
    @SerializedName("showHiddenReward")
    val showHiddenReward: Boolean,
    @SerializedName("packageConfigList")
    val rewardLevels: List<FamilySeasonRewardLevelConfig>
)
