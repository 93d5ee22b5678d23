package family

import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.google.gson.annotations.SerializedName

/**
 * 家族排名奖励信息数据类
 */
data class FamilyRewardInfo(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("coins")
    val coins: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("packageId")
    val packageId: Long,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("rewards")
    val rewards: List<RewardDetailData>
)
