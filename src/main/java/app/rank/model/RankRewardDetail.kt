/*
 * Wraps a single RankRewardItem as a RankListBase row, so equality and hash follow that item
 * alone.
 */
package app.rank.model

class RankRewardDetail(
    val rewardItem: RankRewardItem
) : RankListBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankRewardDetail) return false

        if (rewardItem != other.rewardItem) return false

        return true
    }

    override fun hashCode(): Int {
        return rewardItem.hashCode()
    }

    override fun toString(): String {
        return "RankRewardDetailData(rewardItem=$rewardItem)"
    }
}
