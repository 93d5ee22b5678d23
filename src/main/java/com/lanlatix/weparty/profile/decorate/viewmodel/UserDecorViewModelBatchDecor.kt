/*
 * Fetches one decor type for a set of uids and emits the result into the caller's LiveData.
 */
package com.lanlatix.weparty.profile.decorate.viewmodel

import platform.ApiResult
import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.profile.decorate.manager.userDecorManager
import decor.model.DecorItem

internal suspend fun UserDecorViewModel.getBatchDecorBody(
    liveData: LiveData<ApiResult<Map<Long, DecorItem>>>,
    uidSet: Set<Long>,
    decorType: DecorType,
    cache: Boolean
) {
    val result = userDecorManager.getBatchDecor(uidSet, decorType, cache)
    // Success is rewrapped with mapKeys, which builds a new map under the same uid keys; Failure
    // is emitted unchanged.
    val mappedResult = when (result) {
        is ApiResult.Success -> {
            ApiResult.Success(result.value.mapKeys { it.key })
        }
        is ApiResult.Failure -> {
            result
        }
    }
    emit(liveData, mappedResult)
}
