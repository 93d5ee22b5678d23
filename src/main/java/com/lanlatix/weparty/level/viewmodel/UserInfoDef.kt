package com.lanlatix.weparty.level.viewmodel

import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import platform.Result2

internal suspend fun LevelViewModel.userInfoDef(uid:Long): Result2<UserInfo> {
    // Returns the profile module's Result2 as is, with no wrapping.
    return ProfileModule.getUserInfoByUid(uid)
}
