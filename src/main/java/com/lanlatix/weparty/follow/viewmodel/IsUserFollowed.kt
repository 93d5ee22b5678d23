package com.lanlatix.weparty.follow.viewmodel

import com.lanlatix.weparty.follow.manager.getFollowManager
import platform.Result2

// 查询是否关注该用户
@Suppress("FunctionName")
suspend fun FollowViewModel.isUserFollowed(uid: Long) {
    val service = getFollowManager()
    // Pairing the uid with the answer lets observers tell which user a shared result belongs to.
    when (val result = service.isUserFollowed(uid, false)) {
        is Result2.Success -> userFollowedLiveData.emit(
            Result2.Success(uid to result.data),
            false
        )
        is Result2.Failure -> userFollowedLiveData.emit(
            result,
            false
        )
    }
}
