package com.lanlatix.weparty.profile.viewmodel

import app.moment.data.MomentTopicInfo
import com.lanlatix.weparty.module.moment.MomentModule
import platform.Result2

/**
 * Suspends on MomentModule and hands back its Result2 unchanged, including failures.
 */
internal suspend fun userProfileMomentDef(uid: Long): Result2<MomentTopicInfo> {
    return MomentModule.getLikeUsers(uid, 5)
}
