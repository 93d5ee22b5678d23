package com.lanlatix.weparty.room.rank.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.room.rank.data.RoomRankType

/**
 * Shared by the room rank dialog and its pages (each a RoomRankFragment): the period that a page
 * last loaded, and the room's coins and place on that board, which the dialog shows.
 */
class RoomRankDialogViewModel : BaseViewModel() {
    val rankType: LiveData<RoomRankType> = MutableLiveData()
    val roomCoins: LiveData<Long> = MutableLiveData()
    val roomRank: LiveData<Int> = MutableLiveData()

    fun setRankType(type: RoomRankType) = rankType.setLiveDataValue(type)

    fun setRoomCoins(coins: Long) = roomCoins.setLiveDataValue(coins)

    fun setRoomRank(rank: Int) = roomRank.setLiveDataValue(rank)
}
