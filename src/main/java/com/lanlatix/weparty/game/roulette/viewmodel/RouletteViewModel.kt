package com.lanlatix.weparty.game.roulette.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.game.data.RouletteConfig
import app.game.data.RouletteGameInfo
import app.game.data.RouletteRefundNotify
import app.game.data.mapRouletteError
import app.network.response.BaseResponse
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.game.roulette.api.RouletteApi
import com.lanlatix.weparty.game.roulette.api.RouletteReq
import com.lanlatix.weparty.module.game.data.RouletteRoomOwnerRebateNotify
import com.lanlatix.weparty.module.game.data.RouletteWinnerResultNotify
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import data.source.RouletteRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import platform.Result2
import platform.ServerError

/**
 * A room's roulette round for the dialogs and the room: its state, a bet, the winner. A player's
 * bet in the room ("ROULETTE_JOIN_NOTIFY") is told to the room and the round is asked for again,
 * which gives the winner once the last player is in.
 */
class RouletteViewModel : BaseViewModel(), RouletteRepository {

    private val api get() = App.instance.networkService.getService(RouletteApi::class.java)

    private val gameInfo = MutableLiveData<Result2<RouletteGameInfo?>>()
    private val winner = MutableLiveData<RouletteWinnerResultNotify?>()
    private val joined = MutableLiveData<RouletteConfig?>()
    private val refund = MutableLiveData<RouletteRefundNotify?>()
    private val rebate = MutableLiveData<RouletteRoomOwnerRebateNotify?>()

    private val joinNotify = object : EventListener<RouletteConfig> {
        override fun getEventKey(): String = "ROULETTE_JOIN_NOTIFY"

        override fun onEvent(data: RouletteConfig) {
            emit(joined, data)
            val roomId = RoomModule.getRoomId()?.toLongOrNull() ?: return
            // One ask at a time, so that an earlier answer never comes last.
            viewModelScope.launch { asking.withLock { onGameInfo(api.getGameInfo(roomId)) } }
        }
    }

    private val asking = Mutex()

    init {
        App.instance.networkService.subscribe(joinNotify)
    }

    override fun onCleared() {
        super.onCleared()
        App.instance.networkService.unSubscribe(joinNotify)
    }

    override fun observeRouletteState(): LiveData<RouletteRefundNotify?> = refund

    override fun observeRouletteWinner(): LiveData<RouletteWinnerResultNotify?> = winner

    override fun observeRouletteRecords(id: Long): LiveData<Result2<RouletteGameInfo?>> {
        viewModelScope.launch { onGameInfo(api.getGameInfo(id)) }
        return gameInfo
    }

    override fun observeRouletteConfig(): LiveData<RouletteConfig?> = joined

    override fun observeRouletteRebate(): LiveData<RouletteRoomOwnerRebateNotify?> = rebate

    /** The room owner opens a round of [maxPlayers] players betting [betCoins] each. */
    fun createRoulette(roomId: Long, betCoins: Int, maxPlayers: Int): LiveData<Result2<RouletteGameInfo?>> =
        request { onGameInfo(api.create(RouletteReq(roomId, betCoins, maxPlayers))) }

    /** Bets the round's coins; the round is played once its players are all in. */
    fun joinRoulette(roomId: Long): LiveData<Result2<RouletteGameInfo?>> = request {
        onGameInfo(api.join(RouletteReq(roomId))).also {
            if (it is Result2.Success) emit(joined, RouletteConfig(ProfileModule.getSelfUserInfo()?.name.orEmpty(), true))
        }
    }

    private fun request(block: suspend () -> Result2<RouletteGameInfo?>): LiveData<Result2<RouletteGameInfo?>> {
        val liveData = MutableLiveData<Result2<RouletteGameInfo?>>()
        viewModelScope.launch { emit(liveData, block()) }
        return liveData
    }

    private fun onGameInfo(result: Result2<BaseResponse<RouletteGameInfo>>): Result2<RouletteGameInfo?> {
        val mapped: Result2<RouletteGameInfo?> = when (result) {
            is Result2.Success -> Result2.Success(result.value.data)
            is Result2.Failure -> Result2.Failure(mapRouletteError(result.error as? ServerError ?: ServerError()))
        }
        emit(gameInfo, mapped)
        (mapped as? Result2.Success)?.value?.finalWinnerResultNotify?.let { emit(winner, it, true) }
        return mapped
    }
}
