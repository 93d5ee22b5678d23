/*
 * Fetches one user's info through the profile module, requesting only the Basic attribute; the
 * result's value may be null.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import platform.ApiResult as Result

suspend fun fetchUserInfo(toUid: Long): Result<UserInfo?> {
    return ProfileModule.getUserInfoByUid(toUid, true, setOf(UserAttr.Basic))
}
