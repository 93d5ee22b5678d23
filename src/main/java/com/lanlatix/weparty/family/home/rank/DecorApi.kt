package com.lanlatix.weparty.family.home.rank

/** The family square's reward row: the rewards of the family ranking, shown three a line. */
data class DecorApi(val rewards: List<FamilyRewardItem>)
