/*
 * Looks up a user by a good or short id through the profile manager and emits the outcome into the
 * given live data.
 */
package com.lanlatix.weparty.profile.viewmodel

import app.network.ErrorMapper
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.profile.manager.getProfileManager
import platform.ApiResult as Result

internal suspend fun ProfileViewModel.getUserInfoByGoodOrShortId(id: Long, liveData: ObservableLiveData<Result<UserInfo>>) {
    when(val result = getProfileManager().getUserInfoByGoodOrShortId(id)) {
        is Result.Success -> {
            emit(liveData, result)
        }
        is Result.Failure -> {
            // Failures are converted through ErrorMapper before emitting, while successes pass
            // through as is.
            emit(liveData, Result.Failure(ErrorMapper.mapError(result.error)))
        }
    }
}
