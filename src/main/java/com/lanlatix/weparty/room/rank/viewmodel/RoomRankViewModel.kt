package com.lanlatix.weparty.room.rank.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.room.RoomHttpService
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.launch
import platform.Result2
import room.protocol.RoomMembersRes

/**
 * The joined room's rank board (room/getRankBoardMembers: the members' uids, first ranked first),
 * loaded by [loadRankData] for the room's screens that share this view model.
 */
class RoomRankViewModel : BaseViewModel() {
    val rankData: LiveData<Result2<RoomMembersRes?>> = MutableLiveData()

    fun loadRankData() {
        val roomId = roomService.joinController.roomId ?: return
        viewModelScope.launch {
            val result = App.instance.networkService.getService(RoomHttpService::class.java).fetchRankBoard(roomId)
            rankData.setLiveDataValue(if (result is Result2.Success) Result2.Success(result.value.data) else result)
        }
    }
}
