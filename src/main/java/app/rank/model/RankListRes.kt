/*
 * Models a rank board response parsed with Gson: board info, ranked entries, the user's own entry,
 * a score type and optional CP board lists.
 */
package app.rank.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * rankList and mineRankInfo map the JSON keys boardRankInfos and userRankInfo, so property names
 * differ from the wire keys.
 */
data class RankListRes(
    @SerializedName("boardInfo") val boardInfo: BoardInfo,
    @SerializedName("boardRankInfos") val rankList: List<RankListItemData>,
    @SerializedName("userRankInfo") @GsonNullable val mineRankInfo: RankListItemData? = null,
    @SerializedName("scoreType") val scoreType: Int,
    // CP类型榜单数据
    @SerializedName("cpBoardRankInfos") @GsonNullable val cpRankList: List<CpRankInfo>? = null,
    @SerializedName("cpUserRankInfo") @GsonNullable val cpUserRankInfo: CpRankInfo? = null
)
