/*
 * Fetches a game dashboard of a given type through the GameRoomApi service and posts the outcome
 * into a caller-supplied ObservableLiveData, turning a successful response that carries no data
 * into a failure.
 */
package com.lanlatix.weparty.zalvovo.viewmodel

import androidx.lifecycle.viewModelScope
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.network.data.NetworkResultNullError
import com.lanlatix.weparty.App
import kotlinx.coroutines.launch
import app.zalvovo.model.DashboardParam
import app.zalvovo.model.GameDashboardRes
import platform.ApiResult as Result
import com.lanlatix.frame.base.fastLazy as lazyInit
import app.melsalor.GameRoomApi

class ZalvoVoUserLeagueViewModel : BaseViewModel() {

    /**
     * Resolved on first use, so the network service is looked up only when a dashboard is first
     * requested.
     */
    private val commonGameHttpService by lazyInit {
        App.instance.networkService.getService(GameRoomApi::class.java)
    }

    fun getGameDashBoard(type: Int, liveData: ObservableLiveData<Result<GameDashboardRes>>) {
        viewModelScope.launch {
            val result = commonGameHttpService.getDashboard(DashboardParam(type))
            when (result) {
                is Result.Success -> {
                    val data = result.value.data
                    // A Success envelope with null data is sent as Failure with
                    // NetworkResultNullError, so observers never receive a null payload.
                    if (data == null) {
                        liveData.send(Result.Failure(NetworkResultNullError()))
                    } else {
                        liveData.send(Result.Success(data))
                    }
                }
                is Result.Failure -> {
                    liveData.send(Result.Failure(result.error))
                }
            }
        }
    }
}
