/*
 * Fetches user profiles for a list of short ids from the profile HTTP service and posts one result
 * to the given live data. Successful responses are unwrapped into plain user info, and failures
 * pass through unchanged.
 */
package com.lanlatix.weparty.profile.viewmodel

import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import platform.ApiResult

internal suspend fun ProfileViewModel.loadUsersInfoBySids(
    liveData: ObservableLiveData<ApiResult<List<UserInfo>>>,
    sidList: List<Long>,
    attrSet: Set<UserAttr>?
) {
    // A null attrSet is passed on as null, not as an empty list.
    val userAttrs = attrSet?.map { it.value }
    val result: ApiResult<List<UserInfo>> =
        when (val remoteResult = getProfileHttpService().getUserInfoListByShortId(sidList, userAttrs)) {
            is ApiResult.Success -> {
                val remoteList = remoteResult.data.data
                // A successful response without data is reported as a failure
                if (remoteList == null) {
                    ApiResult.Failure(CommonDataNullError())
                } else {
                    // Each response entry is reduced to its userInfo, keeping the response order.
                    ApiResult.Success(remoteList.map { it.userInfo })
                }
            }
            is ApiResult.Failure -> remoteResult
        }
    liveData.postResult(result)
}
