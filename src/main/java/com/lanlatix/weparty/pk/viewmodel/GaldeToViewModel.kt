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
import platform.Result2

/** The room PK screens' calls to [PkApi], each answering once through the LiveData it returns. */
class GaldeToViewModel : BaseViewModel() {

    private val pkApi by lazy { App.instance.networkService.getService(PkApi::class.java) }

    private fun <T> call(block: suspend PkApi.() -> Result2<BaseResponse<T>>): LiveData<Result2<BaseResponse<T>>> =
        ObservableLiveData<Result2<BaseResponse<T>>>().also { result ->
            viewModelScope.launch { result.postValueSafely(pkApi.block()) }
        }

    fun getConfig(): LiveData<Result2<BaseResponse<GaldeToConfig>>> = call { getGaldeToConfig() }

    /** The room's PK as [loadInfo] last fetched it. */
    val info = ObservableLiveData<Result2<BaseResponse<GaldeToInfo>>>()

    fun loadInfo(roomId: Long) {
        viewModelScope.launch { info.postValueSafely(pkApi.getGaldeToInfo(roomId)) }
    }

    fun getRecords(): LiveData<Result2<BaseResponse<List<GaldeToInfo>>>> = call { getGaldeToRecords() }

    fun setUp(roomId: Long, duration: Int): LiveData<Result2<BaseResponse<Any?>>> = call { setUpGaldeTo(GaldeToReq(roomId, duration)) }

    fun start(roomId: Long): LiveData<Result2<BaseResponse<Any?>>> = call { startGaldeTo(GaldeToReq(roomId)) }

    fun cancel(roomId: Long): LiveData<Result2<BaseResponse<Any?>>> = call { cancelGaldeTo(GaldeToReq(roomId)) }
}
