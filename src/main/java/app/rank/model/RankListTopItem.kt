/*
 * Rank list row that bundles the top entries with a rankType, compared by content in
 * contentsTheSame and by value in equals.
 */
package app.rank.model

class RankListTopItem(
    val rankType: Int,
    val listRankTopData: List<RankListItemData>? = null
) : RankItem() {

    override fun contentsTheSame(other: RankItem): Boolean {
        if (other !is RankListTopItem) return false
        // Each entry is compared by its own content check, which also sees a new avatar, icons,
        // rank or star count.
        val newList = other.listRankTopData
        // The sizes must match, so null against null passes while null against an empty list
        // fails; unlike equals, this check does not compare rankType.
        return newList?.size == listRankTopData?.size &&
            listRankTopData.orEmpty().zip(newList.orEmpty()).all { (old, new) -> old.contentsTheSame(new) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankListTopItem) return false

        if (rankType != other.rankType) return false
        if (listRankTopData != other.listRankTopData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rankType
        result = 31 * result + (listRankTopData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RankListTopItemData(rankType=$rankType, listRankTopData=$listRankTopData)"
    }
}
