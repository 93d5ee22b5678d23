/*
 * Keeps the joined room's seat map and derives the own seat from it. Every source of seat data
 * (the join, a socket fetch, a MIC_PUSH event) ends in handleMicSeatsInfo. That method drops other
 * rooms' data and versions not newer than the stored one unless forced, then updates mode, layout
 * and own seat and tells listeners. Seat operations and mute changes go to the server and are
 * followed by a fresh seat fetch, so the map only changes through that path. The push subscription
 * lives between onRoomIn and onRoomLeave, and clearMicSeats resets all state to defaults.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import android.os.Handler
import app.ixsatec.model.MicSeatsInfo
import app.billing.room.RoomHttpService
import app.network.response.BaseResponse
import app.room.host.BaseRoomListener
import app.room.host.RoomMicController
import app.room.mic.RoomMicModeInfo
import app.room.service2.RoomComponents
import app.room.stats.mapServerError
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.network.NotifyFlow
import com.lanlatix.weparty.App
import com.lanlatix.weparty.couple.data.WeddingBlessNotifyData
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.data.RoomUserInfo
import com.lanlatix.weparty.module.room.data.RoomUserMicStatusReq
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.attr.info.manager.roomMicMemberManager
import com.lanlatix.weparty.room.constant.OPFailedShouldRefreshListError
import com.lanlatix.weparty.room.constant.RoomMicFullError
import com.lanlatix.weparty.room.data.ApplyOnMicStatus
import com.lanlatix.weparty.room.sdk.data.MicMuteReason
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import platform.ApiResult
import platform.ServerError
import room.listener.MicListener
import room.RoomMemberApi
import room.protocol.ApplyMemberListReq
import room.protocol.BatchApproveRequest
import room.protocol.FlowStateInfo
import room.protocol.RoomMemberInfo
import room.protocol.GetMicSeatsReq
import room.protocol.MicOperateReq
import room.protocol.MicResult
import room.protocol.MicSeatsInfoRes
import room.protocol.MicSeatsNotify

/**
 * The room's seat controller: keeps the joined room's mic seats (from the join, MIC_GET_REQUEST and
 * each MIC_PUSH, a newer seat version replacing an older one), its mic mode and layout, and
 * operates seats over the room socket (MIC_REQUEST). Applications for a seat go to the room's
 * list of applications (room/member). Listeners hear the seat map, the own seat and mode changes,
 * each operation's result and the own application's status.
 */
internal class WPSeatController(ctx: RoomComponents, serialHandler: Handler) :
    BaseRoomListener<MicListener>(ctx, serialHandler), RoomMicController<MicListener> {

    private var seats: Map<Int, MicSeatInfo> = emptyMap()
    /**
     * Starts at -1, so the first seat data with version 0 or more is accepted; reset to -1
     * whenever the seats are cleared.
     */
    private var micVersion = -1L
    private var micMode = RoomMicMode.ROOM_MIC_NORMAL
    /**
     * The mode in effect before the latest mode change; set only through onMicModeChanged and
     * clearMicSeats.
     */
    private var previousMicMode = RoomMicMode.ROOM_MIC_NORMAL
    private var micLayout = RoomMicMode.ROOM_MIC_8_LAYOUT
    /**
     * Null while off the seats; derived only in handleMicSeatsInfo from the seat holding selfUid.
     */
    private var selfMicIndex: MicIndex? = null
    private var applyStatus = ApplyOnMicStatus.NONE
    private val blessNotifyLiveData = EventLiveData<WeddingBlessNotifyData>()
    /**
     * extraBufferCapacity 8 lets up to eight values be emitted without suspending while collectors
     * lag.
     */
    private val blessNotifyFlow = MutableSharedFlow<WeddingBlessNotifyData>(extraBufferCapacity = 8)

    private val micPushListener = object : EventListener<MicSeatsNotify> {
        override fun getEventKey(): String = "MIC_PUSH"
        override fun onEvent(data: MicSeatsNotify) {
            // The push is applied through post, with the usual room and version checks.
            post { handleMicSeatsInfo(data.roomId, data.micSeatsInfo, data.micUserInfo) }
        }
    }

    private val memberHttpService by lazy { App.instance.networkService.getService(RoomMemberApi::class.java) }
    private val roomHttpService by lazy { App.instance.networkService.getService(RoomHttpService::class.java) }

    /**
     * Read from the join controller each time, so it turns null as soon as the room is left.
     */
    private val roomId: Long? get() = ctx.roomSdkService.joinController.roomId
    private val selfUid: Long get() = ctx.roomSubsystem.currentUid

    override fun onRoomIn(flowStateInfo: FlowStateInfo) {
        // Subscribed here and unsubscribed in onRoomLeave, so pushes are only heard while in a
        // room; a first fetch fills the map.
        App.instance.networkService.subscribe(micPushListener)
        launch { refreshMicSeats(flowStateInfo.roomId) }
    }

    override fun onRoomLeave(flowStateInfo: FlowStateInfo) {
        App.instance.networkService.unSubscribe(micPushListener)
        clearMicSeats()
    }

    /**
     * Not forced, so the version check applies; a failed fetch leaves the map as it was.
     */
    private suspend fun refreshMicSeats(roomId: Long) {
        val result = RoomSocketServiceProvider().getMicSeats(GetMicSeatsReq(roomId))
        if (result is ApiResult.Success) {
            result.value.data?.let { handleMicSeatsInfo(roomId, it.micSeatsInfo, it.micUserInfo) }
        }
    }

    override suspend fun getMicSeatsInfo(reqDecorInfo: Boolean, force: Boolean): ApiResult<BaseResponse<MicSeatsInfoRes>> {
        val roomId = roomId ?: return ApiResult.Failure(ServerError("not in a room"))
        val result = RoomSocketServiceProvider().getMicSeats(GetMicSeatsReq(roomId))
        if (result is ApiResult.Success) {
            result.value.data?.let { handleMicSeatsInfo(roomId, it.micSeatsInfo, it.micUserInfo, force) }
        }
        // A failure is returned as the socket gave it, without mapServerError.
        return result
    }

    /** The tree holds no seat invitation state: nobody counts as invited. */
    override fun isMicInvited(uid: Long): Boolean = false

    override fun handleMicSeatsInfo(
        roomId: Long,
        micSeatsInfo: MicSeatsInfo,
        userInfoMap: Map<Long, RoomUserInfo>?,
        force: Boolean,
        notify: Boolean
    ) {
        // Another room's data is dropped unless forced.
        if (roomId != this.roomId && !force) return
        // Equal or older versions are dropped: with 12 stored, a push of 12 or 11 is ignored and
        // 13 replaces it. Forced data replaces even an older version, which can move micVersion
        // down.
        if (!force && micSeatsInfo.micVersion <= micVersion) return
        micVersion = micSeatsInfo.micVersion
        // Sorted by seat index, so listeners iterate in seat order and firstOrNull below finds the
        // lowest-index seat.
        seats = micSeatsInfo.micInfo.toSortedMap()
        // Seated users that come with the data are cached in the member controller.
        userInfoMap?.values?.forEach { user -> user.userInfo?.let { ctx.roomSdkService.memberController.cacheUser(it) } }
        micSeatsInfo.micModeInfo.let { modes ->
            val mode = modes["mode"]?.let { RoomMicMode.findByModeId(it.micMode) }
            val layout = modes["layout"]?.let { RoomMicMode.findByLayoutId(it.micMode) }
            if (mode != null && mode != micMode || layout != null && layout != micLayout) {
                // The layout is stored before onMicModeChanged, so its event carries the new
                // layout. A layout-only change passes the same mode twice, which makes
                // previousMicMode equal the current mode.
                micLayout = layout ?: micLayout
                onMicModeChanged(micMode, mode ?: micMode, modes)
            }
        }
        // The own index comes from the first seat holding selfUid, in index order.
        val newIndex = seats.values.firstOrNull { it.micUid == selfUid }?.let { MicIndex.fromIndex(it.micIndex) }
        // notify false skips only the seat map event; own seat and status events below still go
        // out.
        if (notify) listeners.dispatch { it.onMicSeatsInfoChanged(seats) }
        // Seated, the own application for a seat is done.
        if (newIndex != null) setApplyStatus(ApplyOnMicStatus.NONE)
        // Own-seat events fire only when the index changes; a change to the contents of the same
        // seat does not send onMicSeatUpdated.
        if (newIndex != selfMicIndex) {
            selfMicIndex = newIndex
            listeners.dispatch { it.onMicIndexChanged(newIndex ?: MicIndex.MIC_OFF) }
            // The own seat, or null once off the seats (the room screen asks for the microphone on a seat).
            val selfSeat = newIndex?.let { seats[it.index] }
            listeners.dispatch { it.onMicSeatUpdated(selfSeat) }
        }
    }

    override suspend fun operateMic(operate: MicOperate, micIndex: MicIndex, targetUid: Long): ApiResult<BaseResponse<Any>> {
        val id = roomId ?: return ApiResult.Failure(ServerError("not in a room"))
        val result = RoomSocketServiceProvider().micOperate(MicOperateReq(id, operate.op, micIndex.index, targetUid))
            .let { if (it is ApiResult.Failure) ApiResult.Failure(mapServerError(it.error)) else it }
        AppLogger.logPayloadTrace("tag_room_mic", "operateMic, operate:$operate, index:$micIndex, uid:$targetUid", result)
        listeners.dispatch { it.onMicResult(MicResult(operate, micIndex, result)) }
        // The refresh is awaited, so on return the seat map reflects the operation unless the
        // fetch failed.
        if (result is ApiResult.Success) refreshMicSeats(id)
        return result
    }

    /** Whether taking another room's seat waits on this room's application for a seat. */
    override fun showCancelOnMicApplyDialog(roomInfo: EnterRoomInfo?, onCancel: (() -> Unit)?): Boolean =
        applyStatus == ApplyOnMicStatus.APPLYING

    /**
     * Only indexes present in the current map count as valid; with no seats, every index is
     * invalid.
     */
    override fun isMicSeatIndexValid(index: Int): Boolean = seats.containsKey(index)

    /**
     * Applies for a seat of the joined room; the owner's list of applications (room/member) keeps
     * it until he accepts it, which seats the one who applied, or rejects it.
     */
    override suspend fun applyOnMic(): ApiResult<Any> {
        val id = roomId ?: return ApiResult.Failure(ServerError("not in a room"))
        val result = roomMicMemberManager.cancelMemberApply(id)
        if (result is ApiResult.Failure) return ApiResult.Failure(mapServerError(result.error))
        // Dispatched only if the status was not already APPLYING.
        setApplyStatus(ApplyOnMicStatus.APPLYING)
        return ApiResult.Success(true)
    }

    /** Accepts [uid]'s application and seats him on the first free seat. */
    override suspend fun acceptOnMicApply(uid: Long): ApiResult<Any> {
        // Approval is sent first; the seat search runs only once it succeeded.
        val approved = approveOnMicApply(uid, true)
        if (approved is ApiResult.Failure) return approved
        val seat = seats.values.firstOrNull {
            // Takes the lowest seat from MIC_1 to MIC_15 that is not SUPER_MIC, is empty and is
            // unlocked; with none, the call fails with RoomMicFullError.
            it.micIndex in MicIndex.MIC_1.index..MicIndex.MIC_15.index && it.micIndex != MicIndex.SUPER_MIC.index && it.isSeatEmpty && !it.isLock
        } ?: return ApiResult.Failure(RoomMicFullError())
        // The invite goes through operateMic, so listeners get its result and the seats are
        // fetched again.
        return operateMic(MicOperate.MIC_INVITE, MicIndex.fromIndex(seat.micIndex), uid)
    }

    override suspend fun rejectOnMicApply(uid: Long): ApiResult<Any> = approveOnMicApply(uid, false)

    /** Takes back the own application for a seat. */
    override suspend fun cancelApplyOnMic(): ApiResult<Any> {
        val id = roomId ?: return ApiResult.Failure(ServerError("not in a room"))
        val result = roomMicMemberManager.sendMicApplyAction(id, selfUid)
        if (result is ApiResult.Failure) return ApiResult.Failure(mapServerError(result.error))
        // Dispatched only if the status was not already NONE.
        setApplyStatus(ApplyOnMicStatus.NONE)
        return ApiResult.Success(true)
    }

    /** Those who applied for a seat of the joined room, newest first. */
    override suspend fun getApplyOnMicUsers(): ApiResult<List<UserInfo>> {
        val records = when (val result = applications()) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> return result
        }
        // An empty list skips the member lookup.
        if (records.isEmpty()) return ApiResult.Success(emptyList())
        // Uids are deduplicated for the lookup; the result keeps the records' order, and a record
        // whose user did not come back is dropped.
        return when (val users = ctx.roomSdkService.memberController.getRoomUsers(records.map { it.uid }.toSet())) {
            is ApiResult.Success -> ApiResult.Success(records.mapNotNull { users.value[it.uid] })
            is ApiResult.Failure -> users
        }
    }

    private suspend fun applications(): ApiResult<List<RoomMemberInfo>> {
        val id = roomId ?: return ApiResult.Failure(ServerError("not in a room"))
        return when (val result = roomMicMemberManager.getMemberApplyList(ApplyMemberListReq(id, null, null, APPLICATIONS_PAGE))) {
            is ApiResult.Success -> ApiResult.Success(result.value.data?.members.orEmpty())
            is ApiResult.Failure -> ApiResult.Failure(mapServerError(result.error))
        }
    }

    private suspend fun approveOnMicApply(uid: Long, agree: Boolean): ApiResult<Any> {
        val id = roomId ?: return ApiResult.Failure(ServerError("not in a room"))
        val records = when (val result = applications()) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> return result
        }
        // A uid missing from the applications fails with OPFailedShouldRefreshListError, which
        // tells the caller its list is stale.
        val record = records.firstOrNull { it.uid == uid } ?: return ApiResult.Failure(OPFailedShouldRefreshListError())
        // The approval names the application record's id, not the uid; APPROVE or REJECT picks the
        // action.
        val result = memberHttpService.batchApprove(BatchApproveRequest(if (agree) APPROVE else REJECT, id, listOf(record.id)))
        return if (result is ApiResult.Failure) ApiResult.Failure(mapServerError(result.error)) else ApiResult.Success(true)
    }

    private fun setApplyStatus(status: ApplyOnMicStatus) {
        // The same status sends no event.
        if (applyStatus == status) return
        applyStatus = status
        listeners.dispatch { it.onApplyOnMicStatusChanged(status) }
    }

    override fun resetApplyStatus() {
        // Unlike setApplyStatus, this always dispatches, even when the status already was NONE.
        applyStatus = ApplyOnMicStatus.NONE
        listeners.dispatch { it.onApplyOnMicStatusChanged(applyStatus) }
    }

    override fun clearMicSeats() {
        seats = emptyMap()
        micVersion = -1L
        selfMicIndex = null
        // The application status is reset here without its event.
        applyStatus = ApplyOnMicStatus.NONE
        // the next room's modes are its own: one that it does not send is the default
        micMode = RoomMicMode.ROOM_MIC_NORMAL
        previousMicMode = micMode
        micLayout = RoomMicMode.ROOM_MIC_8_LAYOUT
        // Only the seat map event goes out; the reset mode, layout and own seat are not
        // dispatched.
        listeners.dispatch { it.onMicSeatsInfoChanged(seats) }
    }

    /** Mutes or unmutes the own microphone on a seat: the channel's local audio, and the seat's mark (the own mic status). */
    override suspend fun muteMic(mute: Boolean, fromUser: Boolean): ApiResult<Any> {
        val id = roomId ?: return ApiResult.Failure(ServerError("not in a room"))
        // Being on a seat is judged by selfMicIndex, as the last seat data gave it.
        if (selfMicIndex == null) return ApiResult.Failure(ServerError("not on a seat"))
        // The server gets 1 for mute and 0 for unmute.
        val result = roomHttpService.updateMicStatus(RoomUserMicStatusReq(id, if (mute) 1 else 0))
        if (result is ApiResult.Failure) return ApiResult.Failure(mapServerError(result.error))
        // The local microphone changes only after the server accepted; fromUser picks the reason
        // passed on.
        ctx.roomSdkService.deviceController.setMicMute(mute, if (fromUser) MicMuteReason.USER_INITIATIVE else MicMuteReason.OWNER_SETTING)
        // Fetched again so the seat's mute mark follows the change.
        refreshMicSeats(id)
        return ApiResult.Success(true)
    }

    override fun onMicModeChanged(oldMode: RoomMicMode, newMode: RoomMicMode, modeInfoMap: Map<String, RoomMicModeInfo>?) {
        // previousMicMode takes whatever was passed as the old mode.
        previousMicMode = oldMode
        micMode = newMode
        listeners.dispatch { it.onMicModeChanged(micMode, micLayout) }
    }

    override fun isUserOnMic(uid: Long): Boolean = seats.values.any { it.micUid == uid }

    override fun isUserMicMuted(uid: Long): Boolean = seats.values.any { it.micUid == uid && it.isMute }

    override fun isUserLockedOnMic(uid: Long): Boolean = seats.values.any { it.micUid == uid && it.isLock }

    override fun getMicUserIndex(uid: Long): MicIndex =
        seats.values.firstOrNull { it.micUid == uid }?.let { MicIndex.fromIndex(it.micIndex) } ?: MicIndex.MIC_OFF

    override fun getCurrentMicMode(): RoomMicMode = micMode

    override fun getPreviousMicMode(): RoomMicMode = previousMicMode

    override fun getMicLayout(): RoomMicMode = micLayout

    override fun getApplyOnMicStatus(): ApplyOnMicStatus = applyStatus

    /**
     * An index not in the map gives a new MicSeatInfo of that index instead of null.
     */
    override fun getMicSeatInfo(index: MicIndex): MicSeatInfo = seats[index.index] ?: MicSeatInfo(index.index)

    override fun getSelfMicIndex(): MicIndex? = selfMicIndex

    /**
     * A uid of 0 is left out.
     */
    override fun getMicUserIds(): Set<Long> = seats.values.mapNotNull { it.micUid.takeIf { uid -> uid != 0L } }.toSet()

    /**
     * Updates assign a new map instead of changing this one, so a caller's reference keeps the
     * seats it got.
     */
    override fun getMicSeatMap(): Map<Int, MicSeatInfo> = seats

    override fun getBlessNotifyLiveData(): EventLiveData<WeddingBlessNotifyData> = blessNotifyLiveData

    override fun getBlessNotifyFlow(): NotifyFlow<WeddingBlessNotifyData> = blessNotifyFlow

    private companion object {
        /**
         * Passed as the last argument of getMemberApplyList.
         */
        const val APPLICATIONS_PAGE = 100
        /**
         * Action codes for batchApprove: APPROVE accepts, REJECT rejects.
         */
        const val APPROVE = 1
        const val REJECT = 2
    }
}
