/*
 * Drives the room's ludo game. Its listener registration with ludoManager runs from init to
 * onCleared, and the manager's callbacks are posted into the state, start-notice and reward
 * LiveData that the pages observe. The chosen type, mode, magic mode and player count fall back
 * first to LudoLocalService and then to fixed defaults. Bets live in two maps keyed by the mode's
 * int, one for the offered options and one for the chosen bet, and setGameType rebuilds both.
 * createMelsaLor reads all these current choices into a GameConfigInfo.
 */
package com.lanlatix.weparty.ludo.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import app.game.state.GameStateListener
import app.ludo.LudoGameViewModel
import app.zalvovo.model.GameReadyPayload
import app.zalvovo.model.GameStartNotify
import app.zalvovo.model.InitGameData
import app.zalvovo.model.StartGameData
import betcoin.BetCoinDefaults
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.image.getImageService
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.ludo.datasource.local.LudoLocalService
import com.lanlatix.weparty.ludo.manager.ludoManager
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameMode
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoMagicMode
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoPlayerCount
import com.lanlatix.weparty.zalvovo.data.CocosRoomType
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.lanlatix.weparty.zalvovo.viewmodel.BaseCocosWebGameViewModel
import com.lanlatix.weparty.zalvovo.web.ZalvoVoWebView
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import ludostate.LudoGameState
import platform.ApiResult

/**
 * The room's ludo game: its type, mode, magic mode, player count and bet (kept per game type in
 * [LudoLocalService], the bets from the game platform), creating the room's game, and the game's
 * flow through the ludo manager: its state, its start notice ([roomData]), entering the started
 * game in the game page and the rank rewards.
 */
class LudoViewModel : BaseCocosWebGameViewModel<LudoGameType, LudoGameMode, LudoMagicMode, LudoPlayerCount>(),
    LudoGameViewModel, GameStateListener {

    override val game: Game = Game.LUDO
    override val gameStateLiveData: ObservableData<LudoGameState?> = EventLiveData()
    val roomData: ObservableData<GameStartNotify?> = ObservableData()
    val rankRewardData: ObservableData<List<GameRewardData>> = EventLiveData()
    /**
     * Maps a mode value to the bets offered for it; setGameType writes an entry for every
     * LudoGameMode.
     */
    private val betCoinsByMode = HashMap<Int, List<Int>>()
    /**
     * Maps a mode value to its chosen bet. getBetCoin falls back to LudoLocalService when a mode
     * has no entry.
     */
    private val selectedBetCoins = HashMap<Int, Int>()

    init {
        ludoManager.addListener(this)
        // Loads the MATCH bets during construction, so both maps are filled before any page reads
        // them.
        setGameType(LudoGameType.MATCH)
    }

    override fun onCleared() {
        super.onCleared()
        ludoManager.removeListener(this)
    }

    /**
     * Both managers' game state is reset whenever the web view reports that it is ready.
     */
    override fun onGameViewReady() {
        ludoManager.resetGameState()
        gameManager.resetGameState()
    }

    override fun bindGameView(gameContainer: ZalvoVoWebView, boardView: View, data: InitGameData) {
        super.bindGameView(gameContainer, boardView, data)
        // Loading is shown after the base class binds the views; onGameExit shows it again.
        ludoManager.showLoading()
    }

    override fun onStateChanged(fromState: LudoGameState, toState: LudoGameState) = postLiveValue(gameStateLiveData, toState)

    override fun onGameDataUpdated(data: GameStartNotify) = postLiveValue(roomData, data)

    override fun onRankRewardsReceived(rankRewards: List<GameRewardData>) = postLiveValue(rankRewardData, rankRewards)

    /** The room's game while it is [roomId]'s. */
    override fun observeRoomInfo(roomId: Long): LiveData<ApiResult<Any>> = ObservableLiveData<ApiResult<Any>>().also {
        // Emits success only when the room module's game belongs to roomId. A missing game, or
        // another room's game, emits CommonDataNullError.
        val info = RoomModule.getGameInfo()?.takeIf { info -> info.roomId == roomId }
        it.emit(if (info != null) ApiResult.Success(info) else ApiResult.Failure(CommonDataNullError()))
    }

    /** Enters the started game in the game page: its players, with their avatars' local files. */
    fun enterGame(data: StartGameData) {
        viewModelScope.launch {
            ludoManager.prepareGame(data.gameId, data.getChannelId())
            // Avatars are resized to the game's avatar size in both directions before caching, so
            // the cached file matches the URL the game gets.
            val size = gameManager.avatarSize()
            val files = data.gamePlayers.map { info ->
                info.playerAvatarUrl = getImageService().buildResizedUrl(info.playerAvatarUrl, size, size)
                // Each avatar file is fetched concurrently on the io dispatcher, and awaitAll
                // waits for every fetch while keeping each player paired with its file.
                CoroutineScope(Dispatcher.io).async { info to getImageService().getCacheFile(info.playerAvatarUrl) }
            }.awaitAll()
            files.forEach { (info, file) -> info.playerAvatarPath = file?.absolutePath.orEmpty() }
            data.playerMap = data.gamePlayers.associateBy { it.playerId }
            // True when the current user is not among the players, so this client only watches.
            data.selfAudience = data.gamePlayers.none { it.playerId == ProfileModule.getCurrentUid() }
            gameManager.attachGame(data)
        }
    }

    fun sendGameReady() = gameManager.sendGameReady(GameReadyPayload())

    override fun onGameStart() {
        super.onGameStart()
        ludoManager.startGame()
    }

    override fun onGameExit() {
        super.onGameExit()
        ludoManager.showLoading()
    }

    override val gameType: LudoGameType
        get() = gameTypeData.value ?: LudoGameType.MATCH

    /**
     * The fallback order is the live choice, then the mode last kept for this game type, then
     * QUICK.
     */
    override fun getGameMode(): LudoGameMode = gameModeData.value
        ?: LudoGameMode.fromValue(LudoLocalService.getLastGameMode(gameType)) ?: LudoGameMode.QUICK

    override fun getMagicMode(): LudoMagicMode = magicModeData.value
        ?: LudoMagicMode.fromValue(LudoLocalService.getLastMagicMode(gameType)) ?: LudoMagicMode.POWER

    /** A team game seats four, two teams of two. */
    override val playerCount: LudoPlayerCount
        get() = if (gameType == LudoGameType.TEAM) LudoPlayerCount.PLAYER_4
        else playerCountData.value ?: LudoPlayerCount.fromValue(LudoLocalService.getLastPlayerCount(gameType)) ?: LudoPlayerCount.PLAYER_2

    /**
     * Each setter posts the choice and also keeps it per current game type, so reopening with that
     * type restores it.
     */
    override fun setGameMode(visibleMode: LudoGameMode) {
        postLiveValue(gameModeData, visibleMode)
        LudoLocalService.setLastGameMode(gameType, visibleMode)
    }

    override fun setPlayerCount(playerCount: LudoPlayerCount) {
        postLiveValue(playerCountData, playerCount)
        LudoLocalService.setLastPlayerCount(gameType, playerCount)
    }

    /** Sets the type and reads back its kept bets; a kept choice no longer offered takes the mode's first bet. */
    override fun setGameType(gameType: LudoGameType) {
        postLiveValue(gameTypeData, gameType)
        // Any exception while parsing the kept bets leaves kept null, so every mode then uses
        // BetCoinDefaults.
        val kept: HashMap<Int, List<Int>>? = try {
            gson().fromJson(LudoLocalService.getBetCoins(gameType), object : TypeToken<HashMap<Int, List<Int>>>() {}.type)
        } catch (e: Exception) {
            null
        }
        LudoGameMode.entries.forEach { mode ->
            val options = kept?.get(mode.mode)?.takeIf { it.isNotEmpty() } ?: BetCoinDefaults.defaultBetCoins(gameType, mode)
            betCoinsByMode[mode.mode] = options
            val chosen = LudoLocalService.getBetCoinsForMode(gameType, mode)
            // A kept bet is reused only if it is still offered. For example, options [100, 500,
            // 1000] with 200 kept select 100.
            setBetCoin(mode, if (chosen in options) chosen else options.first())
        }
    }

    /** Fetches the game type's bets from the game platform and keeps them; a mode the platform gives none keeps its own. */
    fun getBetCoins(): LiveData<ApiResult<Any?>> = ObservableLiveData<ApiResult<Any?>>().also { result ->
        viewModelScope.launch {
            // The rankings map is looked up by the type's value. A null or empty list emits
            // CommonDataNullError and stores nothing.
            val betCoins = GameModule.fetchGameRankings(game, gameType.type)[gameType.type]
            if (betCoins.isNullOrEmpty()) {
                result.emit(ApiResult.Failure(CommonDataNullError()))
                return@launch
            }
            LudoLocalService.setBetCoins(gameType, betCoins.toJson() ?: "")
            // Re-running setGameType re-reads the stored JSON. This rebuilds both maps and
            // re-checks each mode's chosen bet against the new options; a mode absent from the
            // fetched data gets its defaults.
            setGameType(gameType)
            result.emit(ApiResult.Success(Any()))
        }
    }

    /**
     * Returns the current mode's in-memory choice, or else the value kept in LudoLocalService.
     */
    fun getBetCoin(): Int = selectedBetCoins[getGameMode().mode] ?: LudoLocalService.getBetCoinsForMode(gameType, getGameMode())

    /**
     * Empty when the current mode has no entry.
     */
    fun getBetCoinOptions(): List<Int> = betCoinsByMode[getGameMode().mode].orEmpty()

    fun setBetCoin(gameMode: LudoGameMode, value: Int) {
        // Memory and storage are written together, and the storage key uses the current gameType
        // property.
        selectedBetCoins[gameMode.mode] = value
        LudoLocalService.setBetCoinsForMode(gameType, gameMode, value)
    }

    fun createMelsaLor(roomId: Long): LiveData<ApiResult<Any?>> = ObservableLiveData<ApiResult<Any?>>().also { result ->
        viewModelScope.launch {
            // Built from the current choices when called. A team game always sends four players,
            // and the room type is always the chat room.
            val config = GameConfigInfo(
                Game.LUDO.type, gameType.type, getGameMode().mode, getMagicMode().mode, playerCount.count,
                CocosRoomType.CHAT_ROOM.type, getBetCoin(), roomId,
            )
            result.emit(ludoManager.createMelsaLor(config))
        }
    }
}
