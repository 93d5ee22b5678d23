/*
 * Does the same lookup as getLocalFollow: reads follow state from the follow manager into the
 * given live data, with any failure emitted as false.
 */
package com.lanlatix.weparty.follow.viewmodel

import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.follow.manager.getFollowManager
import platform.ApiResult

/**
 * 查询关注状态
 */
@Suppress("FunctionName")
suspend fun FollowViewModel.isFollowed(uid: Long, liveData: ObservableLiveData<Boolean>) {
    val service = getFollowManager()
    when (val result = service.isFollowing(uid)) {
        is ApiResult.Success -> liveData.emit(result.data)
        is ApiResult.Failure -> liveData.emit(false)
    }
}
