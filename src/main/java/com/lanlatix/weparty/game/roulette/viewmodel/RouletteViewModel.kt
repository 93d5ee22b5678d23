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
import platform.ApiResult
import platform.ServerError

/**
 * A room's roulette round for the dialogs and the room: its state, a bet, the winner. A player's
 * bet in the room ("ROULETTE_JOIN_NOTIFY") is told to the room and the round is asked for again,
 * which gives the winner once the last player is in.
 */
class RouletteViewModel : BaseViewModel(), RouletteRepository {

    private val api get() = App.instance.networkService.getService(RouletteApi::class.java)

    private val gameInfo = MutableLiveData<ApiResult<RouletteGameInfo?>>()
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

    override fun observeRouletteRecords(id: Long): LiveData<ApiResult<RouletteGameInfo?>> {
        viewModelScope.launch { onGameInfo(api.getGameInfo(id)) }
        return gameInfo
    }

    override fun observeRouletteConfig(): LiveData<RouletteConfig?> = joined

    override fun observeRouletteRebate(): LiveData<RouletteRoomOwnerRebateNotify?> = rebate

    /** The room owner opens a round of [maxPlayers] players betting [betCoins] each. */
    fun createRoulette(roomId: Long, betCoins: Int, maxPlayers: Int): LiveData<ApiResult<RouletteGameInfo?>> =
        request { onGameInfo(api.create(RouletteReq(roomId, betCoins, maxPlayers))) }

    /** Bets the round's coins; the round is played once its players are all in. */
    fun joinRoulette(roomId: Long): LiveData<ApiResult<RouletteGameInfo?>> = request {
        onGameInfo(api.join(RouletteReq(roomId))).also {
            if (it is ApiResult.Success) emit(joined, RouletteConfig(ProfileModule.getSelfUserInfo()?.name.orEmpty(), true))
        }
    }

    private fun request(block: suspend () -> ApiResult<RouletteGameInfo?>): LiveData<ApiResult<RouletteGameInfo?>> {
        val liveData = MutableLiveData<ApiResult<RouletteGameInfo?>>()
        viewModelScope.launch { emit(liveData, block()) }
        return liveData
    }

    private fun onGameInfo(result: ApiResult<BaseResponse<RouletteGameInfo>>): ApiResult<RouletteGameInfo?> {
        val mapped: ApiResult<RouletteGameInfo?> = when (result) {
            is ApiResult.Success -> ApiResult.Success(result.value.data)
            is ApiResult.Failure -> ApiResult.Failure(mapRouletteError(result.error as? ServerError ?: ServerError()))
        }
        emit(gameInfo, mapped)
        (mapped as? ApiResult.Success)?.value?.finalWinnerResultNotify?.let { emit(winner, it, true) }
        return mapped
    }
}
