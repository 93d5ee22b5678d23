/*
 * Loads a list of store goods through storeService and publishes the result as a one-shot event.
 */
package com.lanlatix.weparty.store.viewmodel

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.store.data.StoreType
import com.lanlatix.weparty.store.manager.storeService
import kotlinx.coroutines.launch
import platform.ApiResult

class StoreFragmentViewModel : BaseViewModel() {

    val goodsLiveData: ObservableData<ApiResult<List<StoreGoodsInfo>>> = EventLiveData()

    /**
     * Each call starts a new coroutine, so overlapping calls may post in any order.
     */
    fun getStoreGoodList(type: StoreGoodType, storeType: StoreType, newCpVersion: Int?) {
        viewModelScope.launch {
            val result = storeService.fetchStoreGoods(type, storeType, newCpVersion)
            if (result is ApiResult.Success) {
                // The inner data must be non-null; if it is null, !! throws inside the coroutine
                // and nothing is posted.
                updateLiveData(goodsLiveData, ApiResult.Success(result.data.data!!))
            } else if (result is ApiResult.Failure) {
                updateLiveData(goodsLiveData, ApiResult.Failure(result.error))
            }
        }
    }
}
