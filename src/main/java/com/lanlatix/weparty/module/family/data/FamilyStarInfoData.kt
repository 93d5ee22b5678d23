package com.lanlatix.weparty.module.family.data

/** The top families of the week's ranking, as the room list and the family API carry them. */
typealias FamilyStarInfoData = FamilyRankInfo
