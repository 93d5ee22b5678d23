package com.lanlatix.weparty.follow.viewmodel

import androidx.lifecycle.viewModelScope
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.follow.manager.getFollowManager
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.follow.stat.FollowStatEvent
import kotlinx.coroutines.launch
import platform.Result2 as Result

class FollowViewModel : BaseViewModel() {

    fun unFollowUser(uid: Long, from: FollowOpFrom, liveData: ObservableLiveData<Result<Any?>>) {
        viewModelScope.launch {
            val result = getFollowManager().unFollow(uid, false, from)
            if (result is Result.Success) {
                liveData.handleResult(result)
            } else if (result is Result.Failure) {
                liveData.handleResult(result)
            }

            // The stat event is reported whether the unfollow succeeded or failed, and only after
            // the caller's liveData has received the result.
            val es = FollowStatEvent(FollowStatEvent.Action.UN_FOLLOW).apply {
                opUid.set(uid)
                source.set(from.from)
            }
            result to (if (result is Result.Success) CommonEventValue.Result.SUCCESS else CommonEventValue.Result.FAILED)

            // Only a failure carries an error, so error5 stays unset on success.
            if (result is Result.Failure) {
                es.error5.set(result.error.statError)
            }

            es.reportNow()
        }
    }
}
