/*
 * Fetches mutual follows from followService and emits them, or the call's failure, on
 * recentFansLiveData.
 */
package com.lanlatix.weparty.follow.viewmodel

import com.lanlatix.frame.network.data.NetworkResDataNullError
import platform.ApiResult

/**
 * 获取用户关系列表
 */
@Suppress("FunctionName")
suspend fun FollowViewModel.getUserRelationShipList() {
    val service = followService
    when (val result = service.getFollowEachOthers()) {
        is ApiResult.Success -> {
            val list = result.data.data
            // A successful response whose inner data is null becomes a NetworkResDataNullError
            // failure rather than an empty list.
            if (list != null) {
                recentFansLiveData.emit(ApiResult.Success(list))
            } else {
                recentFansLiveData.emit(ApiResult.Failure(NetworkResDataNullError()))
            }
        }
        is ApiResult.Failure -> recentFansLiveData.emit(result)
    }
}
