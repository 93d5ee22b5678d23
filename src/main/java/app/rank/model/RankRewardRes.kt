/*
 * Holds a reward response read by Gson, made of a remainingTime and three optional reward lists,
 * each mapped from the key in its annotation. Equality compares all four fields, and the lists are
 * compared element by element through their own equals.
 */
package app.rank.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

class RankRewardRes(
    @SerializedName("remainingTime")
    val remainingTime: Long,
    @SerializedName("topPartyRewards")
    @GsonNullable
    val topPartyRewards: List<RankRewardItem>?,
    @SerializedName("topGiferRewards")
    @GsonNullable
    val topGiferRewards: List<RankRewardItem>?,
    @SerializedName("topStarRewards")
    @GsonNullable
    val topStarRewards: List<RankRewardItem>?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankRewardRes) return false

        if (remainingTime != other.remainingTime) return false
        if (topPartyRewards != other.topPartyRewards) return false
        if (topGiferRewards != other.topGiferRewards) return false
        if (topStarRewards != other.topStarRewards) return false

        return true
    }

    override fun hashCode(): Int {
        // remainingTime is a Long, so its hashCode folds the high and low 32 bits together, and
        // each null list adds 0 to the fold.
        var result = remainingTime.hashCode()
        result = 31 * result + (topPartyRewards?.hashCode() ?: 0)
        result = 31 * result + (topGiferRewards?.hashCode() ?: 0)
        result = 31 * result + (topStarRewards?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RankRewardRes(remainingTime=$remainingTime, topPartyRewards=$topPartyRewards, topGiferRewards=$topGiferRewards, topStarRewards=$topStarRewards)"
    }
}
