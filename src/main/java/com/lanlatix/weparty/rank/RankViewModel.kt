/*
 * Fetches a user's mark items for a list of goods ids on viewModelScope and pushes the matched
 * items into a caller-supplied ObservableLiveData through emit. The HTTP service is built lazily
 * from the app's network service on first use. A result that is not Success emits nothing, so the
 * observer keeps its previous value.
 */
package com.lanlatix.weparty.rank

import androidx.lifecycle.viewModelScope
import app.common.marker.Marker
import app.rank.model.MarkItem
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import kotlinx.coroutines.launch
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult
import rankapi.RankHttpService

class RankViewModel : BaseViewModel(), Marker {

    private val rankHttpService by LazyUtils.createLazy { App.instance.networkService.getService(RankHttpService::class.java) }

    fun getUserProfileMarkList(uid: Long, goodsList: List<Long>, liveData: ObservableLiveData<List<MarkItem>>) {
        viewModelScope.launch {
            // 请求
            val result = rankHttpService.getMarkList(uid, goodsList)
            if (result is ApiResult.Success) {
                val list = mutableListOf<MarkItem>()
                // The output follows goodsList order, and a goods id listed twice adds its matches
                // twice.
                for (goodsId in goodsList) {
                    // every item whose id matches the requested goods id is added
                    result.response.data?.forEach {
                        if (it.id.toLong() == goodsId) {
                            list.add(MarkItem(it.extraConfig.time, it.subType, it.sort))
                        }
                    }
                }
                // Null response data still emits an empty list here.
                emit(liveData, list)
            } else if (result is ApiResult.Failure) {
                // 请求失败
            }
        }
    }
}
