package com.lanlatix.weparty.operation.invite.viewmodel

import com.lanlatix.weparty.module.profile.data.UserInfo

/** A user's card on the invite screens: the profile, the fans count (null when it failed) and the user's tags. */
data class InviterProfile(
    val userInfo: UserInfo,
    val followersNum: Int?,
    val tags: List<String>,
)
