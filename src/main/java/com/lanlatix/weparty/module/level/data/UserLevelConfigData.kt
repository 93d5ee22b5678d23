package com.lanlatix.weparty.module.level.data

import com.google.gson.annotations.SerializedName

/** One level of the user's level config: its rewards, whether they were taken, status 0 when they can be. */
data class UserLevelConfigData(
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("isReceived")
    val isReceived: Boolean = false,
    @SerializedName("rewards")
    val rewards: List<UserLevelConfigRewardData>? = null
)
