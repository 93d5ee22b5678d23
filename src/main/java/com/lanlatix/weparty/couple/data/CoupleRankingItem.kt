package com.lanlatix.weparty.couple.data

/** A couple's row of the weekly couple ranking: its place, score and the two users. */
data class CoupleRankingItem(val selfRank: SelfRankInfo?)
