package com.lanlatix.weparty.couple.data

/** One row of the couple ranking. */
class CoupleRankItem
