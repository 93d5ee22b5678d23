package com.lanlatix.weparty.couple.data

/** One reward item of a couple ranking: its picture, the count text and the count. */
class CpRankingReward(
    val rewardResourceUrl: String? = null,
    val countDesc: String? = null,
    val num: Int = 0,
)
