package com.lanlatix.weparty.follow.viewmodel

import com.lanlatix.weparty.follow.manager.getFollowManager
import platform.Result2

// 查询是否在黑名单
@Suppress("FunctionName")
suspend fun FollowViewModel.isUserInBlackList(uid: Long, cache: Boolean) {
    val service = getFollowManager()
    // Pairing the uid lets observers of the shared live data tell which user each answer is for.
    when (val result = service.isInBlackList(uid, cache)) {
        is Result2.Success -> getUserFollowInfoLiveData().emit(
            Result2.Success(uid to result.data),
            false
        )
        is Result2.Failure -> getUserFollowInfoLiveData().emit(
            result,
            false
        )
    }
}
