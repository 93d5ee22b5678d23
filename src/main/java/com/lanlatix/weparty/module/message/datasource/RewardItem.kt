package com.lanlatix.weparty.module.message.datasource

/**
 * One reward as a reward row shows it: its icon [url] and one of its texts, the days it lasts
 * ([giftExpiredDay]), its count ([num]) or its [title]; an empty text is not shown.
 */
data class RewardItem(
    val url: String,
    val giftExpiredDay: String = "",
    val num: String = "",
    val title: String = "",
)
