/*
 * Gson-mapped rewards for one rocket level, holding rank-based reward lists plus an optional list
 * of limited-time gifts; the property limitGifts reads the JSON key activityGiftInfos and is
 * nullable.
 */
package app.rocket.model

import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class RocketRewardInfo(

    /**
     * 等级
     */
    @SerializedName("level")
    val level: Int,

    @SerializedName("rankInfo")
    val rankInfo: List<RocketRankRewardInfo>,

    /**
     * 限时礼物列表
     */
    @GsonNullable
    @SerializedName("activityGiftInfos")
    val limitGifts: List<RoomLimitTimeGiftData>? = null,
)
