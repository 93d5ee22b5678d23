package com.lanlatix.weparty.couple.data

import app.rank.model.CpRankInfo

/** A row of the couple rank list below its top places: one couple's place on the board. */
data class CoupleRankListItem(val rankInfo: CpRankInfo?)
