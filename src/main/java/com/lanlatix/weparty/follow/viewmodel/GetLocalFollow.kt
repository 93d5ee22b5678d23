/*
 * Asks the follow manager whether uid is followed and pushes the answer into the caller's live
 * data. Any failure is emitted as false, so observers cannot tell an error from not following.
 */
package com.lanlatix.weparty.follow.viewmodel

import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.follow.manager.getFollowManager
import platform.ApiResult

/**
 * 获取本地关注状态
 */
@Suppress("FunctionName")
suspend fun FollowViewModel.getLocalFollow(
    uid: Long,
    liveData: ObservableLiveData<Boolean>
) {
    val service = getFollowManager()
    when (val result = service.isFollowing(uid)) {
        is ApiResult.Success -> liveData.emit(result.data)
        is ApiResult.Failure -> liveData.emit(false)
    }
}
