/*
 * Gson-mapped payload naming the winning user of a daily recharge reward broadcast.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

/**
 * uid is read-only, while nickName and avatar are var and can be reassigned after parsing.
 */
data class DailyRechargeRewardBroadcastNotify(
    /**
     * 中奖人uid
     */
    @SerializedName("uid")
    val uid:Long,
    @SerializedName("nickName")
    var nickName:String,
    @SerializedName("avatar")
    var avatar:String
)
