/*
 * Runs the Ralsatra Cocos web game screen: it registers with ralsatraManager as a state listener,
 * mirrors state, seat, start, page and reward updates into observable data, and forwards mic
 * changes to the game while it is playing. enterGame clears seat data, prepares the game,
 * publishes the start data, fills in player avatars and the player map, and only then attaches the
 * game through gameManager. Bet coin options per mode live in betCoinsByMode, and the chosen stake
 * per mode lives in selectedValues, which is also saved through RalsatraLocalService.
 * getBetCoinOptions returns an empty list until setGameType or getBetCoins has filled the map.
 */
package com.lanlatix.weparty.ralsatra.viewmodel

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import weldadex.ralsatra.config.getStakeOptions
import app.ralsatra.viewmodel.RalsatraViewModel as IRalsatraViewModel
import app.zalvovo.model.GameReadyPayload as BoardSetupData
import app.zalvovo.model.GameStartNotify
import app.zalvovo.model.InitGameData
import app.zalvovo.model.MicStatusPayload
import app.zalvovo.model.StartGameData
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.image.getImageService as imageService
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.ralsatra.data.RalsatraGamePage
import com.lanlatix.weparty.ralsatra.datasource.local.RalsatraLocalService
import com.lanlatix.weparty.ralsatra.manager.ralsatraManager
import com.lanlatix.weparty.zalvovo.data.CocosRoomType
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.lanlatix.weparty.zalvovo.data.NativeToGameOp
import com.lanlatix.weparty.zalvovo.viewmodel.BaseCocosWebGameViewModel
import com.lanlatix.weparty.zalvovo.web.ZalvoVoWebView
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameMode
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameType
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraMagicMode
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraPlayerCount
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.google.gson.reflect.TypeToken
import listener.RalsatraListener as GameStateListener
import gamestate.UiState as GameState
import gamestate.Idle
import gamestate.Playing
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import listener.ImageLoadListener as ImageListener
import app.ui.utils.isGif
import app.room.notify.SeatMicStatus
import platform.ApiResult
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class RalsatraViewModel : BaseCocosWebGameViewModel<RalsatraGameType, RalsatraGameMode, RalsatraMagicMode, RalsatraPlayerCount>(),
    IRalsatraViewModel, GameStateListener {
    /**
     * Receives every state that onGameStateChanged reports; getGameState reads it and treats
     * "nothing posted yet" as Idle.
     */
    private val stateData: ObservableData<GameState> = EventLiveData()
    private val pageData: ObservableData<RalsatraGamePage> = EventLiveData()
    private val startData: ObservableData<StartGameData> = EventLiveData()
    private val seatData: ObservableData<GameStartNotify> = EventLiveData()
    private val rankRewards: ObservableData<List<GameRewardData>> = EventLiveData()

    /**
     * Keyed by RalsatraGameMode.mode; setGameType and getBetCoins write an entry for every mode.
     */
    private var betCoinsByMode: HashMap<Int, List<Int>> = hashMapOf()
    /**
     * In-memory stake per mode; getSelectedValue falls back to the locally saved value for a mode
     * missing here.
     */
    private var selectedValues: HashMap<Int, Int> = hashMapOf()

    fun setupGameBoard() {
        gameManager.sendGameReady(BoardSetupData())
    }

    fun onGameStarted() {
        ralsatraManager.addListener(this)
    }

    override fun onGameExit() {
        super.onGameExit()
        ralsatraManager.onGameEnd()
    }

    /**
     * Changes arriving in any state other than Playing, including the Idle fallback, are dropped
     * rather than queued.
     */
    fun notifyMicStatusChanged(changed: List<SeatMicStatus>) {
        if (getGameState() is Playing) {
            changed.forEach {
                sendNativeOp(NativeToGameOp.MIC_STATUS, MicStatusPayload(it.uid, it.micStatus.status))
            }
        }
    }

    override val game = Game.RALSATRA

    override fun onGameViewReady() {
        ralsatraManager.addListener(this)
        clearGameState()

        ralsatraManager.markIdle()
    }

    /**
     * Seat data is cleared first, so observers see null before onGameStart delivers the new
     * GameStartNotify; attachGame runs last, after completeStartGameData has rewritten avatars and
     * the player map on the same data object.
     */
    fun enterGame(data: StartGameData) {
        viewModelScope.launch {
            postLiveData(seatData, null)
            ralsatraManager.prepareGame(data.gameId, data.roomId)
            postLiveData(startData, data)
            completeStartGameData(data)
            gameManager.attachGame(data)
        }
    }

    override fun bindGameView(gameContainer: ZalvoVoWebView, boardView: View, data: InitGameData) {
        super.bindGameView(gameContainer, boardView, data)

        ralsatraManager.onGameViewBound()
    }

    fun clearGameState() {
        gameManager.resetGameState()
    }

    override fun onGameStateChanged(
        fromState: GameState,
        toState: GameState
    ) {
        updateLiveData(stateData, toState, false)
    }

    override val stateLiveData get() = stateData

    fun getGameState() = stateData.value ?: Idle

    fun getGamePageLiveData() = pageData

    fun postGamePage(page: RalsatraGamePage) {
        postLiveData(pageData, page)
    }

    fun getRankRewardsLiveData() = rankRewards

    fun updateMagicMode(mode: RalsatraMagicMode) {
        postLiveData(magicModeData, mode)
        RalsatraLocalService.saveMagicMode(gameType, mode)
    }

    override fun onGameRewardInfoUpdate(rankRewards: List<GameRewardData>) {
        postRankRewards(rankRewards)
    }

    fun postRankRewards(rankRewards: List<GameRewardData>) {
        postLiveData(getRankRewardsLiveData(), rankRewards)
    }

    /**
     * Only the entry for the current game type is used; a missing or empty entry posts a Failure
     * and leaves betCoinsByMode unchanged. Per mode, a server list wins, then the list already
     * held, then getStakeOptions. For example, if the server sends a list for one mode only, that
     * mode takes it while every other mode keeps its earlier list. The raw server map, not the
     * merged one, is what gets saved.
     */
    fun getBetCoins(): LiveData<ApiResult<Any>> {
        val result = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val type = gameType
            val resultResp = GameModule.fetchGameRankings(Game.RALSATRA, type.type)
            val typeResult = resultResp[type.type]
            if (typeResult.isNullOrEmpty()) {
                postLiveData(result, ApiResult.Failure(CommonDataNullError()))
                return@launch
            }
            RalsatraGameMode.entries.forEach {
                var coins = typeResult[it.mode]
                if (coins.isNullOrEmpty()) coins = betCoinsByMode[it.mode]

                betCoinsByMode[it.mode] = coins ?: getStakeOptions(type, it)
            }
            // Stores an empty string when toJson yields null.
            RalsatraLocalService.saveBetCoins(type, typeResult.toJson() ?: "")
            postLiveData(result, ApiResult.Success(Any()))
        }
        return result
    }

    /**
     * A parse failure is logged and treated like a missing map, so each mode then falls back to
     * getStakeOptions. A stored stake is kept only if it appears in that mode's list; otherwise
     * the list's first entry is selected and saved.
     */
    override fun setGameType(type: RalsatraGameType) {
        postLiveData(gameTypeData, type)
        val gameString = RalsatraLocalService.loadGameTypeMap(type)
        val gameMap: HashMap<Int, List<Int>>? = try {
            gson().fromJson(gameString, GameMapTypeToken().type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }
        RalsatraGameMode.entries.forEach {
            val betMap = gameMap?.get(it.mode)
            val betCoins = if (betMap.isNullOrEmpty()) getStakeOptions(type, it) else betMap
            betCoinsByMode[it.mode] = betCoins
            val selectedValue = RalsatraLocalService.loadSelectedValue(gameType, it)
            setModeValue(it, if (betCoins.contains(selectedValue)) selectedValue else betCoins.first())
        }
    }

    /**
     * Each getter below tries the live value, then the value saved for the current game type, then
     * a fixed default.
     */
    override val gameType get() = gameTypeData.value ?: RalsatraGameType.MATCH

    override fun getGameMode() = gameModeData.value ?: RalsatraGameMode.findByMode(RalsatraLocalService.loadGameMode(gameType)) ?: RalsatraGameMode.CLASSIC

    override fun getMagicMode() = magicModeData.value ?: RalsatraMagicMode.findByMode(RalsatraLocalService.loadMagicMode(gameType)) ?: RalsatraMagicMode.CLOSE

    override val playerCount get() = playerCountData.value
        ?: RalsatraPlayerCount.findByCount(RalsatraLocalService.loadPlayerCount(gameType)) ?: RalsatraPlayerCount.PLAYER_2

    fun getBetCoinOptions() = betCoinsByMode[getGameMode().mode] ?: emptyList()

    /**
     * @param gameMode 游戏玩法
     * @param value 选中的下注金币
     */
    fun setModeValue(gameMode: RalsatraGameMode, value: Int) {
        selectedValues[gameMode.mode] = value
        RalsatraLocalService.saveSelectedValue(gameType, gameMode, value)
    }

    /**
     * Reads the stake for the current mode, so after setGameMode it returns that mode's stake.
     */
    fun getSelectedValue(): Int = selectedValues[getGameMode().mode] ?: RalsatraLocalService.loadSelectedValue(gameType, getGameMode())

    override fun setGameMode(mode: RalsatraGameMode) {
        postLiveData(gameModeData, mode)
        RalsatraLocalService.saveGameMode(gameType, mode)
    }

    override fun setPlayerCount(count: RalsatraPlayerCount) {
        postLiveData(playerCountData, count)
        RalsatraLocalService.savePlayerCount(gameType, count)
    }

    /**
     * The when covers the MATCH type, and the manager's typed result is cast unchecked to
     * ApiResult<Any>.
     */
    override fun createMelsaLor(roomId: Long): LiveData<ApiResult<Any>> {
        val result = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val createGame = when (gameType) {
                RalsatraGameType.MATCH -> ralsatraManager.createMelsaLor(buildGameConfigInfo(RalsatraGameType.MATCH, roomId))
            }
            @Suppress("UNCHECKED_CAST")
            postLiveData(result, createGame as ApiResult<Any>)
        }
        return result
    }

    /**
     * The player count is always PLAYER_2 here, whatever playerCount holds; the stake comes from
     * getSelectedValue for the current mode.
     */
    private fun buildGameConfigInfo(type: RalsatraGameType, roomId: Long): GameConfigInfo {
        return GameConfigInfo(
            Game.RALSATRA.type,
            type.type,
            getGameMode().mode,
            getMagicMode().mode,
            RalsatraPlayerCount.PLAYER_2.count,
            CocosRoomType.CHAT_ROOM.type,
            getSelectedValue(),
            roomId
        )
    }

    fun getStartDataLiveData() = startData

    fun getSeatDataLiveData() = seatData

    /**
     * The variant that takes a payload only records seat data, while the variant without a payload
     * starts the game through the manager.
     */
    override fun onGameStart(data: GameStartNotify) {
        updateLiveData(seatData, data, false)
    }

    override fun onGameStart() {
        super.onGameStart()
        ralsatraManager.startGame()
    }

    /**
     * The game state is reset synchronously. The room call then runs on a scope built on the
     * serial executor, not viewModelScope, so clearing the ViewModel does not cancel it. The
     * manager is moved to Idle only after that call returns, and its result is posted whether it
     * succeeded or failed.
     */
    fun exitGame(): LiveData<ApiResult<Any>> {
        gameManager.resetGameState()
        val result = ObservableLiveData<ApiResult<Any>>()
        CoroutineScope(Dispatcher.serialExecutor()).launch {
            val exitResult = RoomModule.startGame(Game.RALSATRA)
            ralsatraManager.changeGameState(Idle)
            postLiveData(result, exitResult)
        }
        return result
    }

    /**
     * Used for GIF avatars only; a successful load just releases the image reference.
     */
    class ImageCallback : ImageListener {
        override fun onSuccess(reference: CloseableReference<CloseableImage>) = reference.close()

        override fun onFailure() {}
    }

    /**
     * Resizes the player avatars, downloads them to local files and fills the player map.
     */
    private suspend fun completeStartGameData(data: StartGameData) {
        // Each avatar URL is rewritten to a square of gameManager.avatarSize(), and the GIF check
        // uses the player's avatarUrl rather than the rewritten URL. Cache file lookups run
        // concurrently on the IO dispatcher and are all awaited. A player without a cached file
        // gets an empty path, and a duplicate playerId leaves only the last player in the map.
        val players = data.gamePlayers
        val playerMap = hashMapOf<Long, GamePlayerInfo>()
        val deferList = arrayListOf<Deferred<Pair<Long, File?>>>()
        players.forEach {
            val playerAvatarUrl = imageService().buildResizedUrl(it.playerAvatarUrl, gameManager.avatarSize(), gameManager.avatarSize())
            if (isGif(it.avatarUrl)) {
                imageService().loadImage(playerAvatarUrl, ImageCallback())
            }
            it.playerAvatarUrl = playerAvatarUrl
            deferList += CoroutineScope(Dispatcher.IO).async {
                (it.playerId to imageService().getCacheFile(playerAvatarUrl))
            }
            playerMap[it.playerId] = it
        }
        val all = deferList.awaitAll()
        all.forEach {
            val findItem = playerMap[it.first]
            findItem?.playerAvatarPath = it.second?.absolutePath ?: ""
        }
        data.playerMap = playerMap
        val selfUid = ProfileModule.getCurrentUid()
        // True when the current user's uid matches no playerId, and also when the player list is
        // empty.
        data.selfAudience = players.find { it.playerId == selfUid } == null
        data.gameSkins = null
        data.otherConfig = null
    }

    /**
     * Keeps the generic HashMap<Int, List<Int>> type so Gson can parse the stored bet map in
     * setGameType.
     */
    class GameMapTypeToken : TypeToken<HashMap<Int, List<Int>>>()
}
