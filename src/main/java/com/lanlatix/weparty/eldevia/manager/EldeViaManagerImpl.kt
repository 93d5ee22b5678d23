/*
 * Tracks one room's mic-grab game. Notifies arrive through the socket listener registered at
 * construction, and syncGameInfo requests the same notify on demand. Both paths go to update,
 * which replaces the host uid, the game info and the user infos keyed by seat. update then queues
 * one frame task that tells listeners about the config, any status change, a new game, the seats
 * that changed and the countdown. The seat-leave calls remove entries from the same map. The room
 * id should be set first, because it decides which notifies are accepted.
 */
package com.lanlatix.weparty.eldevia.manager

import android.os.SystemClock
import app.ixsatec.model.EldeViaGameInfoReq
import app.network.response.BaseResponse
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.network.socket.annotation.Uri
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameInfo
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameInfoNotify
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameStatus
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.UserIxsaTecInfo
import http.ApiMethod
import platform.ApiResult
import retrofit2.http.Body

/** The mic-grab game's socket requests. */
interface EldeViaSocketApi {
    /**
     * Sent under the "GAME_MIC_GRAB_INFO_REQUEST" key. The response data has the same type as the
     * pushed notify, so both paths share update.
     */
    @ApiMethod
    @Uri("GAME_MIC_GRAB_INFO_REQUEST")
    suspend fun getGameInfo(@Body req: EldeViaGameInfoReq): ApiResult<BaseResponse<EldeViaGameInfoNotify>>
}

/**
 * Each call creates a new instance, and each instance subscribes its own notify listener when it
 * is created.
 */
fun createEldeViaManager(): EldeViaManager = EldeViaManagerImpl()

fun getEldeViaManager(): EldeViaManager = eldeViaManager

/**
 * The game client of the room's mic-grab game: keeps the room's game as the socket's
 * "GAME_MIC_GRAB_INFO" notifies (or a sync) give it, and tells its listeners what changed.
 */
private class EldeViaManagerImpl : BaseFrame<EldeViaListener>(), EldeViaManager {
    /**
     * Stays 0 until setRoomId or syncGameInfo sets it.
     */
    private var roomId = 0L
    private var hostUid = 0L
    /**
     * Null means no game, and getGameStatus then reports NONE.
     */
    private var gameInfo: EldeViaGameInfo? = null
    /**
     * Keyed by seat index. It is replaced as a whole, never changed in place.
     */
    private var userInfos: Map<Int, UserIxsaTecInfo> = emptyMap()

    /**
     * The network service is looked up on the first sync, not at construction.
     */
    private val socketApi by lazy { App.instance.networkService.getServiceFit(EldeViaSocketApi::class.java) }

    private val infoListener = object : EventListener<EldeViaGameInfoNotify> {
        override fun getEventKey(): String = "GAME_MIC_GRAB_INFO"
        // A notify without game info is always accepted. One with game info must match the room.
        // Example: with roomId 12, a notify for room 34 is dropped.
        override fun accept(data: EldeViaGameInfoNotify?): Boolean = data != null && (data.gameInfo?.roomId ?: roomId) == roomId
        override fun onEvent(data: EldeViaGameInfoNotify) = update(data)
    }

    init {
        // Subscribes for the lifetime of the instance. This code has no matching unsubscribe.
        App.instance.networkService.subscribe(infoListener)
    }

    private fun update(data: EldeViaGameInfoNotify) {
        // Read before the state is replaced, so the change check compares the old and new status.
        val oldStatus = getGameStatus()
        // A game counts as started only when it is non-null and its id differs from the held one.
        // Example: held "7", notify "8" starts a game; another "7" does not. A null game clears
        // the state without a start.
        val started = data.gameInfo != null && data.gameInfo.gameId != gameInfo?.gameId
        hostUid = data.hostUid
        // Records the sync moment on both the monotonic clock and the wall clock.
        gameInfo = data.gameInfo?.apply { elapsedAtSync = SystemClock.elapsedRealtime(); serverTimeAtSync = System.currentTimeMillis() }
        // Keeps only seats whose info is new or no longer equal to the held one. Seats that drop
        // out of the notify do not appear here.
        val diff = data.userInfos.filter { (seat, info) -> userInfos[seat] != info }
        userInfos = data.userInfos
        val status = getGameStatus()
        // status, started and diff are captured now. gameInfo is read as a field when the task
        // runs, so a later update can change what listeners see.
        addFrameTask {
            onConfigUpdate(gameInfo)
            if (status != oldStatus) onStatusChanged(status)
            if (started) onEldeViaStart()
            onUserInfoChanged(getUserGameInfo(), diff)
            onCountdown(gameInfo?.getRemainingTime())
        }
    }

    override fun setRoomId(roomId: Long) {
        this.roomId = roomId
    }

    override fun getGameId(): Long? = gameInfo?.gameId?.toLongOrNull()

    override fun getGameStatus(): EldeViaGameStatus = gameInfo?.getGameStatus() ?: EldeViaGameStatus.NONE

    override fun getEldeViaConfig(): EldeViaGameInfo? = gameInfo

    override fun getCurrentGameInfo(): EldeViaGameInfo? = gameInfo

    override fun getHostUid(): Long = hostUid

    override fun getUserGameInfo(): UserIxsaTecInfo? =
        userInfos.values.firstOrNull { it.gameUid == ProfileModule.getCurrentUid() }

    override fun getUserGameInfoMap(): Map<Int, UserIxsaTecInfo?> = userInfos

    override fun getMicSeatGameInfos(): Map<Int, UserIxsaTecInfo> = userInfos

    /**
     * Keeps a seat's game info only while the same user still sits there. A seat that is absent
     * from data is dropped. Listeners are not told.
     */
    override fun updateMicSeats(data: Map<Int, MicSeatInfo?>) {
        // A player who left his seat drops out of the seats' game infos.
        userInfos = userInfos.filter { (seat, info) -> data[seat]?.micUid == info.gameUid }
    }

    override fun notifyMicLeft(micIndex: String?, uid: Long?) {
        // A null or non-numeric index is ignored.
        val seat = micIndex?.toIntOrNull() ?: return
        userInfos = userInfos - seat
        // Listeners get the user's own info with an empty diff.
        addFrameTask { onUserInfoChanged(getUserGameInfo(), emptyMap()) }
    }

    override suspend fun syncGameInfo(roomId: Long) {
        // Set before the request so the notify filter uses this room. A failed request or empty
        // data leaves the state unchanged.
        setRoomId(roomId)
        val result = socketApi.getGameInfo(EldeViaGameInfoReq(roomId))
        if (result is ApiResult.Success) result.value.data?.let { update(it) }
    }

    override fun sendMessage(reacnt: String?, taretnUId: Long?) {
    }
}
