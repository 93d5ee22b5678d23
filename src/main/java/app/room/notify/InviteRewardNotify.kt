/*
 * Invite reward notification parsed by Gson.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

/**
 * seqId and rewardUid are private yet still take part in the data class equals and hashCode.
 */
data class InviteRewardNotify(
    @SerializedName("seqId") private val seqId: Long,
    @SerializedName("rewardUid") private val rewardUid: Long,
    @SerializedName("rewardUidName") val rewardUidName: String,
    @SerializedName("rewardUidImgUrl") val rewardUidImgUrl: String,
    @SerializedName("rewardCoin") val rewardCoin: Int,                      // 奖励金币
    @SerializedName("type") val type: Int
) : Notification
