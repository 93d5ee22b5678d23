package com.lanlatix.weparty.profile.viewmodel

import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import platform.Result2

internal suspend fun ProfileViewModel.loadUsersInfoBySids(
    liveData: ObservableLiveData<Result2<List<UserInfo>>>,
    sidList: List<Long>,
    attrSet: Set<UserAttr>?
) {
    // A null attrSet stays null rather than becoming an empty list, so the service can tell "no
    // set" from an empty one.
    val userAttrs = attrSet?.map { it.value }
    val result: Result2<List<UserInfo>> =
        when (val remoteResult = getProfileHttpService().getUserInfoListByShortId(sidList, userAttrs)) {
            is Result2.Success -> {
                val remoteList = remoteResult.data.data
                // A successful response without data is reported as a failure
                if (remoteList == null) {
                    Result2.Failure(CommonDataNullError())
                } else {
                    // Each entry is unwrapped to its userInfo, keeping the response order; a
                    // failed call is passed through unchanged.
                    Result2.Success(remoteList.map { it.userInfo })
                }
            }
            is Result2.Failure -> remoteResult
        }
    liveData.postResult(result)
}
