/*
 * Rank-list element carrying two Long time values, remainingTime and currentTimeS, compared and
 * hashed by value over both.
 */
package app.rank.model

class RankRewardTimeData(val remainingTime: Long, val currentTimeS: Long): RankListBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankRewardTimeData) return false
        if (remainingTime != other.remainingTime) return false
        if (currentTimeS != other.currentTimeS) return false
        return true
    }

    override fun hashCode(): Int {
        // With remainingTime 5 and currentTimeS 0 the hash is 5*31+0 = 155.
        var result = remainingTime.hashCode()
        result = 31 * result + currentTimeS.hashCode()
        return result
    }

    override fun toString(): String {
        return "RankRewardTimeData(remainingTime=$remainingTime, currentTimeS=$currentTimeS)"
    }


}
