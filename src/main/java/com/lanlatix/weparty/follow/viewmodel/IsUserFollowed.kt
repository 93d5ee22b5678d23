/*
 * Asks the follow manager whether uid is followed, passing false as the second argument, and emits
 * the answer paired with uid on userFollowedLiveData.
 */
package com.lanlatix.weparty.follow.viewmodel

import com.lanlatix.weparty.follow.manager.getFollowManager
import platform.ApiResult

// 查询是否关注该用户
@Suppress("FunctionName")
suspend fun FollowViewModel.isUserFollowed(uid: Long) {
    val service = getFollowManager()
    // A failure is forwarded as-is, so it carries no uid.
    when (val result = service.isUserFollowed(uid, false)) {
        is ApiResult.Success -> userFollowedLiveData.emit(
            ApiResult.Success(uid to result.data),
            false
        )
        is ApiResult.Failure -> userFollowedLiveData.emit(
            result,
            false
        )
    }
}
