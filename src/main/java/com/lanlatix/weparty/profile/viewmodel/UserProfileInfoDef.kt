package com.lanlatix.weparty.profile.viewmodel

import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import platform.ApiResult

/**
 * The ProfileModule ApiResult is passed through unchanged, whether success or failure.
 */
internal suspend fun userProfileInfoDef(uid: Long): ApiResult<UserInfo> {
    return ProfileModule.getUserInfoByUid(uid)
}
