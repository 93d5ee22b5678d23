/*
 * Gson-mapped response carrying the rocket reward history records and an integer read from the
 * JSON key current.
 */
package app.rocket.model

import app.rocket.data.RocketRewardRecord
import com.google.gson.annotations.SerializedName

data class RocketRewardRecordRes(

    /**
     * 历史记录
     */
    @SerializedName("records")
    val records: List<RocketRewardRecord>,

    /**
     * 当前值
     */
    @SerializedName("current")
    val current: Int,
)
