/*
 * Keeps this room's game info and mic-seat state in step with server pushes and seat events, and
 * passes every change on to registered listeners. Mic pushes and updateGame both go through
 * handleMelsaLorInfo. It drops data for another room, or data whose version is not newer than the
 * stored one, then updates gameInfo, micSeats and micStatusMap and dispatches callbacks.
 * onMicSeatsChanged feeds speaking events into the same micStatusMap. onRoomIn subscribes the push
 * and seat listeners; onRoomLeave clears all state and unsubscribes, so version checks restart
 * from zero in the next room.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import android.os.Handler
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameInviteNotify
import com.lanlatix.weparty.zalvovo.data.MicStatus
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.MelsaLorInfo
import com.lanlatix.weparty.module.room.data.MelsaLorState
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.chatroom.ChatRoomPage
import app.ixsatec.model.MicSeatsInfo
import com.lanlatix.weparty.room.sdk.service.roomService
import app.melsalor.GameRoomApi
import app.zalvovo.model.ExitGameReq
import gamemodel.ExitGameResultMapper
import media.listener.AudioListener
import platform.ApiResult
import app.room.service2.RoomComponents
import app.room.notify.SeatMicStatus
import app.room.host.BaseRoomListener
import app.room.host.MelsaLorHost
import room.listener.MicListener
import room.listener.RoomFlagListener
import room.listener.MelsaLorListener
import room.protocol.FlowStateInfo
import room.protocol.MemberSpeaking
import room.protocol.MicSeatsNotify
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WPGameController(ctx: RoomComponents, serialHandler: Handler) : BaseRoomListener<MelsaLorListener>(ctx, serialHandler),
    MelsaLorHost<MelsaLorListener>,
    RoomFlagListener,
    AudioListener,
    MicListener {
    /**
     * Highest mic version accepted so far; it only grows from 0 until onRoomLeave resets it.
     */
    private var version = 0L
    override var gameInfo: MelsaLorInfo? = null
    /**
     * Holds only occupied seats whose index is not MIC_OFF. It is replaced as a whole map, never
     * mutated in place.
     */
    override var micSeats: Map<Int, MicSeatInfo> = HashMap()
    override var roomPage: ChatRoomPage = ChatRoomPage.CHAT
    /**
     * Last reported mic status per seat index, used to report only statuses that differ from the
     * previous one.
     */
    private val micStatusMap: HashMap<Int, SeatMicStatus> = HashMap()
    private val commonGameHttpService: GameRoomApi by lazy { App.instance.networkService.getService(
        GameRoomApi::class.java) }

    private fun resetMelsaLorState() {
        version = 0
        gameInfo = null
        micSeats = HashMap()
        micStatusMap.clear()
    }
    /**
     * Null when no room is joined, which makes both handleMelsaLorInfo and updateGame ignore their
     * input.
     */
    private fun getCurrentRoomId() = ctx.roomSdkService.joinController.roomId

    private val micPushListener = object : EventListener<MicSeatsNotify> {
        override fun getEventKey(): String = "MIC_PUSH"

        override fun onEvent(data: MicSeatsNotify) {
            handleMelsaLorInfo(
                data.roomId,
                data.micSeatsInfo.micVersion,
                data.micSeatsInfo.melsaLorInfo,
                data.micSeatsInfo.micInfo
            )
        }

        // Filters pushes before onEvent, so only pushes for the joined room reach
        // handleMelsaLorInfo.
        override fun accept(data: MicSeatsNotify?): Boolean {
            if (data == null) return false
            val currentRoomId = getCurrentRoomId() ?: return false
            return data.roomId == currentRoomId
        }
    }

    private val gameInviteNotify = object : EventListener<GameInviteNotify> {
        override fun getEventKey(): String = "ROOM_GAME_INVITE"

        override fun onEvent(data: GameInviteNotify) {
            // Dispatch is suspending, so it runs in a coroutine rather than on the caller's
            // thread.
            launch {
                notifyMelsaLorInvite(data)
            }
        }

        override fun accept(data: GameInviteNotify?): Boolean {
            if (data == null) return false
            val currentRoomId = roomService.joinController.roomId ?: return false
            return data.roomId == currentRoomId
        }
    }

    /**
     * Each notify helper switches to coroutineContext before dispatching, so listener callbacks
     * run in that context.
     */
    private suspend fun notifyMelsaLorClose() {
        withContext(coroutineContext) {
            listeners.dispatch { it.onGameStopped() }
        }
    }

    /**
     * Called when a game enters the GAMING state; a null info dispatches nothing.
     */
    private suspend fun notifyMelsaLorStart(gameInfo: MelsaLorInfo?) {
        withContext(coroutineContext) {
            gameInfo?.let { info -> listeners.dispatch { it.onMelsaLorEnded(info) } }
        }
    }

    private suspend fun notifyMelsaLorInfoChanged(gameInfo: MelsaLorInfo?) {
        withContext(coroutineContext) {
            listeners.dispatch { it.onMelsaLorInfoChanged(gameInfo) }
        }
    }

    private suspend fun notifyMelsaLorInit(gameInfo: MelsaLorInfo?) {
        withContext(coroutineContext) {
            gameInfo?.let { info -> listeners.dispatch { it.onMelsaLorStarted(info) } }
        }
    }

    private suspend fun notifyPlayerMicStatusChanged(changed: List<SeatMicStatus>) {
        withContext(coroutineContext) {
            listeners.dispatch { it.onGameListChanged(changed) }
        }
    }

    private suspend fun notifyMelsaLorInvite(notify: GameInviteNotify?) {
        withContext(coroutineContext) {
            notify?.let { n -> listeners.dispatch { it.onGameInvite(n) } }
        }
    }

    private suspend fun notifyMicSeatsChanged() {
        withContext(coroutineContext) {
            // Listeners get a copy, so a later reassignment of micSeats does not change what they
            // were given.
            val copyMicSeats = micSeats.toMap()
            listeners.dispatch { it.onGamePlayersChanged(copyMicSeats) }
        }
    }

    // 只处理当前房间且版本号更新的数据
    fun handleMelsaLorInfo(
        roomId: Long,
        version: Long,
        newMelsaLorInfo: MelsaLorInfo?,
        micSeats: Map<Int, MicSeatInfo>?
    ) {
        // The room id is checked again inside the coroutine because updateGame and the push filter
        // check it before this point and the room can change in between.
        launch {
            val localRoomId = getCurrentRoomId()
            if (localRoomId == null || roomId != localRoomId) {
                AppLogger.logErrorText(
                    "tag_room_game",
                    "handleMelsaLorInfo, localRoomId:${localRoomId}, serverRoomId:${roomId}, room id not match"
                )
                return@launch
            }
            // Equal versions are dropped too. With a stored version of 5, pushes carrying 4 or 5
            // are ignored and 6 is applied.
            if (version <= this@WPGameController.version) {
                AppLogger.logErrorText("tag_room_game", "handleMelsaLorInfo, localVersion:${this@WPGameController.version}, serverVersion:${version}, version less")
                return@launch
            }
            // The version is stored before any branch runs, so a push that changes nothing still
            // blocks later pushes with the same version.
            this@WPGameController.version = version
            val lastGameInfo = gameInfo
            // Branch order matters. A game that appears fires changed then init, and a game that
            // disappears fires changed then close.
            if (lastGameInfo == null && newMelsaLorInfo != null) {
                gameInfo = newMelsaLorInfo
                notifyMelsaLorInfoChanged(newMelsaLorInfo)
                notifyMelsaLorInit(newMelsaLorInfo)
            } else if (lastGameInfo != null && newMelsaLorInfo == null) {
                gameInfo = null
                notifyMelsaLorInfoChanged(null)
                notifyMelsaLorClose()
            } else if (lastGameInfo != null && newMelsaLorInfo != null && lastGameInfo.game != newMelsaLorInfo.game) {
                // A different game, or the same game with a different gameType, counts as a fresh
                // game and fires init again.
                gameInfo = newMelsaLorInfo
                notifyMelsaLorInfoChanged(newMelsaLorInfo)
                notifyMelsaLorInit(newMelsaLorInfo)
            } else if (lastGameInfo != null && newMelsaLorInfo != null && lastGameInfo.gameType != newMelsaLorInfo.gameType) {
                gameInfo = newMelsaLorInfo
                notifyMelsaLorInfoChanged(newMelsaLorInfo)
                notifyMelsaLorInit(newMelsaLorInfo)
            } else if (lastGameInfo != newMelsaLorInfo) {
                // Both infos are non-null here, since every null combination was handled above or
                // compares equal. Moving from any other state into GAMING fires start; any other
                // difference fires only the change callback.
                if (lastGameInfo?.gameState != newMelsaLorInfo?.gameState && newMelsaLorInfo?.gameState == MelsaLorState.GAMING.getState()) {
                    gameInfo = newMelsaLorInfo
                    notifyMelsaLorInfoChanged(newMelsaLorInfo)
                    notifyMelsaLorStart(newMelsaLorInfo)
                } else {
                    gameInfo = newMelsaLorInfo
                    notifyMelsaLorInfoChanged(newMelsaLorInfo)
                }
            }
            // Empty seats and the MIC_OFF index are dropped. For example, {0: empty, 2: uid 7}
            // becomes {2: uid 7}, and null seats become an empty map.
            val validSeats = if (micSeats != null) {
                mutableMapOf<Int,MicSeatInfo>().also { seats ->
                    micSeats.forEach { (index, info) ->
                        if (MicIndex.fromIndex(index) != MicIndex.MIC_OFF && !info.isSeatEmpty) {
                            seats[index] = info
                        }
                    }
                }
            } else {
                HashMap()
            }
            this@WPGameController.micSeats = validSeats
            notifyMicSeatsChanged()
            // 处理上麦用户
            val statusList = mutableListOf<SeatMicStatus>()
            validSeats.forEach { (index, info) ->
                val lastMicStatus = micStatusMap[index]
                // Mute wins and gives CLOSE. Otherwise a seat already SPEAKING stays SPEAKING,
                // because speaking is only set by onMicSeatsChanged. A new seat starts as NORMAL.
                val streamStatus = SeatMicStatus(
                    index,
                    info.micUid,
                    if (info.isMute) MicStatus.CLOSE
                    else if (micStatusMap[index]?.micStatus == MicStatus.SPEAKING) MicStatus.SPEAKING
                    else MicStatus.NORMAL
                )
                // Indexes missing from validSeats keep their old entries in micStatusMap.
                if (streamStatus != lastMicStatus) {
                    statusList.add(streamStatus)
                    micStatusMap[index] = streamStatus
                }
            }
            // Listeners are called only when at least one seat's status changed.
            if (statusList.isNotEmpty()) {
                notifyPlayerMicStatusChanged(statusList)
            }
        }
    }

    override fun updateGame(gameInfo: MelsaLorInfo?, seatsInfo: MicSeatsInfo?) {
        // A missing seatsInfo gives version 0. The stored version is never below 0, so that call
        // is always dropped by the version check.
        val version = seatsInfo?.micVersion ?: 0L
        getCurrentRoomId()?.let {
            handleMelsaLorInfo(it, version, gameInfo, seatsInfo?.micInfo)
        }
    }

    /**
     * Reads a copy of micSeats, so it is not affected if handleMelsaLorInfo reassigns the map
     * during the search.
     */
    override fun isUserSeated(uid: Long): Boolean {
        return micSeats.toMap().values.find { !it.isSeatEmpty && it.micUid == uid } != null
    }

    override val currentGame: MelsaLorInfo? get() = gameInfo

    fun getCurrentChatRoomPage(): ChatRoomPage = roomPage

    fun switchChatRoomPage(chatRoomPage: ChatRoomPage) {
        this.roomPage = chatRoomPage
    }

    /**
     * Built from a copy of micStatusMap, so it includes every index that has ever been reported
     * since the room was joined.
     */
    override val seatUsers: List<SeatMicStatus> get() {
        return micStatusMap.toMap().flatMap { (index, status) ->
            listOf(SeatMicStatus(index, status.uid, status.micStatus))
        }
    }

    /**
     * Subscribes to push events and seat events only while inside a room; onRoomLeave undoes all
     * three.
     */
    override fun onRoomIn(flowStateInfo: FlowStateInfo) {
        App.instance.networkService.subscribe(micPushListener)
        App.instance.networkService.subscribe(gameInviteNotify)
        roomService.seatController.addListener(this)
    }

    override fun onRoomLeave(flowStateInfo: FlowStateInfo) {
        // State is reset before unsubscribing, and getCurrentRoomId filtering drops any push that
        // arrives in between.
        resetMelsaLorState()
        App.instance.networkService.unSubscribe(micPushListener)
        App.instance.networkService.unSubscribe(gameInviteNotify)
        roomService.seatController.removeListener(this)
    }

    override suspend fun exitMelsaLor(game: Game): ApiResult<*> {
        // A local copy lets the null check smart-cast, and the request uses one snapshot even if a
        // push replaces gameInfo while exitPlayer suspends.
        val gameInfo = gameInfo

        if (gameInfo == null) {
            AppLogger.logErrorText(
                "tag_room_game",
                "exitMelsaLor fail, for melsaLorInfo is null"
            )
            return ApiResult.Failure(
                CommonDataNullError()
            )
        }
        // Returns CommonDataNullError when the stored game id is unknown to Game.fromId.
        if (Game.fromId(gameInfo.game) == null) {
            AppLogger.logErrorText(
                "tag_room_game",
                "exitMelsaLor fail, for game($game) is invalid"
            )
            return ApiResult.Failure(
                CommonDataNullError()
            )
        }
        // The room and game ids come from the stored gameInfo; the game argument appears only in
        // the log text.
        val gameId = gameInfo.gameId
        val roomId = gameInfo.roomId
        val req = ExitGameReq(roomId, gameId)
        val result = commonGameHttpService.exitPlayer(req)
        AppLogger.logResult("tag_room_game", "exitGame, req:$req", result)

        return when(result) {
            is ApiResult.Success -> result
            is ApiResult.Failure -> {
                // Success results are returned unchanged; failures have their error mapped through
                // ExitGameResultMapper.
                ApiResult.Failure(ExitGameResultMapper.map(result.error))
            }
        }
    }

    /**
     * Runs synchronously on the caller and updates micStatusMap at once; only the listener
     * dispatch is launched.
     */
    override fun onMicSeatsChanged(changed: List<MemberSpeaking>) {
        super.onMicSeatsChanged(changed)
        val playerMicStatusChanged = ArrayList<SeatMicStatus>()
        changed.forEach {
            val index = it.index
            // Skips only this entry, so the other entries in the batch are still processed.
            if (MicIndex.fromIndex(index) == MicIndex.MIC_OFF) return@forEach
            val lastMicStatus = micStatusMap[index]
            val streamStatus = SeatMicStatus(
                index,
                it.uid,
                when {
                    // Mute wins over speaking. For example, uid 9 speaking while muted on seat 1
                    // gives CLOSE.
                    roomService.seatController.isUserMicMuted(it.uid) -> MicStatus.CLOSE
                    it.speaking -> MicStatus.SPEAKING
                    else -> MicStatus.NORMAL
                }
            )
            // Only statuses that differ from the stored one are kept and reported.
            if (streamStatus != lastMicStatus) {
                playerMicStatusChanged.add(streamStatus)
                micStatusMap[index] = streamStatus
            }
        }
        if (playerMicStatusChanged.isNotEmpty()) {
            launch {
                notifyPlayerMicStatusChanged(playerMicStatusChanged)
            }
        }
    }

}
