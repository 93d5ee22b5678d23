/*
 * Describes one uid's level change from preLevel to curLevel; the JSON key crrLevel fills
 * curLevel, and rewardItems may be null.
 */
package app.level

import com.lanlatix.weparty.module.level.data.UserLevelConfigRewardData
import com.google.gson.annotations.SerializedName

/**
 * seqId defaults to current epoch milliseconds only when Kotlin callers omit it.
 */
data class ServerLevelUpgradeNotify(
    @SerializedName("seqid")
    val seqId: Long = System.currentTimeMillis(),
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("preLevel")
    val preLevel: Int,
    @SerializedName("crrLevel")
    val curLevel: Int,
    @SerializedName("issueReward")
    val issueReward: Int,
    @SerializedName("rewardItems")
    val rewardItems: List<UserLevelConfigRewardData>?,
)
