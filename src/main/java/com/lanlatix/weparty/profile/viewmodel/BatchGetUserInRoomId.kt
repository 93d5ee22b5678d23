package com.lanlatix.weparty.profile.viewmodel

import app.network.response.BaseResponse
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.network.data.NetworkResultNullError
import com.lanlatix.weparty.module.profile.data.GetUserInRoomRes
import platform.ApiResult as Result

internal suspend fun ProfileViewModel.batchGetUserInRoomId(
    uids: Set<Long>,
    liveData: ObservableLiveData<Result<Map<Long, Boolean>>>,
) {
    when (val result = getProfileHttpService().getUserInRoomMap(uids.toList())) {
        is Result.Success -> {
            val res = (result.value as BaseResponse<GetUserInRoomRes?>).data
            val userRoomMap = res?.uid2Room
            // A missing body or uid2Room map is reported as a failure rather than as an empty result.
            if (userRoomMap == null) {
                emit(liveData, Result.Failure(NetworkResultNullError()))
            } else {
                // A user counts as in a room when a positive room id is returned for them
                val inRoom = uids.associateWith { uid ->
                    val value = userRoomMap[uid]
                    // Uids the server omits get false, so the map always has one entry per
                    // requested uid.
                    value != null && value > 0
                }
                emit(liveData, Result.Success(inRoom))
            }
        }
        is Result.Failure -> {
            emit(liveData, result)
        }
    }
}
