/*
 * Bridges the user decor manager to UI observers. Single lookups each get a new LiveData that a
 * viewModelScope coroutine fills once the manager's suspend call returns. Batch loads instead
 * arrive through the manager's listener callback and are pushed into one shared event stream.
 * Registration lasts from construction until onCleared.
 */
package com.lanlatix.weparty.profile.decorate.viewmodel

import platform.ApiResult
import app.profile.DecorRepository
import androidx.lifecycle.LiveData
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.profile.decorate.manager.userDecorManager
import decor.model.DecorItem
import profile.decor.DecorDataListener
import kotlinx.coroutines.launch

/**
 * 用户装饰效果 ViewModel，作为监听者接收装饰效果管理器的回调
 */
class UserDecorViewModel : BaseViewModel(), DecorRepository , DecorDataListener {
    init {
        // Registers for onDecorsLoaded callbacks; removeListener in onCleared undoes this, so the
        // two calls must stay paired.
        userDecorManager.addListener(this)
    }

    val batchDecorLiveData: ObservableData<Map<Long, Map<DecorType, DecorItem>>> = EventLiveData()

    override fun getAllDecors(): ObservableData<Map<Long, Map<DecorType, DecorItem>>> {
        return batchDecorLiveData
    }

    override fun useDecor(
        uid: Long,
        decorType: DecorType,
        configValue: String,
        cache: Boolean
    ): LiveData<ApiResult<DecorItem>>  {
        val liveData = ObservableLiveData<ApiResult<DecorItem>>()
        // The LiveData is returned before the request finishes; observers see nothing until emit
        // runs.
        viewModelScope.launch {
            val result = userDecorManager.getDecorWithConfigValue(uid,configValue,decorType,cache)
            emit(liveData, result)
        }
        return liveData
    }

    override fun getDecor(uid: Long, decorType: DecorType, cache: Boolean): LiveData<ApiResult<DecorItem>> {
        val liveData = ObservableLiveData<ApiResult<DecorItem>>()
        viewModelScope.launch {
            val result = userDecorManager.getDecor(uid,decorType,cache)
            emit(liveData, result)
        }
        return liveData
    }

    override fun onCleared() {
        super.onCleared()
        userDecorManager.removeListener(this)
    }

    /**
     * Pushes every batch the manager reports into the shared stream that getAllDecors exposes.
     */
    override fun onDecorsLoaded(map: Map<Long, Map<DecorType, DecorItem>>) {
        updateLiveData(getAllDecors(), map, false)
    }
}
