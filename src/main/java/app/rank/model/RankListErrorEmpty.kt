/*
 * Rank list row standing for an error or empty state, identified only by its
 * RankListErrorEmptyType, so equality and hash follow that type alone and ignore the inherited
 * display flags.
 */
package app.rank.model

import com.lanlatix.weparty.module.rank.data.RankListErrorEmptyType

class RankListErrorEmpty(
    val type: RankListErrorEmptyType
) : RankItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankListErrorEmpty) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "RankListErrorEmptyData(type=$type)"
    }
}
