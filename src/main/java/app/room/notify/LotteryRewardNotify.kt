/*
 * Lottery reward notification parsed by Gson; it has no type field.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

/**
 * seqId and rewardUid are private yet still compared by equals.
 */
data class LotteryRewardNotify (
    @SerializedName("seqId") private val seqId: Long,
    @SerializedName("rewardUid") private val rewardUid: Long,
    @SerializedName("rewardUidName") val rewardUidName: String,
    @SerializedName("rewardUidImgUrl") val rewardUidImgUrl: String,
    @SerializedName("rewardCoin") val rewardCoin: Int                      // 奖励金币
) : Notification
