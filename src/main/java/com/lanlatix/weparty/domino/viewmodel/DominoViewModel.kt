package com.lanlatix.weparty.domino.viewmodel

import androidx.lifecycle.LiveData
import app.zalvovo.model.GameStartNotify
import app.zalvovo.model.StartGameData
import com.google.gson.reflect.TypeToken
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.domino.data.DominoGameOverNotify
import com.lanlatix.weparty.domino.datasource.local.DominoLocalService
import com.lanlatix.weparty.domino.manager.dominoManager
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameMode
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameType
import com.lanlatix.weparty.module.weldadex.domino.data.DominoMagicMode
import com.lanlatix.weparty.module.weldadex.domino.data.DominoPlayerCount
import com.lanlatix.weparty.zalvovo.data.CocosRoomType
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.lanlatix.weparty.zalvovo.data.GameToNativeInfoData
import dominoview.DominoView
import gamestate.UiState
import kotlinx.coroutines.launch
import model.GameInfo
import model.BubbleAnchor
import gamemodel.NodeData
import com.lanlatix.frame.game.GameErrorCode
import platform.ServerError
import platform.ApiResult
import weldadex.domino.IDominoViewModel

/**
 * The domino screens' view model: the create dialog's choices (game type, mode, player count, the
 * bet of each mode, kept in [DominoLocalService]), creating the room's game through
 * [dominoManager], and the game's flow as the manager tells it (its state, start, rewards and the
 * game-over result that the result dialog shows).
 */
class DominoViewModel : BaseViewModel(), IDominoViewModel, DominoView {

    private val gameTypeData: ObservableData<DominoGameType> = EventLiveData()
    override val gameModeData: ObservableData<DominoGameMode> = EventLiveData()
    override val magicModeData: ObservableData<DominoMagicMode> = EventLiveData()
    private val playerCountData: ObservableData<DominoPlayerCount> = EventLiveData()
    private val gameInfoData = ObservableData<GameInfo>()
    private val gameInfoChangeData: ObservableData<GameInfo> = EventLiveData()
    private val gameToNativeInfoData: ObservableData<GameToNativeInfoData> = EventLiveData()
    private val uiStateData = ObservableData<UiState>()
    private val gameOverNotify = ObservableData<DominoGameOverNotify>()
    private val startData = ObservableData<GameStartNotify>()
    private val rewardData = ObservableData<List<GameRewardData>>()
    override val gameStatusLiveData: LiveData<ApiResult<Any>> = EventLiveData()
    override val gameResultLiveData: LiveData<ApiResult<Any>> = EventLiveData()

    /** Domino's board is drawn by its engine with no bridge to the app: no node of it is laid out or asked for. */
    override val anchorUpdates: LiveData<NodeData> = EventLiveData()

    override fun anchorOf(uid: Long): LiveData<ApiResult<BubbleAnchor>> =
        ObservableLiveData(ApiResult.Failure(ServerError(code = GameErrorCode.CALLBACK_DATA_NULL.code)))

    /** The bet coins a player can stake, by game mode; the choice of each mode. */
    private val betCoinsByMode = HashMap<Int, List<Int>>()
    private val selectedBetCoins = HashMap<Int, Int>()

    init {
        dominoManager.addListener(this)
        setGameType(DominoGameType.MATCH)
    }

    override fun onCleared() {
        super.onCleared()
        dominoManager.removeListener(this)
    }

    /** The room's domino page shows: its game waits (loading) for the start, and listens for the game's end. */
    fun onGameViewReady() {
        dominoManager.pauseGame()
    }

    fun gameOverNotifyLiveData(): LiveData<DominoGameOverNotify> = gameOverNotify

    fun gameStartLiveData(): LiveData<GameStartNotify> = startData

    fun rewardInfoLiveData(): LiveData<List<GameRewardData>> = rewardData

    /** What the game page reports to the app (a round's score, ...). */
    fun gameToNativeEvent(): ObservableData<GameToNativeInfoData> = gameToNativeInfoData

    /** Fetches the bet coins of the game type from the game platform; a mode the server leaves out keeps what it had. */
    fun getBetCoins(): LiveData<ApiResult<Any>> {
        val result = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val type = gameType
            val betCoins = GameModule.fetchGameRankings(Game.DOMINO, type.type)[type.type]
            if (betCoins.isNullOrEmpty()) {
                result.emit(ApiResult.Failure(CommonDataNullError()))
                return@launch
            }
            DominoGameMode.entries.forEach { mode ->
                betCoins[mode.mode]?.takeIf { it.isNotEmpty() }?.let { betCoinsByMode[mode.mode] = it }
            }
            DominoLocalService.saveBetCoins(type, betCoinsByMode.toJson() ?: "")
            setGameType(type)
            result.emit(ApiResult.Success(Any()))
        }
        return result
    }

    fun getBetCoinOptions(): List<Int> = betCoinsByMode[getGameMode().mode].orEmpty()

    /** The chosen bet of the current mode: this screen's choice, else the last one kept. */
    fun getBetCoin(): Int = selectedBetCoins[getGameMode().mode]
        ?: DominoLocalService.getModeBetCoins(gameType, getGameMode())

    fun setBetCoin(gameMode: DominoGameMode, coins: Int) {
        selectedBetCoins[gameMode.mode] = coins
        DominoLocalService.saveModeBetCoins(gameType, gameMode, coins)
    }

    /** Creates the room's domino game with the chosen mode and bet. */
    fun createMelsaLor(roomId: Long): LiveData<ApiResult<Any>> {
        val result = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            result.emit(dominoManager.createMelsaLor(buildGameConfig(roomId)))
        }
        return result
    }

    private fun buildGameConfig(roomId: Long) = GameConfigInfo(
        Game.DOMINO.type,
        gameType.type,
        getGameMode().mode,
        getMagicMode().mode,
        playerCount.count,
        CocosRoomType.CHAT_ROOM.type,
        getBetCoin(),
        roomId,
    )

    override fun loadGameState(gameId: Long): LiveData<ApiResult<Any?>> {
        val result = ObservableLiveData<ApiResult<Any?>>()
        val state = uiStateData.value
        result.emit(if (dominoManager.gameId == gameId.toString() && state != null) ApiResult.Success(state) else ApiResult.Failure(CommonDataNullError()))
        return result
    }

    override fun gameLiveData(): ObservableData<UiState> = uiStateData

    override fun getGameInfo(gameId: Long): LiveData<ApiResult<GameInfo>> {
        val result = ObservableLiveData<ApiResult<GameInfo>>()
        val info = RoomModule.getGameInfo()?.takeIf { it.gameId == gameId.toString() }
        result.emit(if (info != null) ApiResult.Success(info) else ApiResult.Failure(CommonDataNullError()))
        return result
    }

    override fun getGameInfoData(): ObservableData<GameInfo> = gameInfoData

    override fun getGameInfoChangeData(): ObservableData<GameInfo> = gameInfoChangeData

    override val nativeInfoData: ObservableData<GameToNativeInfoData> get() = gameToNativeInfoData

    override val gameType: DominoGameType get() = gameTypeData.value ?: DominoGameType.MATCH

    override fun getGameMode(): DominoGameMode = gameModeData.value
        ?: DominoGameMode.fromValue(DominoLocalService.getLastGameMode(gameType)) ?: DominoGameMode.CLASSIC

    override fun getMagicMode(): DominoMagicMode = magicModeData.value
        ?: DominoMagicMode.fromValue(DominoLocalService.getLastMagicMode(gameType)) ?: DominoMagicMode.CLOSE

    override val playerCount: DominoPlayerCount get() = playerCountData.value
        ?: DominoPlayerCount.fromValue(DominoLocalService.getLastPlayerCount(gameType)) ?: DominoPlayerCount.PLAYER_2

    /** The bets of the current mode, and the place of the chosen one among them (0 when it is none). */
    override fun getIndexList(): List<Int> = getBetCoinOptions()

    override fun getCurrentIndex(): Int = getIndexList().indexOf(getBetCoin()).coerceAtLeast(0)

    override fun buildText(value: Int, mode: Int?, count: Int?): String = value.toString()

    override fun updateGameMode(gameMode: DominoGameMode, index: Int) {
        setGameMode(gameMode)
        getBetCoinOptions().getOrNull(index)?.let { setBetCoin(gameMode, it) }
    }

    override fun setGameMode(visibleMode: DominoGameMode) {
        gameModeData.emit(visibleMode)
        DominoLocalService.saveLastGameMode(gameType, visibleMode)
    }

    override fun setPlayerCount(playerCount: DominoPlayerCount) {
        playerCountData.emit(playerCount)
        DominoLocalService.saveLastPlayerCount(gameType, playerCount)
    }

    /** Sets the type and reads back its kept bets; a mode with none, or a kept choice no longer offered, takes the first. */
    override fun setGameType(gameType: DominoGameType) {
        gameTypeData.emit(gameType)
        val kept: HashMap<Int, List<Int>>? = try {
            gson().fromJson(DominoLocalService.getBetCoins(gameType), object : TypeToken<HashMap<Int, List<Int>>>() {}.type)
        } catch (e: Exception) {
            null
        }
        DominoGameMode.entries.forEach { mode ->
            val options = kept?.get(mode.mode)?.takeIf { it.isNotEmpty() } ?: betCoinsByMode[mode.mode] ?: return@forEach
            betCoinsByMode[mode.mode] = options
            val chosen = DominoLocalService.getModeBetCoins(gameType, mode)
            setBetCoin(mode, if (chosen in options) chosen else options.first())
        }
    }

    override fun setMagicMode(magicMode: DominoMagicMode) {
        magicModeData.emit(magicMode)
        DominoLocalService.saveLastMagicMode(gameType, magicMode)
    }

    /** The game page took the start data: the manager plays that game. */
    override fun bindGameCallback(startGameData: StartGameData) {
        dominoManager.setGame(startGameData.gameId, System.currentTimeMillis())
        dominoManager.startGame()
    }

    override fun showGameStart(data: GameStartNotify) {
        startData.postValue(data)
    }

    override fun onGameOver(notify: DominoGameOverNotify) {
        gameOverNotify.postValue(notify)
        gameResultLiveData.postValueSafely(ApiResult.Success(notify))
    }

    override fun setRewardInfo(rewards: List<GameRewardData>) {
        rewardData.postValue(rewards)
    }

    override fun onStateChanged(from: UiState, to: UiState) {
        uiStateData.postValue(to)
        gameStatusLiveData.postValueSafely(ApiResult.Success(to))
    }
}
