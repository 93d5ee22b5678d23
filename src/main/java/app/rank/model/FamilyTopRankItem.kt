/*
 * Rank-list item holding the top family records for one rank type, following the same equality
 * scheme as the couple item but with FamilyRankInfo elements.
 */
package app.rank.model

import com.lanlatix.weparty.module.family.data.FamilyRankInfo

class FamilyTopRankItem(
    val rankType: Int,
    val listRankTopData: List<FamilyRankInfo>? = null
): RankItem() {

    /**
     * Ignores rankType: two items with different types but equal lists report the same contents,
     * even though equals returns false for them.
     */
    override fun contentsTheSame(other: RankItem): Boolean {
        if(other !is FamilyTopRankItem) return false
        return other.listRankTopData == listRankTopData
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FamilyTopRankItem) return false
        if (rankType != other.rankType) return false
        if (listRankTopData != other.listRankTopData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rankType
        // A null list adds 0 to the hash, which keeps the hash consistent with equals treating two
        // null lists as equal.
        result = 31 * result + (listRankTopData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RankListFamilyTopItemData(rankType=$rankType, listRankTopData=$listRankTopData)"
    }

}
