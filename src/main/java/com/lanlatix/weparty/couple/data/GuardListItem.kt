package com.lanlatix.weparty.couple.data

import com.lanlatix.weparty.module.profile.data.UserInfo

/** A row of a user's guard page: one of their guardians. */
data class GuardListItem(val userInfo: UserInfo)
