/*
 * Carries one rank list response made of the general list, the viewer's own entry, cp lists and a
 * scoreType, with hand-written equality over those five values. The companion turns a flat list
 * into display rows. Entries up to topTrustLimit are grouped into one top-block item, and the rest
 * are appended one by one with a computed position. Both builders write flags and ranks straight
 * onto the passed-in entries, so the caller's objects are changed.
 */
package app.rank.model

import app.ui.utils.splitAtIndex
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

class RankListResult(
    val rankList: List<RankListItemData>,
    val mineRankInfo: RankListItemData? = null,
    @SerializedName("cpBoardRankInfos")
    @GsonNullable
    val cpRankList: List<CpRankInfo>? = null,
    @SerializedName("cpUserRankInfo")
    @GsonNullable
    val cpUserRankInfo: CpRankInfo? = null,
    val scoreType: Int = 0,
) {

    /**
     * Not part of equals, hashCode or toString, so results differing only here compare equal.
     */
    var visible = true

    fun isCpScoreType(): Boolean{
        // Only the value 1 counts as cp; the default 0 and every other value do not.
        return scoreType == 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankListResult) return false

        if (rankList != other.rankList) return false
        if (mineRankInfo != other.mineRankInfo) return false
        if (cpRankList != other.cpRankList) return false
        if (cpUserRankInfo != other.cpUserRankInfo) return false
        if (scoreType != other.scoreType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rankList.hashCode()
        result = 31 * result + (mineRankInfo?.hashCode() ?: 0)
        result = 31 * result + (cpRankList?.hashCode() ?: 0)
        result = 31 * result + (cpUserRankInfo?.hashCode() ?: 0)
        result = 31 * result + scoreType
        return result
    }

    override fun toString(): String {
        return "RankListResult(rankList=$rankList, mineRankInfo=$mineRankInfo, cpRankList=$cpRankList, cpUserRankInfo=$cpUserRankInfo, scoreType=$scoreType)"
    }


    companion object RankListFactory {

        /**
         * &param showDiamondFields 是否多展示一个钻石数字段
         * */
        fun buildRankList(
            rankType: Int,
            list: List<RankListItemData>,
            topTrustLimit: Int = 3,
            showDiamondFields: Boolean = false,
            showCountryFlag: Boolean = false,
        ): List<RankItem> {
            val rankData = mutableListOf<RankItem>()
            // top holds what splitAtIndex places before topTrustLimit and normal the rest; the
            // numbering below assumes normal starts right after those entries.
            val (top, normal) = list.splitAtIndex(topTrustLimit)
            // The top block is added only when top has entries, and its display flags are set on
            // the wrapper, not on the entries inside it.
            if (top.isNotEmpty()) {
                rankData += RankListTopItem(
                    rankType,
                    top
                ).apply {
                    showDiamond = showDiamondFields
                    this.showCountryFlag = showCountryFlag
                }
            }
            normal.forEachIndexed { index, rankInfo ->
                rankInfo.apply {
                    showDiamond = showDiamondFields
                    this.showCountryFlag = showCountryFlag
                    // Positions continue after the top block: with topTrustLimit 3, index 0
                    // becomes 4 and index 1 becomes 5.
                    manualRank = index + topTrustLimit + 1
                    rankSort = rankType
                    rankData += this
                }
            }
            return rankData
        }

        /**
         * cp 用的组装数据
         * */
        fun buildCpRankList(
            rankType: Int,
            list: List<CpRankInfo>,
            topTrustLimit: Int = 3,
            showDiamondFields: Boolean = false,
            showCountryFlag: Boolean = false,
        ): List<RankItem> {
            val rankData = mutableListOf<RankItem>()
            val (top, normal) = list.splitAtIndex(topTrustLimit)
            if (top.isNotEmpty()) {
                // Only showDiamond is set on this wrapper, and the top entries keep the userRank
                // they arrived with.
                rankData += CoupleTopRankItem(
                    rankType,
                    top
                ).apply {
                    showDiamond = showDiamondFields
                }
            }
            normal.forEachIndexed { index, rankInfo ->
                rankInfo.apply {
                    showDiamond = showDiamondFields
                    // Overwrites the received userRank with the position after the top block, e.g.
                    // 0 + 3 + 1 = 4 for the first entry, which also changes that entry's equals
                    // and hashCode.
                    userRank = index + topTrustLimit + 1
                    rankData += this
                }
            }
            return rankData
        }
    }

}
