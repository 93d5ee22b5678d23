package com.lanlatix.weparty.profile.viewmodel

import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import platform.Result2

/**
 * The ProfileModule Result2 is passed through unchanged, whether success or failure.
 */
internal suspend fun userProfileInfoDef(uid: Long): Result2<UserInfo> {
    return ProfileModule.getUserInfoByUid(uid)
}
