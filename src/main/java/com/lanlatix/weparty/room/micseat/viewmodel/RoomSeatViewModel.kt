/*
 * Picks the seat-layout template the room screen shows, runs on-mic applications through the seat
 * controller, and switches the room's mic mode and layout, handing every outcome to LiveData the
 * UI observes. Each call launches on the view model's coroutine scope, asks RoomModule,
 * GameModule, PKModule, YoutubeModule or the seat controller, then emits into a LiveData. Apply,
 * cancel, reject and agree return a new LiveData per call that carries one result, while template,
 * apply list and mode or layout outcomes go to shared fields. Mode and layout changes compare
 * against getRoomMicModePair, whose first is the mic mode and second the layout.
 */
package com.lanlatix.weparty.room.micseat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.couple.data.CoupleMarryConfig
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.game.data.GameType
import com.lanlatix.weparty.module.pk.PKModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.MicSeatsTemplate
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.module.room.sdk.data.RoomType
import com.lanlatix.weparty.module.youtube.YoutubeModule
import com.lanlatix.weparty.room.micseat.BaseSeatsTemplateViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.launch
import platform.ApiResult

class RoomSeatViewModel : BaseSeatsTemplateViewModel() {
    /**
     * Guards getOnMicApplicationList so a second call is dropped while a fetch is running; set and
     * cleared inside the same coroutine.
     */
    private var loading = false
    //房间麦位布局返回结果
    val micModeResult = EventLiveData<Pair<RoomMicMode, Int>>()

    fun getFamilyStreamerState() = familyStreamer
    /**
     * Requested layout paired with whether it was applied; false also when a game is running and
     * no request was sent.
     */
    val micLayoutResult = EventLiveData<Pair<RoomMicMode, Boolean>>()
    /**
     * Filled only by loadMicTemplate; room types other than CHAT and MIC_GRAB leave the last value
     * in place.
     */
    val seatsTemplate = MutableLiveData<MicSeatsTemplate>()
    /**
     * Keeps the previous list when a fetch fails, since the Failure branch emits nothing.
     */
    val onMicApplyList = MutableLiveData<List<UserInfo>>()
    /**
     * Local choice only: setMicMode emits here without sending anything to the server.
     */
    val selectedMicMode = MutableLiveData<RoomMicMode>()
    val weddingMicModeAllowConfig = EventLiveData<ApiResult<Map<Int, List<String>?>>>()

    /**
     * Both the pair and either half may be null; callers below fall back to defaults or treat null
     * as "no current mode".
     */
    fun getRoomMicModePair() = RoomModule.getMicModes()

    /**
     * For a CHAT room with no mode pair, the defaults give the 8 layout and the normal mode, so
     * the wedding check fails, the PK query runs, and the result is TeamPK on Success, otherwise
     * Default.
     */
    fun loadMicTemplate(roomId: Long) {
        getCoroutineScope().launch {
            when (roomService.roomInfoProvider.getRoomType()) {
                RoomType.CHAT -> {
                    val pair = getRoomMicModePair()
                    val layoutMicMode = pair?.second ?: RoomMicMode.ROOM_MIC_8_LAYOUT
                    val oldRoomMicMode = pair?.first ?: RoomMicMode.ROOM_MIC_NORMAL
                    // The wedding check comes before the PK query, so a wedding room never shows
                    // the TeamPK template even while a PK exists.
                    if (oldRoomMicMode == RoomMicMode.ROOM_MIC_WEDDING_ROOM || layoutMicMode == RoomMicMode.ROOM_MIC_WEDDING_LAYOUT) {
                        seatsTemplate.emit(MicSeatsTemplate.WeddingRoom)
                    } else {
                        // Any Success counts as a running PK; the returned data is not inspected.
                        val result = PKModule.getPKType(roomId)
                        if (result is ApiResult.Success) {
                            seatsTemplate.emit(MicSeatsTemplate.TeamPK)
                        } else {
                            when {
                                // Video mode is checked before the 15 layout, so a video room with
                                // the 15 layout still gets VideoRoom.
                                oldRoomMicMode == RoomMicMode.ROOM_MIC_VIDEO_ROOM -> seatsTemplate.emit(
                                    MicSeatsTemplate.VideoRoom
                                )

                                layoutMicMode == RoomMicMode.ROOM_MIC_15_LAYOUT -> seatsTemplate.emit(
                                    MicSeatsTemplate.Columns5
                                )

                                else -> seatsTemplate.emit(MicSeatsTemplate.Default)
                            }
                        }
                    }
                }

                RoomType.MIC_GRAB -> {
                    seatsTemplate.emit(MicSeatsTemplate.Default)
                }

                else -> {}
            }

        }
    }

    fun getOnMicApplicationList() {
        getCoroutineScope().launch {
            if (loading) return@launch
            loading = true
            when (val result = seatController.getApplyOnMicUsers()) {
                is ApiResult.Success -> onMicApplyList.emit(result.data)
                is ApiResult.Failure -> {}
            }
            loading = false
        }
    }

    /**
     * Observers of one call's LiveData see only that call's result.
     */
    fun applyOnMic(): LiveData<ApiResult<Any>> {
        val result = ObservableLiveData<ApiResult<Any>>()
        getCoroutineScope().launch {
            result.emit(seatController.applyOnMic())
        }
        return result
    }

    fun cancelOnMicApply(): LiveData<ApiResult<Any>> {
        val result = ObservableLiveData<ApiResult<Any>>()
        getCoroutineScope().launch {
            result.emit(seatController.cancelApplyOnMic())
        }
        return result
    }

    fun rejectOnMicApply(opUid: Long): LiveData<ApiResult<Any>> {
        val liveData =  ObservableLiveData<ApiResult<Any>>()
        getCoroutineScope().launch {
            val result = seatController.rejectOnMicApply(opUid)
            liveData.emit(result)
        }
        return liveData
    }

    fun agreeOnMicApply(opUid: Long): LiveData<ApiResult<Any>> {
        val liveData =  ObservableLiveData<ApiResult<Any>>()
        getCoroutineScope().launch {
            val result = seatController.acceptOnMicApply(opUid)
            liveData.emit(result)
        }
        return liveData
    }

    fun setMicMode(micMode: RoomMicMode) {
        this.selectedMicMode.emit(micMode)
    }

    /**
     * An unchanged layout emits nothing; a running game of any type refuses the change without a
     * request.
     */
    fun changeRoomMicLayout(micLayout: RoomMicMode) {
        getCoroutineScope().launch {
            val oldMode = getRoomMicModePair()?.second
            if (micLayout == oldMode) {
                return@launch
            }
            val game = GameModule.getCurrentGameType()
            if (game != null) {
                micLayoutResult.emit(micLayout to false, false)
                return@launch
            }
            val result = setRoomMicLayoutInner(micLayout)
            when (result) {
                is ApiResult.Success -> {
                    micLayoutResult.emit(micLayout to true, false)
                }

                else -> {
                    micLayoutResult.emit(micLayout to false, false)
                }
            }
        }
    }

    /**
     * Result codes sent with the mode: 0 when the mode is unchanged or the change succeeded, 3 for
     * video mode during TEAM_PK, 4 during MIC_PK, 1 or 2 from the YouTube play state, and 1 again
     * when the request fails.
     */
    fun changeRoomMicMode(micMode: RoomMicMode, ownerLevel: Int? = null) {
        getCoroutineScope().launch {
            val oldMode = getRoomMicModePair()?.first
            if (micMode == oldMode) {
                micModeResult.emit(micMode to 0, false)
                return@launch
            }
            val game = GameModule.getCurrentGameType()
            if (micMode == RoomMicMode.ROOM_MIC_VIDEO_ROOM && game == GameType.TEAM_PK) {
                micModeResult.emit(micMode to 3, false)
                return@launch
            }
            //双人PK 不能切换麦位模式
            if (game == GameType.MIC_PK) {
                micModeResult.emit(micMode to 4)
                return@launch
            }
            // The play-state check runs only for video mode and only when ownerLevel is given;
            // other play states fall through to the request.
            if (micMode == RoomMicMode.ROOM_MIC_VIDEO_ROOM && ownerLevel != null) {
                val playState = YoutubeModule.getPlayState(ownerLevel)
                if (playState == 1) {
                    micModeResult.emit(micMode to 1, false)
                    return@launch
                }else if(playState == 2){
                    micModeResult.emit(micMode to 2, false)
                    return@launch
                }
            }
            val result = setRoomMicModeInner(micMode)
            when (result) {
                is ApiResult.Success -> {
                    micModeResult.emit(micMode to 0, false)
                }

                else -> {
                    micModeResult.emit(micMode to 1, false)
                }
            }
        }
    }

    /**
     * Fetches nothing when the cached config already allows the wedding mode, and emits nothing
     * when the room id is missing or not numeric.
     */
    fun getWeddingMicModeAllowConfig() {
        getCoroutineScope().launch {
            if (isWeddingMicModeAllowed()) return@launch
            val myUid = RoomModule.getRoomId()?.toLongOrNull() ?: return@launch
            val result = roomService.roomInfoProvider
                .getRoomTagMap(myUid,
                    GlobalConfigType.GLOBAL_ROOM_WEDDING_MIC_MODE_ALLOW_CONFIG.value)
            weddingMicModeAllowConfig.emit(result)
        }
    }

    /**
     * Reads only the first entry of the room's tag list; an entry without "expireTime" counts as
     * not allowed. With expireTime 100 ms later than now this returns true; once the clock passes
     * it, false.
     */
    fun isWeddingMicModeAllowed(): Boolean {
        val product =
            roomService.roomInfoProvider
                .getRoomTagList(GlobalConfigType.GLOBAL_ROOM_WEDDING_MIC_MODE_ALLOW_CONFIG.value)
                ?.get(0)
        if (product != null && product.contains("expireTime")) {
            val config = gson.fromJson(product, CoupleMarryConfig::class.java)
            if (config.expireTime > System.currentTimeMillis()) return true
        }
        return false
    }

    /** The room's mic seats by index, each change as the seat controller reports it. */
    fun seatsLiveData(): LiveData<Map<Int, MicSeatInfo>> = micSeatsInfo

    /** Hands the seats the controller holds now to the observers of [seatsLiveData]. */
    fun refreshMicLayout() = setLiveValue(micSeatsInfo, seatController.getMicSeatMap())

    /** The first free, unlocked seat (the super seat aside): where an invite seats a user who has none; null when all are taken. */
    fun emptyMicIndex(): MicIndex? = seatController.getMicSeatMap().values.sortedBy { it.micIndex }
        .firstOrNull {
            // Seats are sorted by index first, so with seat 1 locked, seat 2 taken and seat 3 free
            // the result is the MicIndex for index 3.
            it.micIndex in MicIndex.MIC_1.index..MicIndex.MIC_15.index && it.micIndex != MicIndex.SUPER_MIC.index &&
                it.isSeatEmpty && !it.isLock
        }?.let { MicIndex.fromIndex(it.micIndex) }

    /** Whether [uid] sits on a seat, so that he can be taken off it. */
    fun canMuteSeat(uid: Long): Boolean = seatController.isUserOnMic(uid)

    /** Whether [uid] holds a seat of the room's game, which he may leave. */
    fun isLeaveGameAllowed(uid: Long): Boolean = roomService.melsaLorController.isUserSeated(uid)

    companion object
}
