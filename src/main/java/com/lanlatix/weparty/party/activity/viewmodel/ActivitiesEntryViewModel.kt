package com.lanlatix.weparty.party.activity.viewmodel

import activity.list.data.ActivitiesCenterItemData
import app.listview.api.ListContract
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.party.activity.manager.activitiesManager
import kotlinx.coroutines.launch
import platform.Result2

class ActivitiesEntryViewModel : BaseViewModel(), ListContract {
    val expandedLiveData = ObservableLiveData<Boolean>()

    /**
     * Registered here and unregistered in onCleared, so each registration with activitiesManager
     * is removed when the ViewModel is cleared.
     */
    init {
        activitiesManager.register(this)
    }

    override fun onCleared() {
        super.onCleared()
        activitiesManager.unregister(this)
    }

    private fun getActivitiesListByCategory(
        category: Int,
        page: Int,
        size: Int,
        relateActivityCode: Int,
        liveData: ObservableLiveData<Result2<List<ActivitiesCenterItemData>>>
    ) {
        viewModelScope.launch {
            val result = activitiesManager.loadActivities(category, page, size, relateActivityCode)
            if (result is Result2.Success) {
                val data = result.data
                if (data.records.isEmpty()) {
                    liveData.send(Result2.Failure(CommonDataNullError()))
                } else {
                    liveData.send(Result2.Success(data.records))
                }
            } else if (result is Result2.Failure) {
                liveData.send(result)
            }
        }
    }
}
