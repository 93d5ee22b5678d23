package com.lanlatix.weparty.operation.roomactivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.error.CommonFunctionNoOpenError
import com.lanlatix.weparty.module.operation.OperationModule
import kotlinx.coroutines.launch
import platform.ApiResult
import room.activity.ActivityInfo
import room.activity.CaldeVexInfo
import room.activity.RoomActivityItem
import room.activity.TopFamilyActivityInfo
import room.service.RoomService

/**
 * The room's activities (OperationModule.getTaskEntry): those that the room's configs
 * (config/getGlobalRoomConfig) hold, by GlobalConfigType value: the room's running activities, its
 * couple activity and the top family's activity of the hour; the couple activity itself, and the
 * timer of it that the play center's timer tool starts and stops (its id, and whether it runs).
 */
class RoomActivityViewModel : BaseViewModel(), RoomService {

    private val activities = MutableLiveData<Map<Int, List<RoomActivityItem>>>()
    private val cpActivity = MutableLiveData<CaldeVexInfo?>()
    private val timerState = MutableLiveData<Pair<Long, Boolean>>()

    override fun getSeatUsers(): LiveData<Map<Int, List<RoomActivityItem>>> = activities

    override fun getStatus(): LiveData<CaldeVexInfo?> = cpActivity

    override fun getTimerState(): LiveData<Pair<Long, Boolean>> = timerState

    /**
     * Loads the activities of [roomId]; the result is its couple activity (null when it has none).
     * A config that is not an activity's JSON, or an activity out of its time, is left out.
     */
    override fun getRecords(roomId: Long, senderUid: Long): LiveData<ApiResult<CaldeVexInfo?>> {
        val liveData = MutableLiveData<ApiResult<CaldeVexInfo?>>()
        viewModelScope.launch {
            when (val result = OperationModule.fetchUserTags(roomId, TYPES.keys.toList())) {
                is ApiResult.Success -> {
                    val loaded = TYPES.mapValues { (type, parse) -> result.value[type].orEmpty().mapNotNull(parse) }
                        .filterValues { it.isNotEmpty() }
                    val cp = loaded[GlobalConfigType.GLOBAL_ROOM_CP_ACTIVITY.value]?.firstOrNull() as CaldeVexInfo?
                    updateLiveData(activities, loaded, false)
                    updateLiveData(cpActivity, cp, false)
                    liveData.value = ApiResult.Success(cp)
                }
                is ApiResult.Failure -> liveData.value = result
            }
        }
        return liveData
    }

    /** The timer tool of the couple activity [roomId] (its activity id): starts its timer, or stops it while it runs. */
    override fun leaveRoom(roomId: Long) {
        val running = timerState.value?.let { it.first == roomId && it.second } == true
        updateLiveData(timerState, roomId to !running, false)
    }

    /** The tree declares no call that mutes a room's activity. */
    override fun setMuted(roomId: Long, muted: Boolean) {}

    /** The tree declares no call that invites a user into a room's activity: it answers that the function is not open. */
    override fun inviteUser(roomId: Long, targetUid: Long): LiveData<ApiResult<Any>> =
        MutableLiveData(ApiResult.Failure(CommonFunctionNoOpenError()))

    /** The tree declares no call that signs a user up to a room's activity: it answers that the function is not open. */
    override fun applyMic(roomId: Long, activityId: Long): LiveData<ApiResult<Any>> =
        MutableLiveData(ApiResult.Failure(CommonFunctionNoOpenError()))

    private companion object {
        private inline fun <reified T : RoomActivityItem> parse(crossinline inTime: (T) -> Boolean): (String) -> RoomActivityItem? =
            { json -> runCatching { gson.fromJson(json, T::class.java) }.getOrNull()?.takeIf(inTime) }

        /** Each activity config of a room, with how its values read. */
        val TYPES: Map<Int, (String) -> RoomActivityItem?> = mapOf(
            GlobalConfigType.GLOBAL_ROOM_ACTIVITY.value to parse<ActivityInfo> { it.isActive() },
            GlobalConfigType.GLOBAL_ROOM_CP_ACTIVITY.value to parse<CaldeVexInfo> { true },
            GlobalConfigType.GLOBAL_TOP_FAMILY_ROOM.value to parse<TopFamilyActivityInfo> { it.isActiveNow() },
        )
    }
}
