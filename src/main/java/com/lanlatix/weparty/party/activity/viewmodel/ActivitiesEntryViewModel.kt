/*
 * Requests activity lists from activitiesManager and forwards the results to live data supplied by
 * the caller. The view model registers with the manager for its whole lifetime, and
 * expandedLiveData holds a flag for observers.
 */
package com.lanlatix.weparty.party.activity.viewmodel

import activity.list.data.ActivitiesCenterItemData
import app.listview.api.ListContract
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.party.activity.manager.activitiesManager
import kotlinx.coroutines.launch
import platform.ApiResult

class ActivitiesEntryViewModel : BaseViewModel(), ListContract {
    val expandedLiveData = ObservableLiveData<Boolean>()

    init {
        activitiesManager.register(this)
    }

    override fun onCleared() {
        super.onCleared()
        activitiesManager.unregister(this)
    }

    /**
     * Passes its arguments straight to loadActivities and keeps no paging state of its own. An
     * empty record list is sent as a CommonDataNullError failure, so observers treat an empty page
     * like an error, while server failures are forwarded unchanged.
     */
    private fun getActivitiesListByCategory(
        category: Int,
        page: Int,
        size: Int,
        relateActivityCode: Int,
        liveData: ObservableLiveData<ApiResult<List<ActivitiesCenterItemData>>>
    ) {
        viewModelScope.launch {
            val result = activitiesManager.loadActivities(category, page, size, relateActivityCode)
            if (result is ApiResult.Success) {
                val data = result.data
                if (data.records.isEmpty()) {
                    liveData.send(ApiResult.Failure(CommonDataNullError()))
                } else {
                    liveData.send(ApiResult.Success(data.records))
                }
            } else if (result is ApiResult.Failure) {
                liveData.send(result)
            }
        }
    }
}
