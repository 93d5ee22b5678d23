/*
 * Gson-mapped reward data for a family, holding family-wide and per-user reward lists, a detail
 * list of untyped entries, and optional parent and contribution reward lists.
 */
package family

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin code, the optional lists default to null and contributeExpThreshold
 * defaults to 50.
 */
data class FamilyReward(
    @SerializedName("familyRewardInfo")
    val familyRewardInfo: List<FamilyRewardInfo>,
    @SerializedName("userRewardInfo")
    val userRewardInfo: List<FamilyRewardInfo>,
    @SerializedName("detailList")
    val detailList: ArrayList<Any>,
    @com.google.gson.annotations.GsonNullable
    @SerializedName("parentRewardInfo")
    val parentRewardInfo: List<FamilyRewardInfo>? = null,
    @com.google.gson.annotations.GsonNullable
    @SerializedName("contributeExpRewardList")
    val contributeExpRewardList: List<FamilyRewardInfo>? = null,
    @SerializedName("contributeExpThreshold")
    val contributeExpThreshold: Int = 50,
)
