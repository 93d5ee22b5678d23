/*
 * Holds the player's choices for an Oblanex game (type, mode, magic mode, player count and a fee
 * per mode) and saves each change through OblanexLocalService, which also supplies the fallbacks
 * when nothing has been chosen. setGameType fills modeOptions from cached bet amounts and picks a
 * valid fee for each mode, and getBetCoins refreshes those options from GameModule and caches the
 * response. enterGame fills in the player data before handing the game to gameManager. The view
 * model registers itself as a listener on oblanexManager, and its callback methods post state,
 * start and game-over data into EventLiveData fields for the UI to observe.
 */
package com.lanlatix.weparty.oblanex.viewmodel

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.image.getImageService as imageService
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.zalvovo.data.CocosRoomType
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.lanlatix.weparty.zalvovo.data.NativeToGameOp
import com.lanlatix.weparty.zalvovo.data.PlayerGameInfo
import com.lanlatix.weparty.zalvovo.viewmodel.BaseCocosWebGameViewModel
import com.lanlatix.weparty.zalvovo.web.ZalvoVoWebView
import com.lanlatix.weparty.oblanex.data.OblanexGameOverNotify
import com.lanlatix.weparty.oblanex.data.OblanexGamePage
import com.lanlatix.weparty.oblanex.datasource.local.OblanexLocalService
import com.lanlatix.weparty.oblanex.manager.IOblanexManager
import com.lanlatix.weparty.oblanex.manager.oblanexManagerInstance
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameMode
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameType
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexMagicMode
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexMatchStatus
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexPlayerCount
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.google.gson.reflect.TypeToken
import app.room.notify.SeatMicStatus
import app.weldadex.state.GameState
import app.weldadex.state.GamingState
import app.weldadex.state.InitState
import app.zalvovo.model.GameStartNotify
import app.zalvovo.model.InitGameData
import app.zalvovo.model.JoinCodeData
import gamemodel.LevelConfig as MicStatusArgs
import app.zalvovo.model.StartGameData
import app.zalvovo.model.GameReadyPayload as GameViewParams
import oblanex.IOblanexViewModel
import platform.ApiResult
import callback.ManagerCallback
import betcoin.BetCoinDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import java.io.File

/**
 * Holds the Oblanex selection state (type, mode, magic mode, player count, fee) and forwards game
 * events from oblanexManager to observers.
 */
class OblanexViewModel : BaseCocosWebGameViewModel<OblanexGameType, OblanexGameMode, OblanexMagicMode, OblanexPlayerCount>(), IOblanexViewModel,
    ManagerCallback {

    override val game: Game
        get() = Game.OBLANEX

    /**
     * The getter calls oblanexManagerInstance() on every access, so the view model never stores
     * the manager.
     */
    private val oblanexManager: IOblanexManager get() = oblanexManagerInstance()

    /** Sets [value] on [liveData] (posted off the main thread); with [distinct] an equal value is dropped. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> postValue(liveData: ObservableData<T>, value: T?, distinct: Boolean = true) =
        updateLiveData(liveData, value as T, distinct)

    val matchStatus: ObservableData<OblanexMatchStatus> = EventLiveData()

    val gamePage: ObservableData<OblanexGamePage> = EventLiveData()

    val enterDataLiveData: ObservableData<StartGameData> = EventLiveData()

    /**
     * enterGame clears this to null before matching, and onGameStart(data) and initConfig set it
     * again.
     */
    val gameInfo: ObservableData<GameStartNotify> = EventLiveData()

    override val gameOverLiveData: ObservableData<OblanexGameOverNotify> = EventLiveData()

    /**
     * This class only reads it, in getSelfPlayerId.
     */
    val selfInfo: ObservableData<JoinCodeData> = EventLiveData()

    val micStatus: ObservableData<List<SeatMicStatus>> = EventLiveData()

    val roomId: ObservableData<Long> = EventLiveData()

    val gameState: ObservableData<GameState> = EventLiveData()

    /**
     * Keyed by OblanexGameMode.mode. Each value holds the selectable bet amounts for that mode.
     */
    private var modeOptions = hashMapOf<Int, List<Int>>()
    /**
     * Keyed by OblanexGameMode.mode, this holds the fee chosen for each mode; currentGameFee falls
     * back to the saved value when a mode has no entry.
     */
    private var gameFee = hashMapOf<Int, Int>()

    val rankRewards: ObservableData<List<GameRewardData>> = EventLiveData()

    /**
     * The fallbacks apply in order: the live value, then the magic mode last saved for the current
     * gameType, then CLOSE if the saved value maps to no mode.
     */
    override fun getMagicMode(): OblanexMagicMode =
        magicModeData.value ?: OblanexMagicMode.fromMode(OblanexLocalService.getLastMagicMode(gameType)) ?: OblanexMagicMode.CLOSE

    fun clearGameSession() {
        gameManager.resetGameState()
    }


    /**
     * Until setGameType posts a value, MATCH is used, and the saved-value lookups below are keyed
     * by MATCH.
     */
    override val gameType: OblanexGameType
        get() = gameTypeData.value ?: OblanexGameType.MATCH

    /**
     * This uses the same fallback chain as getMagicMode and ends at CLASSIC.
     */
    override fun getGameMode(): OblanexGameMode =
        gameModeData.value ?: OblanexGameMode.fromMode(OblanexLocalService.getLastGameMode(gameType)) ?: OblanexGameMode.CLASSIC

    override val playerCount: OblanexPlayerCount
        get() = playerCountData.value ?: OblanexPlayerCount.PLAYER_4

    override fun setGameMode(mode: OblanexGameMode) {
        postValue(gameModeData, mode)
        OblanexLocalService.saveLastGameMode(gameType, mode)
    }

    fun setMagicMode(mode: OblanexMagicMode) {
        postValue(magicModeData, mode)
        OblanexLocalService.saveLastMagicMode(gameType, mode)
    }

    override fun setPlayerCount(count: OblanexPlayerCount) {
        postValue(playerCountData, count)
        OblanexLocalService.saveLastPlayerCount(gameType, count)
    }

    /**
     * The fee is stored in memory and saved under the current type and mode, with no check against
     * modeOptions.
     */
    override fun setGameFee(gameMode: OblanexGameMode, fee: Int) {
        gameFee[gameMode.mode] = fee
        OblanexLocalService.saveModeBetCoins(gameType, gameMode, fee)
    }

    override fun currentGameFee(): Int {
        return gameFee[getGameMode().mode] ?: OblanexLocalService.getModeBetCoins(gameType, getGameMode())
    }

    fun setGamePage(page: OblanexGamePage){
        postValue(gamePage, page)
    }

    /**
     * The list stays empty until setGameType or getBetCoins fills modeOptions.
     */
    override fun getAvailableModes(): List<Int> {
        return modeOptions[getGameMode().mode] ?: emptyList()
    }

    fun getGameName(gameType: Int, gameMode: Int?, playerCount: Int?): String {
        return Game.getGameName(Game.OBLANEX)
    }

    override fun getBetCoins(): LiveData<ApiResult<Any>> {
        val resultLiveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            // The type is read once so that the lookup, the fallbacks and the cache all use the
            // same type, even if it changes while the fetch suspends.
            val type = gameType
            val rankingsMap = GameModule.fetchGameRankings(game, type.type)
            val betCoinsList = rankingsMap[type.type]
            if (!betCoinsList.isNullOrEmpty()) {
                // 按顺序获取每种模式的投注数据
                OblanexGameMode.values().forEach { mode ->
                    val apiCoins = betCoinsList[mode.mode].takeIf { !it.isNullOrEmpty() }
                    // For each mode, a non-empty server list wins, then the current option list,
                    // then the defaults. For example, if the server gives [] for a mode that
                    // already holds [100, 500], the mode keeps [100, 500].
                    val resolvedCoins = apiCoins ?: modeOptions[mode.mode] ?: BetCoinDefaults.defaultBetCoins(type, mode)
                    modeOptions[mode.mode] = resolvedCoins
                }
                // 缓存投注数据
                val gameResultJson = betCoinsList.toJson() ?: ""
                // The raw server map is cached, empty entries included, and setGameType later
                // replaces empty entries with defaults. A null JSON result is saved as an empty
                // string.
                OblanexLocalService.saveBetCoins(type, gameResultJson)
                postValue(resultLiveData, ApiResult.Success(Any()))
            } else {
                // A missing or empty response leaves modeOptions untouched and reports
                // CommonDataNullError.
                postValue(resultLiveData, ApiResult.Failure(CommonDataNullError()))
            }
        }
        return resultLiveData
    }

    override fun setGameType(type: OblanexGameType) {
        postValue(gameTypeData, type)
        // 优先加载缓存数据
        val gameResultStr = OblanexLocalService.getBetCoins(type)
        // Any parse failure is logged and treated as no cache, so every mode then uses the
        // defaults.
        val gameResultMap = try {
            gson().fromJson<HashMap<Int, List<Int>>>(gameResultStr, object : TypeToken<HashMap<Int, List<Int>>>() {}.type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }
        OblanexGameMode.values().forEach { mode ->
            val gameResult = gameResultMap?.get(mode.mode)
            val coins = gameResult.takeIf { !it.isNullOrEmpty() } ?: BetCoinDefaults.defaultBetCoins(type, mode)
            modeOptions[mode.mode] = coins
            val defaultFee = coins[0]
            var saveCoin = OblanexLocalService.getModeBetCoins(this.gameType, mode)
            // A saved fee that is not among the options is replaced by the first option. For
            // example, with options [100, 500, 1000] and a saved fee of 200, the fee becomes 100.
            if (!coins.contains(saveCoin)) saveCoin = defaultFee
            setGameFee(mode, saveCoin)
        }
    }

    /**
     * The view model registers itself as a listener before the session is cleared and the manager
     * is released.
     */
    override fun onGameViewReady() {
        // 设置 Manager 回调
        oblanexManager.addListener(this)
        clearGameSession()
        oblanexManager.release()
    }

    override fun bindGameView(
        gameContainer: ZalvoVoWebView,
        boardView: View,
        data: InitGameData,
    ) {
        super.bindGameView(gameContainer, boardView, data)
        oblanexManager.reset()
    }

    fun getSelfPlayerId(): Long {
        // This returns 0 when selfInfo has never been posted.
        return selfInfo.value?.expiredTs ?: 0L
    }

    fun isGameReady(): Boolean {
        return gameManager.isReady()
    }

    fun getCurrentGameState(): GameState {
        return gameState.value ?: InitState()
    }

    fun showGameView() {
        gameManager.sendGameReady(GameViewParams())
    }

    /**
     * The steps run in order inside one coroutine: clear gameInfo, start matching, post the data,
     * complete the player data, then attach the game. Because of that order, attachGame receives
     * the player map and avatar paths, while enterDataLiveData observers get the same object
     * before it is completed.
     */
    fun enterGame(data: StartGameData) {
        viewModelScope.launch {
            postValue(gameInfo, null)
            oblanexManager.startMatching(data.gameId, data.getChannelId())
            postValue(enterDataLiveData, data)
            completeStartGameData(data)
            gameManager.attachGame(data)
        }
    }

    /**
     * Each avatar URL is rewritten to a square resized URL at gameManager.avatarSize(), and its
     * cached file is fetched in parallel. If several players share a playerId, only the last info
     * is kept in the map.
     */
    private suspend fun completeStartGameData(data: StartGameData) {
        data.gamePlayers.let { players ->
            val uid2info = HashMap<Long, GamePlayerInfo>()
            val avatarTask = arrayListOf<Deferred<Pair<Long, File?>>>()
            for (info in players) {
                val avatarUrl = imageService().buildResizedUrl(
                    info.playerAvatarUrl,
                    gameManager.avatarSize(),
                    gameManager.avatarSize()
                )
                info.playerAvatarUrl = avatarUrl
                // The tasks run in a new scope on the IO dispatcher rather than as children of the
                // caller. awaitAll still suspends until every task finishes and rethrows the first
                // failure.
                avatarTask.add(CoroutineScope(Dispatcher.io()).async {
                    info.playerId to imageService().getCacheFile(avatarUrl)
                })
                uid2info[info.playerId] = info
            }
            avatarTask.awaitAll().map {
                // A null cache file gives an empty path instead of leaving the old path in place.
                uid2info[it.first]?.playerAvatarPath = it.second?.absolutePath ?: ""
            }
            data.playerMap = uid2info
            data.gameCreator
            val currentUid = ProfileModule.getCurrentUid()
            val isPlayer = players.find { it.playerId == currentUid } != null
            // If the current user is not among the players, including when the list is empty, the
            // data is marked as audience.
            data.selfAudience = !isPlayer
            data.gameSkins = null
            data.otherConfig = null
        }
    }

    private fun postRankRewards(list: List<GameRewardData>) {
        postValue(rankRewards, list)
    }

    /**
     * This returns an empty list until rewards are posted through setRewardInfoList or
     * applyConfig.
     */
    fun currentRankRewards(): List<GameRewardData> = rankRewards.value ?: emptyList()

    override fun setRewardInfoList(rankRewards: List<GameRewardData>) {
        postRankRewards(rankRewards)
    }

    /**
     * This override takes no data and tells the manager the game is ready. The overload that takes
     * a GameStartNotify posts the notify instead.
     */
    override fun onGameStart() {
        super.onGameStart()
        oblanexManager.onGameReady()
    }

    fun onGameStarted() {
        oblanexManager.addListener(this)
    }

    override fun onStateChanged(fromState: GameState, toState: GameState) {
        postValue(gameState, toState)
    }

    override fun onGameStart(data: GameStartNotify) = postGameInfo(data)

    fun postGameInfo(data: GameStartNotify) {
        // distinct is false, so a repeated notify equal to the current one still reaches
        // observers.
        postValue(this.gameInfo, data, false)
    }

    override fun onGameOver(data: OblanexGameOverNotify) {
        postValue(gameOverLiveData, data)
    }

    override fun onGameExit() {
        super.onGameExit()
        // The base exit runs first, and then any matching still in progress is cancelled.
        oblanexManager.cancelMatching()
    }

    override fun createMelsaLor(roomId: Long): LiveData<ApiResult<Any>> {
        val resultLiveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            // The when has a branch only for MATCH, and the config is built from the current
            // selection.
            val result = when (gameType) {
                OblanexGameType.MATCH -> {
                    val gameConfigInfo = buildGameConfig(OblanexGameType.MATCH, roomId)
                    oblanexManager.createMelsaLor(gameConfigInfo)
                }
            }
            postValue(resultLiveData, result)
        }
        return resultLiveData
    }

    fun exitGame(): LiveData<ApiResult<Any>> {
        // The game state is reset at once, before the coroutine runs.
        gameManager.resetGameState() // 清除游戏数据
        val resultLiveData = ObservableLiveData<ApiResult<Any>>()
        // This runs in a new scope on the main dispatcher rather than in viewModelScope. The
        // manager is set back to InitState and the result is posted whether startGame succeeds or
        // fails.
        CoroutineScope(Dispatcher.main()).launch {
            val result = RoomModule.startGame(game)
            oblanexManager.changeGameState(InitState())
            postValue(resultLiveData, result)
        }
        return resultLiveData
    }

    /**
     * Only gameType and rtcRoomId come from the arguments. Mode, magic mode, player count and fee
     * are read from the current selection, and the fee comes from memory first and then from the
     * saved value.
     */
    private fun buildGameConfig(gameType: OblanexGameType, rtcRoomId: Long): GameConfigInfo {
        return GameConfigInfo(
            game = Game.OBLANEX.type,
            gameType = gameType.type,
            gameMode = getGameMode().mode,
            magicMode = getMagicMode().mode,
            playerNum = playerCount.count,
            roomType = CocosRoomType.CHAT_ROOM.type,
            gameFee = currentGameFee(),
            rtcRoomId = rtcRoomId
        )
    }

    private fun applyConfig(config: GameConfigInfo, playerList: List<GamePlayerInfo>) {
        // A mode that maps to no OblanexGameMode stops here, so nothing else is applied and no
        // rewards are posted.
        val gameMode = OblanexGameMode.fromMode(config.gameMode) ?: return
        setGameMode(gameMode)
        val magicMode = OblanexMagicMode.fromMode(config.magicMode) ?: getMagicMode()
        setMagicMode(magicMode)
        // The count comes from the size of the player list, not from config.playerNum. A size that
        // maps to no count keeps the current player count.
        val playerCount = OblanexPlayerCount.fromCount(playerList.size) ?: playerCount
        setPlayerCount(playerCount)
        // Each setter above also saves its value under the current gameType, and this fee is
        // stored even if it is not among modeOptions.
        setGameFee(gameMode, config.gameFee)
        postRankRewards(config.gameRewardInfoList)
    }

    fun initConfig(gameInfo: PlayerGameInfo) {
        applyConfig(gameInfo.configInfo, gameInfo.players)
        // The config is applied before the coroutine starts, and a table is posted to gameInfo
        // only if the manager returns one.
        viewModelScope.launch {
            oblanexManager.getTable()?.let { table ->
                postGameInfo(table)
            }
        }
    }

    fun updateMicStatus(changed: List<SeatMicStatus>) {
        // The per-seat MIC_STATUS ops are sent only while the state is GamingState, one op for
        // each changed seat. The list itself is posted in every state.
        if (getCurrentGameState() is GamingState)
            changed.forEach { micStatus ->
                sendNativeOp(
                    NativeToGameOp.MIC_STATUS,
                    MicStatusArgs(micStatus.uid, micStatus.micStatus.status)
                )
            }
        postValue(micStatus, changed)
    }
}
