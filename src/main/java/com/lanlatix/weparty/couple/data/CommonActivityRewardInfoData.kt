/*
 * One dated reward entry with a source text and optional reward items.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * rewardItemList may be null, so callers must check it.
 */
data class CommonActivityRewardInfoData(
    @SerializedName("date")
    val date: Long,
    @SerializedName("rewardSourceContent")
    val rewardSourceContent: String,
    @GsonNullable
    @SerializedName("rewardItemList")
    val rewardItemList: List<CpRankingReward>? = null
)
