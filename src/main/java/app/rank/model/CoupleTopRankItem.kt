/*
 * Rank-list item holding the top couple records for one rank type. contentsTheSame looks only at
 * the list, while equals and hashCode also include rankType.
 */
package app.rank.model

class CoupleTopRankItem(
    val rankType: Int,
    val listRankCoupleTopData: List<CpRankInfo>? = null
): RankItem() {

    /**
     * Items of any other subclass never match here. Two null lists count as the same content.
     */
    override fun contentsTheSame(other: RankItem): Boolean {
        if(other !is CoupleTopRankItem) return false
        return other.listRankCoupleTopData == listRankCoupleTopData
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoupleTopRankItem) return false
        if (rankType != other.rankType) return false
        if (listRankCoupleTopData != other.listRankCoupleTopData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rankType
        result = 31 * result + (listRankCoupleTopData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RankListCoupleTopItemData(rankType=$rankType, listRankCoupleTopData=$listRankCoupleTopData)"
    }

}
