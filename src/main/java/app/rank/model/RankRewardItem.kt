/*
 * Gson-mapped reward tier bounded by minRank and maxRank, tied to a reward package id and an
 * optional list of reward details. Equality and hash use all four fields.
 */
package app.rank.model

import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * 榜单奖励
 */
class RankRewardItem (
    @SerializedName("minRank")
    val minRank: Int,
    @SerializedName("maxRank")
    val maxRank: Int,
    @SerializedName("rewardPackageId")
    val rewardPackageId: Int,
    @GsonNullable
    @SerializedName("rewardItems")
    val rewardItems: List<RewardDetailData>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankRewardItem) return false
        // Two tiers with the same bounds but a different package or different items count as
        // distinct.
        if (minRank != other.minRank) return false
        if (maxRank != other.maxRank) return false
        if (rewardPackageId != other.rewardPackageId) return false
        if (rewardItems != other.rewardItems) return false
        return true
    }

    override fun hashCode(): Int {
        var result = minRank
        result = 31 * result + maxRank
        result = 31 * result + rewardPackageId
        // A null item list hashes as 0. A non-null list hashes element by element in order, so the
        // same items in another order give a different hash.
        result = 31 * result + (rewardItems?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RankRewardItem(minRank=$minRank, maxRank=$maxRank, rewardPackageId=$rewardPackageId, rewardItems=$rewardItems)"
    }
}
