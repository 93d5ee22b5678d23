package com.lanlatix.weparty.level.viewmodel

import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import platform.ApiResult

internal suspend fun LevelViewModel.userInfoDef(uid:Long): ApiResult<UserInfo> {
    // Returns the profile module's ApiResult as is, with no wrapping.
    return ProfileModule.getUserInfoByUid(uid)
}
