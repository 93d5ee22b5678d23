package com.lanlatix.weparty.profile.viewmodel

import app.moment.data.MomentTopicInfo
import com.lanlatix.weparty.module.moment.MomentModule
import platform.ApiResult

/**
 * Suspends on MomentModule and hands back its ApiResult unchanged, including failures.
 */
internal suspend fun userProfileMomentDef(uid: Long): ApiResult<MomentTopicInfo> {
    return MomentModule.getLikeUsers(uid, 5)
}
