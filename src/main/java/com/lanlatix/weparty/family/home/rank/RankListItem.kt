package com.lanlatix.weparty.family.home.rank

import com.lanlatix.weparty.module.family.data.FamilyRankInfo

/** The top row of a family rank list: its first three families ([infos], best first). */
data class RankListItem(val infos: List<FamilyRankInfo>) : RankItemBase()
