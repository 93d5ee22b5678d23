/*
 * Connects a room's mic-seat controller and its couple-intimacy notifications to observable UI
 * state, and wraps seat, mic-mode, VIP mic and game-matching requests for the screen. The view
 * model registers itself as the controller's MicListener in init and removes itself in onCleared.
 * While registered, each controller callback is pushed into one of the public LiveData fields.
 * Request methods launch a coroutine and return a new ObservableLiveData at once, which receives
 * one Rlt success or failure when the call finishes. The mode and layout setters are suspend
 * functions instead, returning their Rlt directly to the caller.
 */
package com.lanlatix.weparty.room.micseat

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import platform.ApiResult as Rlt
import platform.ServerError
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.couple.data.CoupleIntimacyNotify
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.family.data.FamilyStreamerState
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.data.RoomMicModeInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.data.ApplyOnMicStatus
import com.lanlatix.weparty.room.data.MicKickReason
import com.lanlatix.weparty.room.micseat.invite.InviteType
import com.lanlatix.weparty.room.micseat.viewmodel.MicSeatsTemplate
import com.lanlatix.weparty.room.sdk.service.roomService
import app.room.stats.mapServerError
import app.zalvovo.model.ExitGameReq
import app.zalvovo.model.InviteParam
import app.zalvovo.model.JoinRoomParam
import app.zalvovo.model.KickParam
import app.melsalor.GameRoomApi
import intimacy.CoupleIntimacyListener
import kotlinx.coroutines.launch
import room.listener.MicListener
import app.network.response.BaseResponse
import app.billing.room.RoomHttpService
import room.protocol.GetVipMicConfigInfoRes
import room.protocol.MemberSpeaking
import room.protocol.MicResult
import room.protocol.MicSeatsInfoRes
import room.protocol.UpMicRequestQueueChangedNotify
import room.protocol.UpdateVipMicConfigReq

abstract class BaseSeatsTemplateViewModel : BaseViewModel(), MicSeatsTemplate, MicListener {

    /**
     * Each controller callback lands in its matching field below. For example, onMicResult sets
     * this one and onMicSeatsInfoChanged sets micSeatsInfo.
     */
    open val micResult: ObservableData<MicResult> = EventLiveData<MicResult>()
    open val micSeatsInfo: ObservableData<Map<Int, MicSeatInfo>> = EventLiveData<Map<Int, MicSeatInfo>>()

    /**
     * Declared as read-only LiveData but backed by a MutableLiveData, so the class can write it
     * while callers only read it.
     */
    open val micSeatInfo: LiveData<MicSeatInfo> = MutableLiveData<MicSeatInfo>()

    open val micKickReason: ObservableData<MicKickReason> = EventLiveData<MicKickReason>()

    open val micIndex: ObservableData<MicIndex> = EventLiveData<MicIndex>()

    val micSpeaking: ObservableData<List<MemberSpeaking>> = EventLiveData<List<MemberSpeaking>>()

    /**
     * Holds (locked, layoutChanged). It is written by onMicLockChanged, by getVipMicConfig from
     * the fetched config and by updateVipMicConfig from the values it sent.
     */
    open val micLock: LiveData<Pair<Boolean, Boolean>> = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * Holds (mode, layout) as reported by onMicModeChanged.
     */
    open val micMode: LiveData<Pair<RoomMicMode, RoomMicMode>> = MutableLiveData<Pair<RoomMicMode, RoomMicMode>>()

    open val micRequestQueue: LiveData<UpMicRequestQueueChangedNotify> = MutableLiveData<UpMicRequestQueueChangedNotify>()

    open val applyOnMic: LiveData<ApplyOnMicStatus> = MutableLiveData<ApplyOnMicStatus>()

    open val familyStreamer: LiveData<FamilyStreamerState> = MutableLiveData<FamilyStreamerState>()

    val coupleLiveData: ObservableData<CoupleIntimacyNotify> = EventLiveData<CoupleIntimacyNotify>()
    val friendLiveData: ObservableData<CoupleIntimacyNotify> = EventLiveData<CoupleIntimacyNotify>()

    /**
     * Both HTTP services are resolved on first use, so building the view model does no service
     * lookup until a request method runs.
     */
    private val roomHttpService by lazy { App.instance.networkService.getService(RoomHttpService::class.java) }
    private val commonGameHttpService by lazy { App.instance.networkService.getService(GameRoomApi::class.java) }

    /**
     * Public so callers can reach the controller directly. It is first touched in init, so the
     * controller is resolved as soon as the view model is built.
     */
    val seatController by lazy { roomService.micController }

    private val joinController by lazy { roomService.joinController }

    /**
     * Only notifications whose type matches CoupleType.Couple or CoupleType.Friend are forwarded;
     * any other type is dropped. The value is set from a coroutine launched on viewModelScope
     * rather than on the calling thread.
     */
    private val intimacyListener = object : CoupleIntimacyListener {
        override fun onIntimacyOnMic(notify: CoupleIntimacyNotify) {
            viewModelScope.launch {
                when (notify.type) {
                    CoupleType.Couple.type -> {
                        setLiveValue(coupleLiveData, notify)
                    }
                    CoupleType.Friend.type -> {
                        setLiveValue(friendLiveData, notify)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * These registrations pair with the removals in onCleared. Without those removals, the
     * controller and CoupleModule would keep a reference to this view model after it is cleared.
     */
    init {
        seatController.addListener(this)
        CoupleModule.registerListener(intimacyListener)
    }

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        seatController.removeListener(this)
        CoupleModule.unregisterListener(intimacyListener)
    }

    override fun onMicNotify(notify: UpMicRequestQueueChangedNotify) {
        setLiveValue(micRequestQueue, notify, false)
    }

    /**
     * A null seat info is passed to setLiveData unchanged.
     */
    override fun onMicSeatUpdated(info: MicSeatInfo?) {
        micSeatInfo.setLiveData(info)
    }

    override fun onMicModeChanged(mode: RoomMicMode, layout: RoomMicMode) {
        setLiveValue(micMode, mode to layout, false)
    }

    override fun onMicKicked(reason: MicKickReason?) {
        setLiveValue(micKickReason, reason)
    }

    override fun onMicResult(result: MicResult) {
        setLiveValue(micResult, result)
    }

    override fun onApplyOnMicStatusChanged(status: ApplyOnMicStatus) {
        setLiveValue(applyOnMic, status)
    }

    override fun onMicLockChanged(locked: Boolean, layoutChanged: Boolean) {
        setLiveValue(micLock, locked to layoutChanged, false)
    }

    override fun onMicSeatsChanged(changed: List<MemberSpeaking>) {
        setLiveValue(micSpeaking, changed, false)
    }

    override fun onMicSeatsInfoChanged(micSeatsInfo: Map<Int, MicSeatInfo>) {
        setLiveValue(this.micSeatsInfo, micSeatsInfo)
    }

    override fun onMicIndexChanged(micIndex: MicIndex) {
        setLiveValue(this.micIndex, micIndex)
    }

    /**
     * The queries from here down read the controller's current state synchronously and do not
     * touch the LiveData fields.
     */
    open fun getMyMicIndex(): MicIndex? {
        return seatController.getSelfMicIndex()
    }

    open fun isMicLocked(uid: Long): Boolean {
        return seatController.isUserLockedOnMic(uid)
    }

    open fun isMicInvited(uid: Long): Boolean {
        return seatController.isMicInvited(uid)
    }

    open fun currentApplyOnMicStatus(): ApplyOnMicStatus {
        return seatController.getApplyOnMicStatus()
    }

    /**
     * Does the same lookup as getMicSeatInfo but is final, so a subclass override of
     * getMicSeatInfo does not change what this returns.
     */
    fun getSeatInfo(micIndex: MicIndex): MicSeatInfo {
        return seatController.getMicSeatInfo(micIndex)
    }

    open fun getMicSeatInfo(index: MicIndex): MicSeatInfo {
        return seatController.getMicSeatInfo(index)
    }

    open fun getMicIndexOfUser(uid: Long): MicIndex {
        return seatController.getMicUserIndex(uid)
    }

    /**
     * The returned LiveData starts empty and later receives the controller's operateMic result
     * unchanged.
     */
    override fun seatOperate(
        operate: MicOperate,
        index: MicIndex,
        uid: Long
    ): LiveData<Rlt<BaseResponse<Any>>> {
        val liveData = ObservableLiveData<Rlt<BaseResponse<Any>>>()
        viewModelScope.launch {
            setLiveValue(liveData, seatController.operateMic(operate, index, uid))
        }
        return liveData
    }

    /** [seatOperate] under the name the member card calls it by. */
    fun operateMic(operate: MicOperate, index: MicIndex, uid: Long) = seatOperate(operate, index, uid)

    /**
     * Unwraps the controller's response down to the micInfo map. A success whose data is not a
     * MicSeatsInfoRes, or whose micInfo is null, is reported as Rlt.Failure(ServerError()), so
     * observers never see a null map. A failure passes through as is.
     */
    override fun getMicSeatsInfo(reqDecorInfo: Boolean): LiveData<Rlt<Map<Int, MicSeatInfo>>> {
        val liveData = ObservableLiveData<Rlt<Map<Int, MicSeatInfo>>>()
        viewModelScope.launch {
            // The second argument is false here, while the mode and layout setters pass true, true
            // for their reload.
            when (val result = seatController.getMicSeatsInfo(reqDecorInfo, false)) {
                is Rlt.Success -> {
                    val response = result.value as? BaseResponse<*>
                    val micSeatsInfo = (response?.data as? MicSeatsInfoRes)?.micSeatsInfo?.micInfo
                    if (micSeatsInfo != null) setLiveValue(liveData, Rlt.Success(micSeatsInfo))
                    else setLiveValue(liveData, Rlt.Failure(ServerError()))
                }
                is Rlt.Failure -> setLiveValue(liveData, result)
            }
        }
        return liveData
    }

    /**
     * Suspends through two calls: fetchOwnerUid, then setRoomMicMode. A failed fetch is returned
     * unchanged, and a fetched value of 0 returns a failure before any request is sent.
     */
    suspend fun setRoomMicModeInner(mode: RoomMicMode): Rlt<Any> {
        val ownerUid = joinController.fetchOwnerUid()
        if (ownerUid is Rlt.Failure) return ownerUid
        // The when expressions below have no else branch, so Success and Failure cover every case.
        // Once Failure is ruled out, this cast cannot fail.
        val roomId = (ownerUid as Rlt.Success<Long>).value
        if (roomId == 0L) {
            return Rlt.Failure(ServerError("roomId is 0"))
        }
        // Using createModeInfo here, versus createLayoutInfo in setRoomMicLayoutInner, is the only
        // difference between the two setters; both call the same setRoomMicMode endpoint.
        val param = RoomMicModeInfo.createModeInfo(roomId, mode.modeId)
        return when (val result = roomHttpService.setRoomMicMode(param)) {
            is Rlt.Success -> {
                // Reload the seats so they reflect the new mode
                seatController.getMicSeatsInfo(true, true)
                // The reload's own result is ignored, so this reports Rlt.Success(true) even if
                // the reload fails. An HTTP failure is instead passed through mapServerError.
                Rlt.Success(true)
            }
            is Rlt.Failure -> Rlt.Failure(mapServerError(result.error))
        }
    }

    /**
     * Mirrors setRoomMicModeInner step for step, but builds a layout request instead of a mode
     * request.
     */
    suspend fun setRoomMicLayoutInner(mode: RoomMicMode): Rlt<Any> {
        val ownerUid = joinController.fetchOwnerUid()
        if (ownerUid is Rlt.Failure) return ownerUid
        val roomId = (ownerUid as Rlt.Success<Long>).value
        if (roomId == 0L) {
            return Rlt.Failure(ServerError("roomId is 0"))
        }
        val param = RoomMicModeInfo.createLayoutInfo(roomId, mode.modeId)
        return when (val result = roomHttpService.setRoomMicMode(param)) {
            is Rlt.Success -> {
                // Reload the seats so they reflect the new layout
                seatController.getMicSeatsInfo(true, true)
                Rlt.Success(true)
            }
            is Rlt.Failure -> Rlt.Failure(mapServerError(result.error))
        }
    }

    /**
     * Besides returning the config, a success also rewrites micLock, so observers of that field
     * see the server state.
     */
    open fun getVipMicConfig(): LiveData<Rlt<GetVipMicConfigInfoRes?>> {
        val liveData = ObservableLiveData<Rlt<GetVipMicConfigInfoRes?>>()
        viewModelScope.launch {
            when (val response = roomHttpService.getVipMicConfig()) {
                is Rlt.Success -> {
                    val info = response.value.data
                    // A null config yields false to false. For example, a config where isStatusOk
                    // is true and isTypeTwo is false yields true to false.
                    setLiveValue(micLock, (info?.isStatusOk() == true) to (info?.isTypeTwo() == true))
                    setLiveValue(
                        liveData,
                        Rlt.Success(info)
                    )
                }
                is Rlt.Failure -> {
                    // A failure is forwarded raw here, without mapServerError, unlike in
                    // updateVipMicConfig.
                    setLiveValue(liveData, response)
                }
            }
        }
        return liveData
    }

    /**
     * micLock is updated only after the server accepts the change, and it is built from the
     * arguments sent rather than from the response.
     */
    open fun updateVipMicConfig(status: Int, type: Int): LiveData<Rlt<Any>> {
        val liveData = ObservableLiveData<Rlt<Any>>()
        viewModelScope.launch {
            when (val reponse = roomHttpService.updateVipMicConfig(UpdateVipMicConfigReq(status, type))) {
                is Rlt.Success -> {
                    // Status 1 means locked, and type 2 sets the second flag. For example, status
                    // 1 with type 3 gives true to false, and status 0 with type 2 gives false to
                    // true.
                    setLiveValue(micLock, (status == 1) to (type == 2))
                    setLiveValue(liveData, Rlt.Success(true))
                }
                is Rlt.Failure -> {
                    setLiveValue(liveData, Rlt.Failure(mapServerError(reponse.error)))
                }
            }
        }
        return liveData
    }

    /**
     * Builds the join request from the game, the seat number in index.index and the room id. A
     * null roomId is sent as 0 rather than rejected, unlike the zero check in the mode setters.
     */
    override fun joinMelsaLorMatching(game: Int,
                                      index: MicIndex,
                                      uid: Long): LiveData<Rlt<Any>> {
        val liveData = ObservableLiveData<Rlt<Any>>()
        viewModelScope.launch {
            val param = JoinRoomParam(
                game,
                index.index,
                joinController.roomId ?: 0L
            )
            when (val rect = commonGameHttpService.joinMelsaLor(param)) {
                is Rlt.Success -> {
                    setLiveValue(liveData, Rlt.Success(true))
                }
                is Rlt.Failure -> {
                    // Here and in the matching methods below, each failure goes through
                    // mapServerError and each success is reduced to Rlt.Success(true), discarding
                    // the response body.
                    setLiveValue(liveData, Rlt.Failure(mapServerError(rect.error)))
                }
            }
        }
        return liveData
    }

    /**
     * Follows the same pattern as joinMelsaLorMatching, but the kick request also carries the
     * target uid.
     */
    open fun kickMelsaLorMatching(
        game: Int,
        index: MicIndex,
        uid: Long
    ): LiveData<Rlt<Any>> {
        val liveData = ObservableLiveData<Rlt<Any>>()
        viewModelScope.launch {
            val param = KickParam(
                game,
                index.index,
                uid,
                joinController.roomId ?: 0L
            )
            when (val rect = commonGameHttpService.kickPlayer(param)) {
                is Rlt.Success -> setLiveValue(liveData, Rlt.Success(true))
                is Rlt.Failure -> setLiveValue(liveData, Rlt.Failure(mapServerError(rect.error)))
            }
        }
        return liveData
    }

    open fun inviteMelsaLorMatching(
        game: Int,
        index: MicIndex,
        uid: Long,
        type: InviteType
    ): LiveData<Rlt<Any>> {
        val liveData = ObservableLiveData<Rlt<Any>>()
        viewModelScope.launch {
            // The single uid is wrapped in a one-element list, and type.value is sent as the
            // invite kind.
            val param = InviteParam(
                game,
                index.index,
                listOf(uid),
                joinController.roomId ?: 0L,
                type.value
            )
            when (val rect = commonGameHttpService.inviteToRoom(param)) {
                is Rlt.Success -> setLiveValue(liveData, Rlt.Success(true))
                is Rlt.Failure -> setLiveValue(liveData, Rlt.Failure(mapServerError(rect.error)))
            }
        }
        return liveData
    }

    override fun exitMelsaLorMatching(
        game: Int,
        index: MicIndex,
        uid: Long
    ): LiveData<Rlt<Any>> {
        val liveData = ObservableLiveData<Rlt<Any>>()
        viewModelScope.launch {
            // The exit request is built from the room id, 0 when unknown, and the game type alone.
            val roomId = joinController.roomId ?: 0L
            val param = ExitGameReq(
                roomId = roomId,
                gameType = game
            )
            when (val rect = commonGameHttpService.exitPlayer(param)) {
                is Rlt.Success -> setLiveValue(liveData, Rlt.Success(true))
                is Rlt.Failure -> setLiveValue(liveData, Rlt.Failure(mapServerError(rect.error)))
            }
        }
        return liveData
    }
}
