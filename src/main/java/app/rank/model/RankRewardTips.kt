/*
 * RankListBase row identified by one Int type, which decides equality and serves directly as the
 * hash.
 */
package app.rank.model

class RankRewardTips(
    val type:Int
) :RankListBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankRewardTips) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "RankRewardTipsData(type=$type)"
    }
}
