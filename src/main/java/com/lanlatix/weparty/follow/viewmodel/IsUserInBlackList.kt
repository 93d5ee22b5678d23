/*
 * Checks through the follow manager whether uid is in the blacklist, passing cache along, and
 * emits the answer paired with uid on the user follow-info live data.
 */
package com.lanlatix.weparty.follow.viewmodel

import com.lanlatix.weparty.follow.manager.getFollowManager
import platform.ApiResult

// 查询是否在黑名单
@Suppress("FunctionName")
suspend fun FollowViewModel.isUserInBlackList(uid: Long, cache: Boolean) {
    val service = getFollowManager()
    // A failure is forwarded unchanged, so it carries no uid.
    when (val result = service.isInBlackList(uid, cache)) {
        is ApiResult.Success -> getUserFollowInfoLiveData().emit(
            ApiResult.Success(uid to result.data),
            false
        )
        is ApiResult.Failure -> getUserFollowInfoLiveData().emit(
            result,
            false
        )
    }
}
