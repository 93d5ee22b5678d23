/*
 * Follows each uid in the set in turn and emits all per-uid results together as one Success list
 * on the follow-info list live data.
 */
package com.lanlatix.weparty.follow.viewmodel

import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import platform.ApiResult

/**
 * 处理关注多个用户
 */
@Suppress("FunctionName")
suspend fun FollowViewModel.followUsers(
    uidSet: Set<Long>,
    from: FollowOpFrom,
    scene: FromScene,
    followInRoom: Long?
) {
    // A failed follow stays in the list beside its uid, and an empty set emits an empty list.
    val results = mutableListOf<Pair<Long, ApiResult<Boolean>>>()
    uidSet.asFlow()
        .map { uid ->
            // 逐个关注并记录结果
            uid to followUser(uid, from, scene, followInRoom)
        }
        .toList(results)
    getFollowInfoListLiveData().emit(ApiResult.Success(results))
}
