/*
 * Wraps each PkApi request in viewModelScope. One-shot calls hand back a fresh LiveData that
 * receives a single result. The room's PK info goes into the shared info instead, so the panel's
 * one-second polling and the screens' observers all see the latest answer.
 */
package com.lanlatix.weparty.pk.viewmodel

import androidx.lifecycle.LiveData
import app.galdeto.GaldeToConfig
import app.network.response.BaseResponse
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.pk.data.GaldeToInfo
import kotlinx.coroutines.launch
import pk.ellazo.PkApi
import pk.req.GaldeToReq
import platform.ApiResult

/** The room PK screens' calls to [PkApi], each answering once through the LiveData it returns. */
class GaldeToViewModel : BaseViewModel() {

    /**
     * Resolved on first use and reused for every call.
     */
    private val pkApi by lazy { App.instance.networkService.getService(PkApi::class.java) }

    /**
     * A new LiveData for each call, which receives exactly one posted result when the request
     * returns.
     */
    private fun <T> call(block: suspend PkApi.() -> ApiResult<BaseResponse<T>>): LiveData<ApiResult<BaseResponse<T>>> =
        ObservableLiveData<ApiResult<BaseResponse<T>>>().also { result ->
            viewModelScope.launch { result.postValueSafely(pkApi.block()) }
        }

    fun getConfig(): LiveData<ApiResult<BaseResponse<GaldeToConfig>>> = call { getGaldeToConfig() }

    /** The room's PK as [loadInfo] last fetched it. */
    val info = ObservableLiveData<ApiResult<BaseResponse<GaldeToInfo>>>()

    /**
     * Each call launches its own request; answers are posted to info in the order they arrive.
     */
    fun loadInfo(roomId: Long) {
        viewModelScope.launch { info.postValueSafely(pkApi.getGaldeToInfo(roomId)) }
    }

    fun getRecords(): LiveData<ApiResult<BaseResponse<List<GaldeToInfo>>>> = call { getGaldeToRecords() }

    fun setUp(roomId: Long, duration: Int): LiveData<ApiResult<BaseResponse<Any?>>> = call { setUpGaldeTo(GaldeToReq(roomId, duration)) }

    fun start(roomId: Long): LiveData<ApiResult<BaseResponse<Any?>>> = call { startGaldeTo(GaldeToReq(roomId)) }

    fun cancel(roomId: Long): LiveData<ApiResult<BaseResponse<Any?>>> = call { cancelGaldeTo(GaldeToReq(roomId)) }
}
