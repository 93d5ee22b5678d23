/*
 * Holds one family season reward read by Gson; isDurationReward turns the integer durationReward
 * flag into a Boolean.
 */
package family

import com.google.gson.annotations.SerializedName

/**
 * Only isDuration equal to 1 counts as limited-time; 0 or any other number gives false.
 */
data class FamilySeasonReward(
    @SerializedName("rewardType")
    val rewardType: Int,
    @SerializedName("img")
    val img: String,
    @SerializedName("rewardValue")
    val rewardValue: Int,
    @SerializedName("durationReward")
    val isDuration: Int,
    @SerializedName("rewardNum")
    val rewardNum: Int,
    @SerializedName("dynamicImg")
    val dynamicImg: String?,
    @SerializedName("showExtra")
    val showExtra: Int,
) {
    /**
     * 是否是限时道具
     */
    fun isDurationReward(): Boolean = isDuration == 1
}
