/*
 * Holds one cp ranking entry as read by Gson from the keys named in its annotations, and also
 * serves as a RankItem row in built rank lists. boardRankInfos, intimacyId and ringGoodsInfo may
 * be absent and default to null, while the four Int scores must be given. equals, hashCode and
 * toString are written by hand over all seven constructor fields and leave out the inherited
 * showDiamond and showCountryFlag flags.
 */
package app.rank.model

import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * cp榜单用的RankInfo
 */
class CpRankInfo(
    @SerializedName("boardRankInfos")
    @GsonNullable
    val boardRankInfos: List<RankListItemData>? = null,
    @SerializedName("intimacyId")
    @GsonNullable
    val intimacyId:String? = null,
    @SerializedName("rankScore")
    val rankScore:Int,
    @SerializedName("rankScoreGap")
    val rankScoreGap:Int,
    @SerializedName("scoreType")
    val scoreType:Int,
    @SerializedName("userRank")
    var userRank:Int,
    @SerializedName("ringGoodsInfo")
    @GsonNullable
    val ringGoodsInfo: StoreGoodsInfo? = null
) : RankItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CpRankInfo) return false

        if (boardRankInfos != other.boardRankInfos) return false
        if (intimacyId != other.intimacyId) return false
        if (rankScore != other.rankScore) return false
        if (rankScoreGap != other.rankScoreGap) return false
        if (scoreType != other.scoreType) return false
        // userRank is mutable and buildCpRankList rewrites it, so a rewrite changes this result
        // and hashCode, and an entry already held in a hash-based set or map would then sit under
        // a stale hash.
        if (userRank != other.userRank) return false
        if (ringGoodsInfo != other.ringGoodsInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = boardRankInfos?.hashCode() ?: 0
        result = 31 * result + (intimacyId?.hashCode() ?: 0)
        result = 31 * result + rankScore
        result = 31 * result + rankScoreGap
        result = 31 * result + scoreType
        result = 31 * result + userRank
        result = 31 * result + (ringGoodsInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CpRankInfo(boardRankInfos=$boardRankInfos, intimacyId=$intimacyId, rankScore=$rankScore, rankScoreGap=$rankScoreGap, scoreType=$scoreType, userRank=$userRank, ringGoodsInfo=$ringGoodsInfo)"
    }

    /**
     * Returns null when ringGoodsInfo is null, otherwise the resUrl that goods info carries.
     */
    fun getRingGoodsResUrl(): String? {
        return ringGoodsInfo?.resUrl
    }
}
