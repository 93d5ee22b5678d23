/*
 * Gson-mapped description of one season reward tier: the ranking range minRanking to maxRanking,
 * its level, the main reward list, and optional parent, contribution and top-10 reward lists.
 */
package family

import com.google.gson.annotations.SerializedName

/**
 * rewardList is read from the JSON key rewardInfoList, not from its property name, and
 * contributeExpThreshold defaults to 0 here rather than the 50 used in FamilyReward.
 */
data class FamilySeasonRewardLevelConfig(
    @SerializedName("minRanking")
    val minRanking: Int,
    @SerializedName("maxRanking")
    val maxRanking: Int,
    @SerializedName("rewardInfoList")
    val rewardList: List<FamilySeasonReward>,
    @SerializedName("level")
    val level: Int,
    @com.google.gson.annotations.GsonNullable
    @SerializedName("parentRewardInfo")
    val parentRewardInfo: List<FamilySeasonReward>? = null,
    @com.google.gson.annotations.GsonNullable
    @SerializedName("contributeExpRewardList")
    val contributeExpRewardList: List<FamilySeasonReward>? = null,
    @SerializedName("contributeExpThreshold")
    val contributeExpThreshold: Int = 0,
    @com.google.gson.annotations.GsonNullable
    @SerializedName("top10RewardInfo")
    val top10RewardInfo: List<FamilySeasonReward>? = null,
)
