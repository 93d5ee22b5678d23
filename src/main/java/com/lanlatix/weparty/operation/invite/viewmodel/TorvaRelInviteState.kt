package com.lanlatix.weparty.operation.invite.viewmodel

import app.torvarel.model.RewardRecord
import app.torvarel.model.TorvaRelInviteRewardItemData

/** The invite screen's state: the user's card, the package rewards, the reward records and the package counts. */
data class TorvaRelInviteState(
    val inviterProfile: InviterProfile,
    val rewardItemList: List<TorvaRelInviteRewardItemData>,
    val rewardRecordList: List<RewardRecord>,
    val packageNum: Int,
    val remainingPackageNum: Int,
)
