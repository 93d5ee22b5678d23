/*
 * Pairs one family's rank info with its rank type, daily unless given, as a rank list entry.
 */
package com.lanlatix.weparty.family.home.rank

import com.lanlatix.weparty.module.family.data.FamilyRankInfo
import com.lanlatix.weparty.module.family.data.FamilyRankType

data class FamilyRankItemData(
    val rankInfo: FamilyRankInfo,
    val rankType: FamilyRankType = FamilyRankType.DAILY,
) : RankItemBase()
