package family

import com.google.gson.annotations.SerializedName

/**
 * 家族排行榜请求数据类
 */
data class FamilyRankReq(
    @SerializedName("boardDate")
    val boardDate: String,
    @SerializedName("seasonId")
    val seasonId: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("familyId")
    val familyId: Long? = null,
    @SerializedName("topNum")
    val topNum: Int? = null,
    @SerializedName("needTopMemberInfo")
    val needTopMemberInfo: Boolean? = false,
)
