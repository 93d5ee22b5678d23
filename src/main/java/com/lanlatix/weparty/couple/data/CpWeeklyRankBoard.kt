/*
 * Weekly ranking response with ranked entries, the user's own entry and the remaining time.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * rankBoardList and selfRankInfo may be null; remainingTime has no default.
 */
data class CpWeeklyRankBoard(
    // 排行榜数组
    @GsonNullable
    @SerializedName("rankBoardList")
    val rankBoardList: List<SelfRankInfo>? = null,
    // 自己
    @GsonNullable
    @SerializedName("selfRankInfo")
    val selfRankInfo: SelfRankInfo? = null,
    // 拉榜剩余时间
    @SerializedName("remainingTime")
    val remainingTime: Long
)
