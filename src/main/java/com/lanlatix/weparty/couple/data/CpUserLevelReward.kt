package com.lanlatix.weparty.couple.data

/** A weekly couple reward level: the love value it needs, whether it is reached, its rewards. */
class CpUserLevelReward(
    val loveValue: Int = 0,
    val achieveStatus: Int = 0,
    val rewardList: List<CpRankingReward>? = null,
)
