package com.lanlatix.weparty.couple.data

/** One reward item of a couple ranking. */
class CpRankingReward
