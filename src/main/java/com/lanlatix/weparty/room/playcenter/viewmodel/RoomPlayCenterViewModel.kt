package com.lanlatix.weparty.room.playcenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.data.GameCheckParam
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.room.playcenter.manager.getPlayCenterManager
import kotlinx.coroutines.launch
import panel.PlayCenterPanel
import platform.ApiResult
import com.lanlatix.frame.base.CommonDataNullError

/**
 * The room play center's view model: the panel's entrances as the play center manager lists them
 * for the room, whether the global broadcast entry shows, and the play center's game reward.
 */
class RoomPlayCenterViewModel : ViewModel(), PlayCenterPanel {

    private val rewardResultLiveData = MutableLiveData<ApiResult<Boolean>>()

    private val playCenterList = MutableLiveData<List<RoomDiffItem>>()

    val playCenterListLiveData: LiveData<List<RoomDiffItem>> get() = playCenterList

    /** The global broadcast entry shows to a user of the level the broadcast switch asks for. */
    val globalBroadcastShowLiveData: LiveData<Boolean>? = MutableLiveData(getPlayCenterManager().isPanelShowing())

    init {
        getPlayCenterManager().addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        getPlayCenterManager().removeListener(this)
    }

    override fun setPlayCenterData(dataList: List<RoomDiffItem>) {
        playCenterList.postValue(dataList)
    }

    /** Lists the room's entrances now, and again once the manager has fetched its configs; [firstLoad] when the panel opens. */
    fun loadEntrances(roomId: Long, firstLoad: Boolean = false) {
        getPlayCenterManager().updatePanel(roomId, false, firstLoad)
    }

    /** The titles' operators come with the entrances (the manager's titles carry none). */
    fun loadOperatorList() {}

    fun rewardResult(): LiveData<ApiResult<Boolean>> = rewardResultLiveData

    /** Asks the game service to receive the reward (`activity/receiveReward`). */
    fun receiveReward() {
        viewModelScope.launch {
            rewardResultLiveData.value = GameModule.checkGameAvailable(GameCheckParam())
                ?: ApiResult.Failure(CommonDataNullError())
        }
    }
}
