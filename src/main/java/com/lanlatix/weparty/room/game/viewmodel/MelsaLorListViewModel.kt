/*
 * Exposes game list data from the MelsaLor center manager as LiveData: the view model registers
 * itself as a listener when it is created, requestGames asks the manager to fetch data for a room,
 * and each listener callback republishes the received list.
 */
package com.lanlatix.weparty.room.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.room.game.manager.MelsaLorListener
import com.lanlatix.weparty.room.game.manager.getMelsaLorCenterManager

internal class MelsaLorListViewModel : BaseViewModel(), MelsaLorListener {
    val gameList: LiveData<List<RoomDiffItem>>
        get() = _gameList
    private val _gameList = MutableLiveData<List<RoomDiffItem>>()

    init {
        getMelsaLorCenterManager().addListener(this)
    }

    fun requestGames(roomId: Long) {
        getMelsaLorCenterManager().getMelsaLorData(roomId, false)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering here pairs with the registration in init, so the manager stops calling
        // back into a cleared view model.
        getMelsaLorCenterManager().removeListener(this)
    }

    override fun onMembersUpdated(dataList: List<RoomDiffItem>) {
        postLiveData(gameList, dataList)
    }
}
