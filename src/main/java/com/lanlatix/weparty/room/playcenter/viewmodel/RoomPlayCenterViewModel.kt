package com.lanlatix.weparty.room.playcenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.data.GameCheckParam
import com.lanlatix.weparty.module.game.GameModule
import kotlinx.coroutines.launch
import platform.Result2
import com.lanlatix.frame.base.CommonDataNullError

/** The room play center's view model: receives the play center's game reward. */
class RoomPlayCenterViewModel : ViewModel() {

    private val rewardResultLiveData = MutableLiveData<Result2<Boolean>>()

    fun rewardResult(): LiveData<Result2<Boolean>> = rewardResultLiveData

    /** Asks the game service to receive the reward (`activity/receiveReward`). */
    fun receiveReward() {
        viewModelScope.launch {
            rewardResultLiveData.value = GameModule.checkGameAvailable(GameCheckParam())
                ?: Result2.Failure(CommonDataNullError())
        }
    }
}
