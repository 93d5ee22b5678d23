package family

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.family.data.FamilyRankInfo

/**
 * family/getFamilyInfoDetail: the family with its place and the top families of the day, week and
 * month boards; [value] is its experience this month.
 */
class FamilyDetailInfo(
    info: FamilyInfo? = null,
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("value") val value: Long = 0,
    @SerializedName("dayRanks") val dayRanks: List<FamilyRankInfo>? = null,
    @SerializedName("weekRanks") val weekRanks: List<FamilyRankInfo>? = null,
    @SerializedName("monthRanks") val monthRanks: List<FamilyRankInfo>? = null,
) {
    @SerializedName("familyInfo")
    val familyInfo: FamilyInfo? = info
}
