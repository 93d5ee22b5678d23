/*
 * Gson-mapped payload for a dragon-tiger fight reward: the coin amount, the rewarded user's uid,
 * name and image URL, and a seqId.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

data class DragonTigerFightRewardNotify(
    @SerializedName("rewardCoin") val rewardCoin: Int,
    @SerializedName("rewardUid") val rewardUid: Long,
    @SerializedName("rewardUidImgUrl") val rewardUidImgUrl: String,
    @SerializedName("rewardUidName") val rewardUidName: String,
    @SerializedName("seqId") val seqId: Long,
)
