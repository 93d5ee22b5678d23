/*
 * Keeps an in-memory list of reward records that grows page by page. Refresh resets to page 1 and
 * reloads. Each load asks the rocket manager for 20 records, appends them, publishes a copy and
 * returns a fresh LiveData flagging the last page.
 */
package com.lanlatix.weparty.game.rocket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.game.rocket.manager.rocketManager
import kotlinx.coroutines.launch
import platform.ApiResult as Result
import app.rocket.data.RocketRewardRecord

class RocketRecordsViewModel : BaseViewModel() {

    private val records = mutableListOf<RocketRewardRecord>()
    /**
     * Only a successful response moves this forward: a response with current 3 sets it to 4.
     */
    private var page = 1

    private val recordsLiveData = MutableLiveData<List<RocketRewardRecord>>()
    fun getRecordsLiveData() = recordsLiveData

    fun refresh() {
        page = 1
        records.clear()
        loadMoreRocketRewardRecord()
    }

    fun loadMoreRocketRewardRecord(): LiveData<Boolean> {

        val loadMoreLD = ObservableLiveData<Boolean>()
        viewModelScope.launch {
            val result = mutableListOf<RocketRewardRecord>()
            val recordResult = rocketManager.getRewardRecords(page, 20)
            if (recordResult is Result.Success) {
                page = recordResult.data.current + 1
                result.addAll(recordResult.data.records)
            }
            records.addAll(result)
            // True means the end has been reached because fewer than 20 records arrived. A failed
            // request also sets true, since result stays empty.
            loadMoreLD.set(result.size < 20)

            // A copy is sent, so observers never hold the list that later loads keep changing.
            getRecordsLiveData().send(records.toList())
        }

        return loadMoreLD
    }
}
