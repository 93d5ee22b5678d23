/*
 * Connects a room's game controller to the UI. The view model registers itself as a listener on
 * the room service's controller and turns controller callbacks into observable streams and
 * one-shot events. It wraps the server calls for starting, joining as audience, leaving and
 * closing a game, returning each result as LiveData. A cached copy of the last game info is diffed
 * on each change, so that only the first field that differs (game, then type, then mode, then
 * magic mode) is re-emitted through the selection streams. The listener is added in init and
 * removed in onCleared. The class also serves as the room chat panel, keeping panel status in an
 * event stream and deciding input visibility from the cached game info.
 */
package com.lanlatix.weparty.room.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.ui.RoomChatPanel
import app.melsalor.GameRoomApi
import app.zalvovo.model.AudienceExitReq
import app.zalvovo.model.AudienceJoinParam
import app.zalvovo.model.GameClosetReq
import gamereq.GameIdParam
import app.zalvovo.model.GameStartNotify
import app.zalvovo.model.StartGameParam
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameInviteNotify
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.game.weldadex.weldaDexManager
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameMode
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameType
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraMagicMode
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameMode
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameType
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameMode
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameType
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameMode
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoMagicMode
import com.lanlatix.weparty.module.weldadex.uno.data.UnoGameMode
import com.lanlatix.weparty.module.weldadex.uno.data.UnoGameType
import com.lanlatix.weparty.module.weldadex.uno.data.UnoMagicMode
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.RoomChatMessagePanelStatus
import com.lanlatix.weparty.module.room.data.MelsaLorInfo
import com.lanlatix.weparty.room.sdk.service.getRoomService
import kotlinx.coroutines.launch
import platform.ApiResult
import app.room.host.MelsaLorHost
import room.listener.MelsaLorListener
import app.room.notify.SeatMicStatus

class MelsaLorViewModel : BaseViewModel(), RoomChatPanel, MelsaLorListener {
    /**
     * Resolved on first use; init touches it immediately, so the room service must be reachable
     * when the view model is created.
     */
    private val melsaLorController : MelsaLorHost<MelsaLorListener> by lazy { getRoomService().melsaLorController }
    /**
     * Receives every game info change, including null, whereas the event streams below fire only
     * on specific callbacks.
     */
    val gameInfo = ObservableData<MelsaLorInfo?>()
    /**
     * Last info seen: the baseline for diffing in onMelsaLorInfoChanged and the source for
     * isInputVisible.
     */
    private var currentGameInfo: MelsaLorInfo? = null
    private val micSeats = ObservableData<Map<Int, MicSeatInfo>>()
    private val gameMembers = ObservableData<List<SeatMicStatus>>()
    /**
     * Fired only by onMelsaLorStarted.
     */
    private val gameInfoEvent = EventLiveData<MelsaLorInfo?>()
    /**
     * Fired only by onMelsaLorEnded.
     */
    private val gameInfoUpdate = EventLiveData<MelsaLorInfo?>()
    /**
     * Fired by onGameStopped, which close also calls after a successful server response.
     */
    private val exitEvent = EventLiveData<Unit>()
    private val inviteNotify = EventLiveData<GameInviteNotify>()
    private val chatPanelStatus = EventLiveData<RoomChatMessagePanelStatus>()

    /**
     * Selection streams: selectGame and the apply methods write to them, each with a value that
     * has already been looked up in the game's enum.
     */
    private val selectedGame = EventLiveData<Game>()
    private val gameType = EventLiveData<Int>()
    private val gameMode = EventLiveData<Int>()
    private val magicMode = EventLiveData<Int>()
    private val audienceCount = EventLiveData<Int>()

    /**
     * Created lazily from the app's network service on the first request that needs it.
     */
    private val commonGameHttpService by lazy {
        App.instance.networkService.getService(GameRoomApi::class.java)
    }
    init {
        melsaLorController.addListener(this)
        // Seeds the baseline that onMelsaLorInfoChanged diffs against. The listener is registered
        // first, so a change delivered meanwhile is compared with a null baseline and only reaches
        // gameInfo.
        currentGameInfo = fetchMelsaLorInfo()
    }

    fun getSelectedGame(): ObservableData<Game> {
        return selectedGame
    }
    /**
     * A null game is ignored, so the stream keeps its previous value.
     */
    fun selectGame(mGame: Game?) {
        mGame?.let {
            selectedGame.emit(it)
        }
    }
    fun getGameType(): ObservableData<Int> {
        return gameType
    }
    /**
     * Returns the same stream that applyGameMode writes, so the mode value is what observers read
     * as the player count.
     */
    fun getPlayerCount(): ObservableData<Int> {
        return gameMode
    }
    fun getMagicMode(): ObservableData<Int> {
        return magicMode
    }
    fun getAudienceCount(): ObservableData<Int> {
        return audienceCount
    }
    /**
     * Validates a raw type against the chosen game's enum and emits that enum entry's own type
     * value. A null game, a game outside the five listed, or a type the lookup rejects leaves the
     * stream untouched. Example: applyGameType(Game.UNO, 3) emits only if UnoGameType.fromValue(3)
     * returns an entry.
     */
    fun applyGameType(gameId: Game?, type: Int) {
        gameId ?: return
        when (gameId) {
            Game.LUDO -> {
                val mode = LudoGameType.findByType(type) ?: return
                gameType.emit(mode.type)
            }
            Game.RALSATRA -> {
                val mode = RalsatraGameType.findByType(type) ?: return
                gameType.emit(mode.type)
            }
            Game.UNO -> {
                val mode = UnoGameType.fromValue(type) ?: return
                gameType.emit(mode.type)
            }
            Game.OBLANEX -> {
                val mode = OblanexGameType.fromValue(type) ?: return
                gameType.emit(mode.type)
            }
            Game.DOMINO -> {
                val mode = DominoGameType.fromValue(type) ?: return
                gameType.emit(mode.type)
            }
            else -> {}
        }
    }
    /**
     * Same pattern for the mode stream: look the value up in the game's mode enum, emit its mode,
     * and return silently when the game or value is not recognised.
     */
    fun applyGameMode(gameId: Game?, type: Int) {
        gameId ?: return
        when (gameId) {
            Game.LUDO -> {
                val mode = LudoGameMode.fromValue(type) ?: return
                gameMode.emit(mode.mode)
            }
            Game.RALSATRA -> {
                val mode = RalsatraGameMode.findByMode(type) ?: return
                gameMode.emit(mode.mode)
            }
            Game.UNO -> {
                val mode = UnoGameMode.fromValue(type) ?: return
                gameMode.emit(mode.mode)
            }
            Game.OBLANEX -> {
                val mode = OblanexGameMode.fromValue(type) ?: return
                gameMode.emit(mode.mode)
            }
            Game.DOMINO -> {
                val mode = DominoGameMode.fromValue(type) ?: return
                gameMode.emit(mode.mode)
            }
            else -> {}
        }
    }
    /**
     * Same pattern for the magic mode stream, returning without emitting on an unrecognised game
     * or value.
     */
    fun applyMagicMode(gameId: Game?, type: Int) {
        gameId ?: return
        when (gameId) {
            Game.LUDO -> {
                val mode = LudoMagicMode.fromValue(type) ?: return
                magicMode.emit(mode.mode)
            }
            Game.RALSATRA -> {
                val mode = RalsatraMagicMode.findByMode(type) ?: return
                magicMode.emit(mode.mode)
            }
            Game.UNO -> {
                val mode = UnoMagicMode.fromValue(type) ?: return
                magicMode.emit(mode.mode)
            }
            Game.OBLANEX -> {
                val mode = OblanexGameMode.fromValue(type) ?: return
                magicMode.emit(mode.mode)
            }
            Game.DOMINO -> {
                val mode = DominoGameMode.fromValue(type) ?: return
                magicMode.emit(mode.mode)
            }
            else -> {}
        }
    }
    fun getGameInfo(): MutableLiveData<MelsaLorInfo?> {
        return gameInfo
    }
    /**
     * Returns at once with a fresh LiveData, so observers see only this call's result, which
     * arrives when the manager call finishes inside viewModelScope.
     */
    fun startGame(game: Game): LiveData<ApiResult<Any>> {
        val data = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val result = weldaDexManager().fetchWeldaDexInfo(game)
            data.emit(result)
        }
        return data
    }
    /**
     * Reads the controller's current game when the coroutine runs. With no game, it reports
     * CommonDataNullError instead of calling the server; otherwise the request pairs the game with
     * the room id.
     */
    fun startMelsaLor(): LiveData<ApiResult<Any>> {
        val data = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val melsaLorInfo = melsaLorController.currentGame
            if (melsaLorInfo == null) {
                data.emit(ApiResult.Failure(CommonDataNullError()))
                return@launch
            }
            val param = StartGameParam(GameIdParam(melsaLorInfo.game), melsaLorInfo.roomId)
            val result = commonGameHttpService.startGame(param)
            data.emit(result)
        }
        return data
    }
    fun joinAsAudience(): LiveData<ApiResult<GameStartNotify>> {
        val data = ObservableLiveData<ApiResult<GameStartNotify>>()
        viewModelScope.launch {
            val melsaLorInfo = melsaLorController.currentGame
            // An empty gameId is treated like a missing game, because the audience request is
            // keyed by it.
            if (melsaLorInfo == null || melsaLorInfo.gameId.isEmpty()) {
                data.emit(ApiResult.Failure(CommonDataNullError()))
                return@launch
            }
            val param = AudienceJoinParam(melsaLorInfo.gameId, melsaLorInfo.gameMeta)
            // The response body wraps its payload once more, so success is re-wrapped with the
            // inner data; a successful response without data counts as a failure.
            val result: ApiResult<GameStartNotify> = when (val response = commonGameHttpService.joinAudience(param)) {
                is ApiResult.Success -> response.data.data?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
                is ApiResult.Failure -> response
            }
            data.emit(result)
        }
        return data
    }
    fun exitAudience(): LiveData<ApiResult<Any>> {
        val data = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val melsaLorInfo = melsaLorController.currentGame
            if (melsaLorInfo == null || melsaLorInfo.gameId.isEmpty()) {
                data.emit(ApiResult.Failure(CommonDataNullError()))
                return@launch
            }
            val param = AudienceExitReq(melsaLorInfo.gameId, melsaLorInfo.gameMeta)
            // Unwraps the inner payload in the same way as joinAsAudience; a Failure passes
            // through unchanged.
            val result: ApiResult<Any> = when (val response = commonGameHttpService.exitAudience(param)) {
                is ApiResult.Success -> {
                    // a successful response without data counts as a failure
                    val exitData = response.data.data
                    if (exitData == null) {
                        ApiResult.Failure(CommonDataNullError())
                    } else {
                        ApiResult.Success(exitData)
                    }
                }
                is ApiResult.Failure -> response
            }
            data.emit(result)
        }
        return data
    }
    /**
     * Delegates to the controller's seat lookup.
     */
    fun isUserOnSeat(uid: Long): Boolean {
        return melsaLorController.isUserSeated(uid)
    }
    /**
     * Reads the controller directly rather than the cached copy, so it can differ from
     * currentGameInfo until the next change callback arrives.
     */
    fun fetchMelsaLorInfo(): MelsaLorInfo? {
        return melsaLorController.currentGame
    }
    fun getGamePlayers(): LiveData<Map<Int, MicSeatInfo>> {
        return micSeats
    }
    override fun getMessageList(): LiveData<List<SeatMicStatus>> {
        return gameMembers
    }
    /**
     * Builds a new map from the controller's seats and drops those flagged isSeatEmpty. Example:
     * eight seats with two empty yield a six-entry map.
     */
    fun getOccupiedMicSeats(): Map<Int, MicSeatInfo> {
        val micSeatsListMap = melsaLorController.micSeats
        val seatMap = micSeatsListMap.toMap()
        return seatMap.filter { !it.value.isSeatEmpty }
    }
    fun getGameInfoEvent(): EventLiveData<MelsaLorInfo?> {
        return gameInfoEvent
    }
    fun getGameInfoUpdate(): EventLiveData<MelsaLorInfo?> {
        return gameInfoUpdate
    }
    fun getInviteNotify(): ObservableData<GameInviteNotify> {
        return inviteNotify
    }
    fun getExitEvent(): EventLiveData<Unit> {
        return exitEvent
    }
    /**
     * Always updates the cache and gameInfo first; the selection streams are touched only when
     * both the old and new info are non-null. Fields are compared in a fixed order and only the
     * first difference is forwarded, so if both game and gameType change, only selectGame runs and
     * the new type is not emitted. Example: old game 1 with type 2 and new game 1 with type 3
     * calls applyGameType with 3.
     */
    override fun onMelsaLorInfoChanged(info: MelsaLorInfo?) {
        val oldInfo = currentGameInfo
        currentGameInfo = info
        gameInfo.emit(info)
        if (oldInfo == null || info == null) {
            return
        }
        if (oldInfo.game != info.game) {
            // If Game.fromValue yields null here, selectGame emits nothing.
            selectGame(Game.fromValue(info.game))
            return
        }
        if (oldInfo.gameType != info.gameType) {
            applyGameType(Game.fromValue(info.game), info.gameType)
            return
        }
        if (oldInfo.gameMode != info.gameMode) {
            applyGameMode(Game.fromValue(info.game), info.gameMode)
            return
        }
        if (oldInfo.gameMagicMode != info.gameMagicMode) {
            applyMagicMode(Game.fromValue(info.game), info.gameMagicMode)
            return
        }
    }
    override fun onMelsaLorStarted(info: MelsaLorInfo) {
        gameInfoEvent.emit(info)
    }
    override fun onMelsaLorEnded(info: MelsaLorInfo) {
        gameInfoUpdate.emit(info)
    }
    override fun onGameStopped() {
        exitEvent.emit(Unit)
    }
    override fun onGamePlayersChanged(gamePlayers: Map<Int, MicSeatInfo>) {
        micSeats.emit(gamePlayers, false)
    }
    override fun onGameListChanged(gamePlayers: List<SeatMicStatus>) {
        super.onGameListChanged(gamePlayers)
        // Publishes the list as the message list that getMessageList hands to the chat panel.
        gameMembers.emit(gamePlayers, false)
    }
    override fun onGameInvite(gameInviteNotify: GameInviteNotify) {
        inviteNotify.emit(gameInviteNotify, false)
    }
    override fun onCleared() {
        super.onCleared()
        // Pairs with addListener in init; without it the controller would keep calling back into a
        // cleared view model.
        melsaLorController.removeListener(this)
    }
    /**
     * Closes the current game on the server. Only a successful response triggers onGameStopped, so
     * the exit event fires before the result is emitted and never on failure.
     */
    override fun close(): LiveData<ApiResult<Any>> {
        val data = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val melsaLorInfo = melsaLorController.currentGame
            if (melsaLorInfo == null) {
                data.emit(ApiResult.Failure(CommonDataNullError()))
                return@launch
            }
            val param = GameClosetReq(melsaLorInfo.game, melsaLorInfo.roomId)
            val result = commonGameHttpService.closeMelsaLor(param)
            if (result is ApiResult.Success) {
                onGameStopped()
            }
            data.emit(result)
        }
        return data
    }

    // 聊天面板相关
    override fun getPanelStatus(): ObservableData<RoomChatMessagePanelStatus> {
        return chatPanelStatus
    }
    override fun isInputVisible(): Boolean {
        val gameInfo = currentGameInfo ?: return false
        // Input shows only when a cached game exists with a non-zero room id and a game id that
        // Game.isValid accepts. Before the first change callback, this uses the info read in init.
        return gameInfo.roomId != 0L && Game.isValid(gameInfo.game)
    }
    override fun isPanelShowing(): Boolean {
        // True only for the Expanding status; any other value, or no value yet, reads as not
        // showing.
        return getPanelStatus().getValue() == RoomChatMessagePanelStatus.Expanding
    }
    override fun setPanelStatus(status: RoomChatMessagePanelStatus) {
        getPanelStatus().emit(status)
    }
    override fun isMessageListEmpty(): Boolean {
        val uid = AccountModule.getUid()
        return melsaLorController.isUserSeated(uid)
    }
}
