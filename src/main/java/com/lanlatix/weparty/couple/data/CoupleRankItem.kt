package com.lanlatix.weparty.couple.data

/** The rewards of the couple ranking places from maxRank to minRank. */
class CoupleRankItem(
    val maxRank: Int = 0,
    val minRank: Int = 0,
    val rewards: List<CpRankingReward>? = null,
)
