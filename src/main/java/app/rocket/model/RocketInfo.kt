/*
 * Gson-mapped rocket state with the current level and value, a show flag, a coin amount per level,
 * the reward data per level and the weekly ranking list, each property bound to its JSON key by
 * SerializedName.
 */
package app.rocket.model

import app.rocket.data.RocketKingUserInfo
import com.google.gson.annotations.SerializedName

data class RocketInfo(

    /**
     * 当前等级
     */
    @SerializedName("currLevel")
    val currLevel: Int,

    /**
     * 当前值
     */
    @SerializedName("currValue")
    val currValue: Long,

    /**
     * 是否展示
     */
    @SerializedName("isShow")
    val isShow: Boolean,

    /**
     * 火箭等级列表
     */
    @SerializedName("levelInfo")
    val levelInfo: List<RocketLevelInfo>,

    /**
     * 火箭等级奖励
     */
    @SerializedName("rewardInfo")
    val rewardInfo: List<RocketRewardInfo>,

    /**
     * 排行榜单
     */
    @SerializedName("weekRankInfo")
    val weekRankInfo: List<RocketKingUserInfo>,
)
