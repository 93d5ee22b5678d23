/*
 * Gson-mapped reward entry for one ranking position, listing the RewardDetailData items granted at
 * that rank.
 */
package app.rocket.model

import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.google.gson.annotations.SerializedName

data class RocketRankRewardInfo(

    /**
     * 排名
     */
    @SerializedName("rank")
    val rank: Int,

    /**
     * 奖励
     */
    @SerializedName("rewards")
    val rewards: List<RewardDetailData>
)
