/*
 * Gson-mapped payload identifying a lottery activity winner by uid, nickname and avatar.
 */
package app.room.notify

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * adminActivityComponentConfigId is nullable and defaults to null when Kotlin code builds the
 * object without that argument.
 */
data class LotteryActivityBroadcastNotify(
    //中奖人uid
    @SerializedName("uid")
    val uid:Long,
    @SerializedName("nickName")
    var nickName:String,
    @SerializedName("avatar")
    var avatar:String,
    @GsonNullable
    @SerializedName("adminActivityComponentConfigId")
    var adminActivityComponentConfigId:Long?=null
)
