/*
 * Sends a level-up-other request for the user and reward item, then posts the service result to
 * the given live data.
 */
package com.lanlatix.weparty.level.viewmodel

import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import app.level.LevelUpOtherReq
import platform.ApiResult

internal suspend fun LevelViewModel.levelUpOtherRequest(
    liveData: ObservableLiveData<ApiResult<Any>>,
    uid: Long,
    rewardItemId: Long
) {
    val res = levelHttpService.levelUpOther(LevelUpOtherReq(uid, rewardItemId))
    postLiveData(liveData, res)
}
