/*
 * Calls the profile HTTP service's lady-privilege check and emits the outcome into onlineLiveData:
 * the hasLadyPrivilege flag on success, or a failure otherwise.
 */
package com.lanlatix.weparty.profile.viewmodel

import app.network.response.BaseResponse
import com.lanlatix.frame.network.data.NetworkResultNullError
import com.lanlatix.weparty.module.profile.data.CheckLadyPrivilegeRes
import platform.ApiResult as Result

internal suspend fun ProfileViewModel.checkLadyPrivilege() {
    when(val result = getProfileHttpService().checkLadyPrivilege()) {
        is Result.Success -> {
            val ladyPrivilegeRes = (result.value as BaseResponse<CheckLadyPrivilegeRes?>).data
            // A missing response body is emitted as a NetworkResultNullError failure, not as
            // false.
            if (ladyPrivilegeRes == null) {
                emit(onlineLiveData, Result.Failure(NetworkResultNullError()))
            } else {
                emit(onlineLiveData, Result.Success(ladyPrivilegeRes.hasLadyPrivilege))
            }
        }
        is Result.Failure -> {
            emit(onlineLiveData, Result.Failure(result.error))
        }
    }
}
