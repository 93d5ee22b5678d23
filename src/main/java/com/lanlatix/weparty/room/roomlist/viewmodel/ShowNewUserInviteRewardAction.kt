package com.lanlatix.weparty.room.roomlist.viewmodel

import com.lanlatix.weparty.module.operation.newuserinvite.data.NewUserInviteReward
import com.lanlatix.weparty.module.profile.data.UserInfo

// 内部玩法新用户拉新
data class ShowNewUserInviteRewardAction(
    val newUserInviteReward: NewUserInviteReward? = null,
    val leaderInfo: UserInfo? = null,
    val isTeamInvite: Boolean
)
