/*
 * Holds the joined room's state and drives entering and leaving it. joinChannelAsync first leaves
 * any other joined room, then joins the new one over the room socket. It records the new room's
 * id, channel and token, hands the join's seat data to the seat controller, moves to ROOM_IN and
 * then loads the room's info. The voice channel is joined separately with the stored token and
 * moves to CHANNEL_IN. Leaving goes channel first, then room: the stored fields and seats are
 * cleared before ROOM_LEAVE. Every state change passes through changeState.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import android.os.Handler
import android.os.SystemClock
import app.billing.room.RoomHttpService
import app.room.host.BaseRoomListener
import app.room.host.JoinChannelCallback
import app.room.host.RoomChannelHost
import app.room.notify.Notification
import app.room.service2.RoomComponents
import app.room.stats.mapServerError
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.media.data.RtcType
import com.lanlatix.frame.network.NetworkHandler
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.room.data.JoinChannelReason
import com.lanlatix.weparty.room.data.LeaveChannelReason
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.data.RoomState
import kotlinx.coroutines.launch
import platform.ApiResult
import platform.ServerError
import room.listener.RoomStateListener
import room.protocol.FlowStateInfo
import room.protocol.JoinRoomReq
import room.protocol.LeaveRoomReq
import room.protocol.RoomInfoUpdateNotify
import room.protocol.SocketJoinRoomReq
import room.protocol.SocketLevelRoomReq
import roomdata.RoomInfoReq

/**
 * The room's join controller: enters and leaves a room over the room socket (JOINROOM,
 * LEAVEROOM), keeps the joined room's info, and joins or leaves the room's voice channel through
 * the media service. Each change of the room state goes to every component of the room service
 * (in the order they were added) and then to this controller's listeners.
 */
internal class WPJoinController(ctx: RoomComponents, serialHandler: Handler) :
    BaseRoomListener<RoomStateListener>(ctx, serialHandler), RoomChannelHost<RoomStateListener> {

    private val roomHttpService by lazy { App.instance.networkService.getService(RoomHttpService::class.java) }

    override var roomId: Long? = null
        private set
    override var channelId: String? = null
        private set
    override var roomState: RoomState = RoomState.ROOM_LEAVE
        private set
    override var roomInfo: WPRoomInfo? = null
    override var joinFrom: String? = null
        private set
    /**
     * Both of these follow roomId alone: it is set on a successful join and cleared in
     * leaveLastRoom.
     */
    override val isConnected: Boolean get() = roomId != null
    override val isInRoom: Boolean get() = roomId != null
    override var isInChannel: Boolean = false
        private set

    /** The room whose join is under way, null while none is. */
    var lastRoomId: Long? = null
    /** The token that the server gave with the join; the voice channel is joined with it. */
    var channelToken: String? = null
    /**
     * Set by refreshRoom before each rejoin action.
     */
    var isRejoining = false
    /**
     * Counted up by one on each refreshRoom call.
     */
    var rejoinTime = 0

    /** The joined room's id, which is its owner's uid. */
    override fun fetchOwnerUid(): ApiResult<Long> =
        roomId?.let { ApiResult.Success(it) } ?: ApiResult.Failure(ServerError("not in a room"))

    override suspend fun joinChannelAsync(req: JoinRoomReq): ApiResult<Any> {
        // Joining the room that is already joined returns at once with its info, or with the bare
        // id while the info is still missing. A reconnect request goes through the socket again
        // instead.
        if (roomId == req.roomId && !req.reconnectJoinRoom) return ApiResult.Success(roomInfo ?: req.roomId)
        // A different joined room is left first, channel and all, so at most one room is held;
        // with no joined room nothing is left.
        roomId?.takeIf { it != req.roomId }?.let { leaveLastRoom(it, LeaveRoomReason.INITIATIVE, false) }
        lastRoomId = req.roomId
        val result = RoomSocketServiceProvider().joinRoom(SocketJoinRoomReq(req.roomId, req.password, req.reconnectJoinRoom))
        // Cleared whatever the socket answered, so lastRoomId is non-null only while the socket
        // call is pending.
        lastRoomId = null
        AppLogger.logPayloadTrace("tag_room_flow", "joinRoom, roomId:${req.roomId}", result)
        // On failure roomId stays null, because any earlier room was already left above.
        if (result is ApiResult.Failure) return ApiResult.Failure(mapServerError(result.error))
        val res = (result as ApiResult.Success).value.data ?: return ApiResult.Failure(ServerError("no join data"))
        roomId = res.roomId
        joinFrom = req.from
        // The channel id is the room id as text; requestJoinChannel and getRtcToken compare
        // against it.
        channelId = res.roomId.toString()
        channelToken = res.token
        res.roomMicInfo?.let {
            // force makes the seat controller skip its version comparison, so a newly joined
            // room's seats replace whatever version was stored before.
            ctx.roomSdkService.seatController.handleMicSeatsInfo(res.roomId, it, res.micUserInfo, force = true)
            // The room's game as the join gives it: the room opens on that game's page.
            ctx.roomSdkService.melsaLorController.updateGame(it.melsaLorInfo, it)
        }
        // The state moves to ROOM_IN before the room info is loaded, so components and listeners
        // see ROOM_IN while roomInfo is still null.
        changeState(RoomState.ROOM_IN, FlowStateInfo(res.roomId).apply {
            onlineInfo = res.onlineInfo
            token = res.token
            from = req.from
            // Ownership compares the room id with the current uid, by the rule that a room's id is
            // its owner's uid.
            isRoomOwner = res.roomId == ctx.roomSubsystem.currentUid
        })
        // The load's result is not checked: the join still succeeds if the load fails, and
        // roomInfo then stays null.
        loadRoomInfo()
        return ApiResult.Success(res)
    }

    override suspend fun loadRoomInfo(): ApiResult<Any> {
        // With no joined room this returns fetchOwnerUid's not-in-a-room failure.
        val id = roomId ?: return fetchOwnerUid()
        val result = roomHttpService.getRoomInfo(RoomInfoReq(listOf(id), false))
        if (result is ApiResult.Failure) return result
        val info = (result as ApiResult.Success).value.data?.roomInfoList?.firstOrNull { it.roomId == id }
            ?: return ApiResult.Failure(ServerError("no info of room $id"))
        // The room may have been left or switched while the request was in flight; that answer is
        // dropped rather than stored as the current room's info.
        if (roomId != id) return ApiResult.Failure(ServerError("room $id was left"))
        // joinedRoomTime takes the wall-clock time on each load, so a later reload moves it
        // forward.
        roomInfo = info.apply { joinedRoomTime = System.currentTimeMillis() }
        notifyJoinedRoomInfo()
        return ApiResult.Success(info)
    }

    fun notifyJoinedRoomInfo() {
        // Does nothing while roomInfo is null.
        roomInfo?.let { listeners.dispatch(JoinedRoomInfoUpdateAction(it)) }
    }

    override fun <T : Notification> addNetworkHandler(handler: NetworkHandler<T>) {
        App.instance.networkService.subscribe(handler)
    }

    override fun <T : Notification> removeNetworkHandler(handler: NetworkHandler<T>) {
        App.instance.networkService.unSubscribe(handler)
    }

    /** Joins the joined room's voice channel with the join's token. */
    override suspend fun requestJoinChannel(reason: JoinChannelReason): ApiResult<Any> {
        val id = roomId ?: return fetchOwnerUid()
        // Already in the channel: succeeds with the room id without calling the media service.
        if (isInChannel) return ApiResult.Success(id)
        val channel = channelId ?: id.toString()
        val start = SystemClock.elapsedRealtime()
        // A missing token goes as an empty string, and the uid is narrowed with toInt.
        val result = ctx.mediaRoomListener.joinChannel(channel, channelToken.orEmpty(), ctx.roomSubsystem.currentUid.toInt())
        // The elapsed-realtime span of the media call is reported whatever the result.
        ctx.roomSubsystem.statReporter.reportJoinChannel(channel, start, SystemClock.elapsedRealtime(), result)
        AppLogger.logPayloadTrace("tag_room_flow", "joinChannel, channel:$channel, reason:$reason", result)
        // The channel counts as joined only when the call succeeded and the same room is still
        // joined; a room left during the media call keeps isInChannel false.
        if (result is ApiResult.Success && roomId == id) {
            isInChannel = true
            changeState(RoomState.CHANNEL_IN, FlowStateInfo(id).apply { token = channelToken; this.reason = reason.name })
        }
        return result
    }

    override fun joinChannel(reason: JoinChannelReason, requestId: String?, callback: JoinChannelCallback?) {
        // callback gets the result once the join finishes; with a null callback the result is only
        // kept in the state.
        launch {
            val result = requestJoinChannel(reason)
            callback?.onResult(result)
        }
    }

    override suspend fun updateRtcConfig(update: RoomInfoUpdateNotify) {
        // Updates for any other room are ignored.
        if (update.roomId == roomId) updateJoinedRoomInfoAction(this, update)
    }

    override suspend fun leaveChannel(reason: LeaveChannelReason) {
        leaveChannelWithResult(reason)
    }

    override suspend fun leaveChannelWithResult(reason: LeaveChannelReason): ApiResult<Any> {
        // Not in the channel: succeeds without a media call or state change.
        if (!isInChannel) return ApiResult.Success(Any())
        val result = ctx.mediaRoomListener.leaveChannel()
        // isInChannel is cleared and CHANNEL_LEAVE sent even when the media leave failed; with no
        // joined room the state carries room id 0.
        isInChannel = false
        changeState(RoomState.CHANNEL_LEAVE, FlowStateInfo(roomId ?: 0L).apply { this.reason = reason.name })
        return result
    }

    override suspend fun tryLeaveRoom(reason: LeaveRoomReason, remindRoomClosed: Boolean) {
        // With no joined room nothing happens.
        roomId?.let { tryLeaveRoom(LeaveRoomReq(it, reason), remindRoomClosed) }
    }

    override suspend fun tryLeaveRoom(req: LeaveRoomReq, remindRoomClosed: Boolean) {
        tryLeaveRoomAction(this, req, true)
    }

    /** Leaves [roomId] if it is the joined room: its voice channel first, then the room. */
    suspend fun leaveLastRoom(roomId: Long, reason: LeaveRoomReason, leaveUI: Boolean) {
        // A room id that is not the joined one does nothing.
        if (this.roomId != roomId) return
        leaveChannelWithResult(LeaveChannelReason.ON_LINE_MEMBER_LE_1)
        val result = RoomSocketServiceProvider().leaveRoom(SocketLevelRoomReq(roomId))
        AppLogger.logPayloadTrace("tag_room_flow", "leaveRoom, roomId:$roomId, reason:$reason", result)
        // Local state is cleared whatever the socket answered; a failed leave is only logged.
        this.roomId = null
        roomInfo = null
        joinFrom = null
        channelId = null
        channelToken = null
        // Seats are cleared before ROOM_LEAVE, so listeners of that state already see an empty
        // seat map.
        ctx.roomSdkService.seatController.clearMicSeats()
        changeState(RoomState.ROOM_LEAVE, FlowStateInfo(roomId).apply {
            this.leaveUI = leaveUI
            this.reason = reason.name
        })
    }

    /** The join's token serves the joined room's channel; no other channel has one here. */
    override suspend fun getRtcToken(channelId: String, rtcType: RtcType): ApiResult<String?> =
        if (channelId == this.channelId) ApiResult.Success(channelToken) else ApiResult.Failure(ServerError("no token of channel $channelId"))

    override suspend fun refreshRoom(): ApiResult<Any> {
        isRejoining = true
        rejoinTime += 1
        val result = rejoinRoomAction(this)
        // A success with a null value becomes Success(Any()), so callers never get a null success
        // value.
        return if (result is ApiResult.Success) ApiResult.Success(result.value ?: Any()) else result as ApiResult.Failure
    }

    private fun changeState(to: RoomState, flowStateInfo: FlowStateInfo) {
        // The old state is captured before it is overwritten, so every receiver gets the from-to
        // pair; a change to the same state is still dispatched.
        val from = roomState
        roomState = to
        ctx.roomSdkService.components.forEach { it.onStateChanged(from, to, flowStateInfo) }
        listeners.dispatch(RoomStateChangedAction(from, to, flowStateInfo))
    }
}
