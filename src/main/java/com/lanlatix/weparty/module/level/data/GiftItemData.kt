package com.lanlatix.weparty.module.level.data

/**
 * One reward of a level as the reward lists show it: giftCount is the reward's num, giftNum its
 * rewardNum, giftExpiredDay its duration in whole days.
 */
data class GiftItemData(
    val giftId: Long,
    val giftImg: String,
    val giftDynamicSource: String,
    val giftName: String,
    val giftCount: Long,
    val giftNum: Long,
    val giftExpiredDay: Long,
    val giftResourceType: Int = 0,
    val giftRewardLevel: Int = 0
) {
    var receiveStatus: LevelStatus = LevelStatus.NOT_REACHED
}
