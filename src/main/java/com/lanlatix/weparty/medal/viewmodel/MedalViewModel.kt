/*
 * Exposes medal page info, the medal rank list and medal group details to the UI as LiveData,
 * loading each in viewModelScope through the medal manager or RankModule. The view model registers
 * itself as a manager listener on creation and removes itself in onCleared, so callbacks stop with
 * its lifecycle. When the manager reports a finished action, it reloads the current user's page
 * info with forceRefresh set.
 */
package com.lanlatix.weparty.medal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.medal.FrameCallback
import app.medal2.MedalPageApi
import app.rank.model.BoardInfo
import app.rank.model.RankListRes
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.medal.manager.getMedalManager
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.medal.data.MedalPageInfoData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.rank.RankModule
import kotlinx.coroutines.launch

class MedalViewModel : BaseViewModel(), MedalPageApi, FrameCallback {

    /**
     * The Boolean half of the pair echoes the forceRefresh flag of the load that produced the map.
     */
    val pageInfoLiveData: LiveData<Pair<Map<String, Map<String, MedalPageInfoData>>, Boolean>> = MutableLiveData()

    init {
        getMedalManager().addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        getMedalManager().removeListener(this)
    }

    override fun getAllMedalPageInfo(uid: Long, forceRefresh: Boolean) {
        viewModelScope.launch {
            val data = getMedalManager().getMedalPageDataMap(uid, !forceRefresh)
            emit(pageInfoLiveData, data to forceRefresh)
        }
    }

    override fun onActionComplete() {
        getAllMedalPageInfo(ProfileModule.getCurrentUid(), true)
    }

    /**
     * Each call returns a fresh LiveData and starts its own background request; a null response
     * emits nothing.
     */
    fun getMedalRankList(): LiveData<RankListRes> = ObservableLiveData<RankListRes>().also {
        viewModelScope.launch(Dispatcher.backgroundDispatcher()) {
            val boardInfo = BoardInfo(3, 10, 3)
            val res = RankModule.getMedalRankList(boardInfo, System.currentTimeMillis(), null) ?: return@launch
            emit(it, res)
        }
    }

    /**
     * 勋章组详情
     */
    fun getMedalGroupDetail(uid: Long?, medalId: Long?): LiveData<List<MedalInfoData>> {
        val livedata = ObservableLiveData<List<MedalInfoData>>()
        // A non-empty list from the manager for a non-null medalId is emitted at once and no fetch
        // starts; a null id or an empty list falls through to the async load.
        medalId?.let {
            val medals = getMedalManager().getMedalInfoListByMedalId(it)
            if (medals.isNotEmpty()) {
                emit(livedata, medals)
                return@getMedalGroupDetail livedata
            }
        }
        viewModelScope.launch {
            val result = getMedalManager().getMedalGroupDetail(uid, medalId)
            emit(livedata, result)
        }
        return livedata
    }

    companion object {

    }

}
