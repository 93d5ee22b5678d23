package com.lanlatix.weparty.room.rank.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.room.RoomHttpService
import app.rank.data.RoomRankItem
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.room.rank.data.RoomRankType
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.launch
import music.api.RankApi
import platform.ApiResult
import rankboard.RankRequest
import room.protocol.RoomMembersRes

/**
 * The joined room's rank board (room/getRankBoardMembers: the members' uids, first ranked first),
 * loaded by [loadRankData] for the room's screens that share this view model; and its contribution
 * board of one period ([loadRank], rankboard/getRoomContributeRankBoard) for the rank page.
 */
class RoomRankViewModel : BaseViewModel() {
    val rankData: LiveData<ApiResult<RoomMembersRes?>> = MutableLiveData()

    /** The contribution board last loaded: its period with the result, the room's coins and place. */
    data class State(
        val rankResult: Pair<RoomRankType, ApiResult<List<RoomRankItem>>>? = null,
        val roomCoins: Long = 0L,
        val roomRank: Int = 0
    )

    val state: LiveData<State> = MutableLiveData()

    fun loadRankData() {
        val roomId = roomService.joinController.roomId ?: return
        viewModelScope.launch {
            val result = App.instance.networkService.getService(RoomHttpService::class.java).fetchRankBoard(roomId)
            rankData.setLiveDataValue(if (result is ApiResult.Success) ApiResult.Success(result.value.data) else result)
        }
    }

    fun loadRank(type: RoomRankType) {
        val roomId = roomService.joinController.roomId ?: return
        viewModelScope.launch {
            val result = App.instance.networkService.getService(RankApi::class.java).fetchRankBoard(RankRequest(roomId, type.type))
            val board = (result as? ApiResult.Success)?.value?.data
            val rankResult = if (result is ApiResult.Failure) result else ApiResult.Success(board?.rankList.orEmpty())
            state.setLiveDataValue(State(type to rankResult, board?.roomCoins ?: 0L, board?.roomRank ?: 0), false)
        }
    }
}
