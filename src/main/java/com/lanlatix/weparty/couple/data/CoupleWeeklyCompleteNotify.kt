package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/** The socket's URI_CP_WEEKLY_TASK_COMPLETE_NOTIFY: the couple's weekly task is done; its text and rewards. */
class CoupleWeeklyCompleteNotify(
    @SerializedName("content") val content: String? = null,
    @GsonNullable @SerializedName("rewardItems") val rewardItems: List<CpRankingReward?>? = null,
)
