/*
 * Drives the native side of a web-hosted UNO game in a room. It passes game-state changes, results
 * and rank rewards from the UNO manager into observable data for the UI, and it turns UI choices
 * into calls on that manager. Game type, mode, magic mode and player count each fall back from the
 * live value to the last choice stored locally, then to a fixed default. Bet options are kept per
 * mode in memory: setGameType seeds them from stored JSON or built-in defaults, and getBetCoins
 * refreshes them from the server. The manager listener is added in onGameViewReady and removed in
 * releaseGame, so those two calls belong together.
 */
package com.lanlatix.weparty.uno.viewmodel

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import betcoin.BetCoinDefaults
import zalvovo.callback.GameRewardCallback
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
import com.lanlatix.weparty.zalvovo.viewmodel.BaseCocosWebGameViewModel
import com.lanlatix.weparty.zalvovo.viewmodel.ZalvoVoViewModelContract
import com.lanlatix.weparty.zalvovo.web.ZalvoVoWebView
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.weldadex.uno.data.UnoGameMode
import com.lanlatix.weparty.module.weldadex.uno.data.UnoGameType
import com.lanlatix.weparty.module.weldadex.uno.data.UnoMagicMode
import com.lanlatix.weparty.module.weldadex.uno.data.UnoPlayerCount
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.uno.data.UnoGamePage
import com.lanlatix.weparty.uno.datasource.local.UnoLocalService
import com.lanlatix.weparty.uno.manager.getUnoManager
import com.google.gson.reflect.TypeToken
import gamemodel.BackpackGoodsUsingItemBinding
import app.zalvovo.model.GameStartNotify
import app.zalvovo.model.InitGameData
import gamemodel.Observer
import app.zalvovo.model.StartGameData
import gamestate.ChatOperateAdapter
import gamestate.DefaultEmptyAdapter
import gamestate.GameOperateAdapter
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import listener.ImageLoadListener
import app.ui.utils.isGif
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import platform.ApiResult
import app.room.notify.SeatMicStatus
import viewmodel.SessionInfo
import java.io.File

class UnoViewModel(
) : BaseCocosWebGameViewModel<UnoGameType, UnoGameMode, UnoMagicMode, UnoPlayerCount>(),
    ZalvoVoViewModelContract<UnoGameType, UnoGameMode, UnoMagicMode, UnoPlayerCount>,
    SessionInfo,
    GameRewardCallback {
    /**
     * Receives a value only through onPairUpdated, which publishes each new state the manager
     * reports.
     */
    override val gameState: ObservableData<ChatOperateAdapter> = EventLiveData()
    val gamePage: ObservableData<UnoGamePage> = EventLiveData()
    val enterData: ObservableData<StartGameData> = EventLiveData()
    override val roomData: ObservableData<GameStartNotify> = EventLiveData()
    override val rankRewardData: ObservableData<List<GameRewardData>> = EventLiveData()
    /**
     * Maps a mode value (UnoGameMode.mode) to its bet options. setGameType and getBetCoins rebuild
     * it, and getBetCoinOptions reads it.
     */
    private var betCoinsByMode = HashMap<Int, List<Int>>()
    /**
     * Holds the chosen bet per mode value. It is written only through setBetCoin, which also
     * stores the bet locally, and getBetCoin checks it before the stored value.
     */
    private var selectedBetCoins = HashMap<Int, Int>()

    override fun releaseGame() {
        getUnoManager().removeListener(this)
    }

    /**
     * Returns an empty adapter until a state is posted, so callers such as sendMicStatus get a
     * non-null value.
     */
    override val gameStateValue: ChatOperateAdapter
        get() = gameState.value ?: DefaultEmptyAdapter()

    /**
     * The state reset runs at once on the calling thread. The room call and the switch to an empty
     * state run on a new serial scope that is not viewModelScope, so they are not cancelled when
     * the view model is cleared.
     */
    override fun exitGame(): LiveData<ApiResult<Any?>> {
        gameManager.resetGameState()
        val liveData = ObservableLiveData<ApiResult<Any?>>()
        val scope = CoroutineScope(Dispatcher.serialExecutor())
        scope.launch {
            val result = RoomModule.startGame(Game.UNO)
            getUnoManager().changeGameState(DefaultEmptyAdapter())
            postLiveValue(liveData, result)
        }
        return liveData
    }

    override fun enterGame(data: StartGameData) {
        // Clears roomData first so an earlier result is not shown again. The manager is prepared
        // before enterData is posted, and a channel that does not parse as a number becomes 0.
        // attachGame runs only after completeStartGameData has filled in the avatar paths and the
        // player map.
        viewModelScope.launch {
            postLiveValue(roomData, null)
            val unoManager = getUnoManager()
            unoManager.prepareGame(data.gameId, data.channel.toLongOrNull() ?: 0L)
            postLiveValue(enterData, data)
            completeStartGameData(data)
            gameManager.attachGame(data)
        }
    }

    /**
     * Replaces each avatar URL with a resized one and starts one cache-file lookup per player on
     * the IO dispatcher. It then waits for all lookups and stores each file's absolute path by
     * player id, or an empty string when no file is cached. If two players share an id, playerMap
     * keeps only the last one.
     */
    private suspend fun completeStartGameData(data: StartGameData) {
        val list = data.gamePlayers
        val playerMap = HashMap<Long, GamePlayerInfo>()
        val tasks = ArrayList<Deferred<Pair<Long, File?>>>()
        list.forEach { info ->
            val avatarUrl = imageService().buildResizedUrl(
                info.playerAvatarUrl,
                gameManager.avatarSize(),
                gameManager.avatarSize(),
            )
            // For GIF avatars, the resized image is also loaded through a callback that closes the
            // returned reference.
            if (isGif(info.avatarUrl)) {
                imageService().loadImage(
                    avatarUrl,
                    ImageLoadCallback(),
                )
            }
            info.playerAvatarUrl = avatarUrl
            tasks.add(
                CoroutineScope(Dispatcher.io).async {
                    info.playerId to imageService().getCacheFile(avatarUrl)
                },
            )
            playerMap[info.playerId] = info
        }
        // If any lookup throws, awaitAll rethrows. The steps after it are then skipped, including
        // attachGame in enterGame.
        val results = tasks.awaitAll()
        results.forEach { result ->
            val info = playerMap[result.first] ?: return@forEach
            info.playerAvatarPath = result.second?.absolutePath.orEmpty()
        }
        data.playerMap = playerMap
        // The current user only watches when not among the players
        val uid = ProfileModule.getCurrentUid()
        data.selfAudience = list.find { it.playerId == uid } == null
        data.gameSkins = null
        data.otherConfig = null
    }

    private class ImageLoadCallback : ImageLoadListener {
        /**
         * Closes the reference as soon as the load succeeds, so the decoded image is not held. A
         * failure is ignored.
         */
        override fun onSuccess(reference: CloseableReference<CloseableImage>) = reference.close()

        override fun onFailure() {}
    }

    override fun onGameViewReady() {
        // Registers for manager callbacks first, then resets the local game state before the
        // manager's own state.
        getUnoManager().addListener(this)
        resetGame()
        getUnoManager().resetGame()
    }

    override fun bindGameView(gameContainer: ZalvoVoWebView, boardView: View, data: InitGameData) {
        super.bindGameView(gameContainer, boardView, data)
        // Pauses the manager right after the base class has bound the web view.
        getUnoManager().pauseGame()
    }

    override fun sendGameReady() {
        val data = BackpackGoodsUsingItemBinding()
        gameManager.sendGameReady(data)
    }

    override fun onPairUpdated(fromState: ChatOperateAdapter, toState: ChatOperateAdapter) {
        // Publishes only the new state; fromState is not used.
        sendLiveValue(gameState, toState, false)
    }

    override fun onGameResult(data: GameStartNotify) {
        sendLiveValue(roomData, data, false)
    }

    override fun getGameMode(): UnoGameMode {
        // Uses the live value first, then the last mode stored for the current game type, then
        // CLASSIC if the stored value maps to no mode.
        return gameModeData.value
            ?: UnoGameMode.fromValue(UnoLocalService.getLastGameMode(gameType))
            ?: UnoGameMode.CLASSIC
    }

    override fun getBetCoins(): LiveData<ApiResult<Any?>> {
        val resultLiveData = ObservableLiveData<ApiResult<Any?>>()
        viewModelScope.launch {
            val gameType = gameType
            // The game type is read once, so the whole fetch works on a single type even if it
            // changes meanwhile.
            val betCoinsMap = GameModule.fetchGameRankings(game, gameType.type)
            val betCoins = betCoinsMap[gameType.type]
            // Fails with CommonDataNullError when the server has no entry, or an empty one, for
            // this type. In that case the in-memory options stay as they were.
            if (betCoins.isNullOrEmpty()) {
                postLiveValue(resultLiveData, ApiResult.Failure(CommonDataNullError()))
            } else {
                // Each mode takes the server list if it is non-empty, else keeps its current
                // options, else takes the defaults. Example: the server sends only mode 1, so mode
                // 1 is replaced and the other modes keep what setGameType loaded.
                UnoGameMode.entries.forEach { mode ->
                    var result = betCoins[mode.mode]
                    if (result.isNullOrEmpty()) result = betCoinsByMode[mode.mode]
                    if (result == null) result = BetCoinDefaults.defaultBetCoins(gameType, mode)
                    betCoinsByMode[mode.mode] = result
                }
                // Stores the server map as JSON, or an empty string if serialization returns null.
                // setGameType reads it back later.
                UnoLocalService.setBetCoins(
                    gameType,
                    betCoins.toJson() ?: ""
                )
                postLiveValue(resultLiveData, ApiResult.Success(Any()))
            }
        }
        return resultLiveData
    }

    override fun getBetCoin(): Int {
        // A bet chosen in this session wins over the stored one for the current mode.
        return selectedBetCoins[getGameMode().mode]
            ?: UnoLocalService.getBetCoinsForMode(
                gameType, getGameMode()
            )
    }

    override fun getBetCoinOptions(): List<Int> {
        // Returns an empty list for a mode with no options yet, which means neither setGameType
        // nor getBetCoins has filled it.
        return betCoinsByMode[getGameMode().mode] ?: emptyList()
    }

    override fun setBetCoin(gameMode: UnoGameMode, value: Int) {
        selectedBetCoins[gameMode.mode] = value
        UnoLocalService.setBetCoinsForMode(gameType, gameMode, value)
    }

    override fun createMelsaLor(roomId: Long): LiveData<ApiResult<Any?>> {
        val liveData = ObservableLiveData<ApiResult<Any?>>()
        viewModelScope.launch {
            postLiveValue(
                liveData,
                when (gameType) {
                    UnoGameType.MATCH -> {
                        val data = buildGameConfig(UnoGameType.MATCH, roomId)
                        getUnoManager().createMelsaLor(data)
                    }
                },
            )
        }
        return liveData
    }

    override fun resetGame() {
        gameManager.resetGameState()
    }

    private fun buildGameConfig(type: UnoGameType, roomId: Long): GameConfigInfo {
        // The player count is fixed at four and the room type at chat room, whatever the
        // playerCount property holds. The mode, magic mode and bet come from their current
        // getters.
        return GameConfigInfo(
            Game.UNO.type,
            type.type,
            getGameMode().mode,
            getMagicMode().mode,
            UnoPlayerCount.PLAYER_4.count,
            CocosRoomType.CHAT_ROOM.type,
            getBetCoin(),
            roomId,
        )
    }

    override fun setGameType(type: UnoGameType) {
        // Posts the new type first, then rebuilds the bet options from the JSON stored for that
        // type.
        postLiveValue(gameTypeData, type)
        val betCoinsMapType = object : TypeToken<HashMap<Int, List<Int>>>() {}.type
        val betCoins = try {
            gson().fromJson<HashMap<Int, List<Int>>>(
                UnoLocalService.getBetCoins(type),
                betCoinsMapType
            )
        } catch (e: Exception) {
            // A parse error is logged and treated like missing data, so every mode falls back to
            // its defaults.
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }
        // For each mode, the options are the stored list if it is non-empty, else the defaults.
        UnoGameMode.entries.forEach { mode ->
            val result =
                if (betCoins == null) BetCoinDefaults.defaultBetCoins(type, mode) else betCoins[mode.mode].let {
                    if (it.isNullOrEmpty()) BetCoinDefaults.defaultBetCoins(
                        type,
                        mode
                    ) else it
                }
            betCoinsByMode[mode.mode] = result
            // The stored bet is kept only if it is one of the options; otherwise the first option
            // is used. Example: options [100, 500, 1000] with 200 stored gives 100. setBetCoin
            // then saves that choice in memory and locally.
            var betCoin = UnoLocalService.getBetCoinsForMode(gameType, mode)
            if (!result.contains(betCoin)) {
                betCoin = result[0]
            }
            setBetCoin(mode, betCoin)
        }
    }

    override fun getMagicMode(): UnoMagicMode {
        return magicModeData.value
            ?: UnoMagicMode.fromValue(
                UnoLocalService.getLastMagicMode(gameType),
            )
            ?: UnoMagicMode.CLOSE
    }

    override val gameType: UnoGameType
        get() = gameTypeData.value ?: UnoGameType.MATCH

    override val playerCount: UnoPlayerCount
        get() = playerCountData.value ?: UnoPlayerCount.fromValue(
            UnoLocalService.getLastPlayerCount(gameType),
        ) ?: UnoPlayerCount.PLAYER_4

    override fun setGameMode(mode: UnoGameMode) {
        postLiveValue(gameModeData, mode)
        // Stores the mode under the current game type, so each type remembers its own last mode.
        UnoLocalService.setLastGameMode(gameType, mode)
    }

    override fun setPlayerCount(count: UnoPlayerCount) {
        postLiveValue(playerCountData, count)
        UnoLocalService.setLastPlayerCount(gameType, count)
    }

    override fun onGameExit() {
        super.onGameExit()
        // Tells the manager it is ready again once the base class has finished its exit handling.
        getUnoManager().onReady()
    }

    fun setGamePage(page: UnoGamePage) {
        postLiveValue(gamePage, page)
    }

    override val game: Game = Game.UNO

    override fun onGameStart() {
        super.onGameStart()
        // Starts the manager only after the base class has handled the start.
        getUnoManager().startGame()
    }

    fun sendMicStatus(changed: List<SeatMicStatus>) {
        // Forwards mic changes only while the state is a GameOperateAdapter, sending one native op
        // per changed seat.
        if (gameStateValue !is GameOperateAdapter) return
        changed.forEach { info ->
            sendNativeOp(NativeToGameOp.MIC_STATUS, Observer(info.uid, info.micStatus.status))
        }
    }

    override fun onRewardsReceived(rankRewards: List<GameRewardData>) {
        // Passes server rank rewards straight to rankRewardData.
        postRankRewards(rankRewards)
    }

    private fun postRankRewards(list: List<GameRewardData>) {
        postLiveValue(rankRewardData, list)
    }

}
