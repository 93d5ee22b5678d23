/*
 * One reward history entry decoded by Gson: creation time, the room id from roomid, a rank, and
 * the list of RewardDetailData items attached to it.
 */
package app.rocket.data

import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.google.gson.annotations.SerializedName

data class RocketRewardRecord(
        @SerializedName("createTime")
        val createTime: Long,
        @SerializedName("roomid")
        val roomId: Long,
        @SerializedName("rank")
        val rank: Int,
        @SerializedName("rewards")
        val rewards: List<RewardDetailData>
)
