package com.lanlatix.weparty.roomtask.home.viewmodel

import aladdin.AladdinInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.roomtask.data.ActivityCode
import com.lanlatix.weparty.module.roomtask.data.TaskInfo
import com.lanlatix.weparty.module.roomtask.viewmodel.BaseRoomTaskViewModel
import com.lanlatix.weparty.roomtask.api.RoomTaskApi
import com.lanlatix.weparty.roomtask.api.TakeTaskRewardReq
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The room task page: the tasks of the user's activity (the new room owner's tasks show the
 * closed lamp, stub type 1; the room owner's daily tasks the open one, stub type 2, with the
 * lamp's coins), taking a task's reward (its result code, then the finished task) and leaving
 * the page to go and do a task.
 */
class RoomTaskViewModel : BaseRoomTaskViewModel() {
    private val api by lazy { App.instance.networkService.getService(RoomTaskApi::class.java) }

    private val refreshState = MutableLiveData<Int>()
    private val stubType = MutableLiveData<Int>()
    private val coin = MutableLiveData<AladdinInfo>()
    private val taskList = MutableLiveData<List<TaskInfo>>()
    private val takeRewardResult = MutableLiveData<Int>()
    private val finishTask = MutableLiveData<TaskInfo>()
    private val finishPage = MutableLiveData<Unit>()

    private var loadable = false
    private var takingReward = false

    fun refreshStateLiveData(): LiveData<Int> = refreshState
    fun stubTypeLiveData(): LiveData<Int> = stubType
    fun coinLiveData(): LiveData<AladdinInfo> = coin
    fun taskListLiveData(): LiveData<List<TaskInfo>> = taskList
    fun takeRewardResultLiveData(): LiveData<Int> = takeRewardResult
    fun finishTaskLiveData(): LiveData<TaskInfo> = finishTask
    fun finishPageLiveData(): LiveData<Unit> = finishPage

    /** Once loadable, the page's data loads now and again on each refresh. */
    fun setLoadable(loadable: Boolean) {
        this.loadable = loadable
        if (loadable) refreshState.value = 1
    }

    fun refreshAll() {
        if (!loadable) return
        viewModelScope.launch {
            val result = api.getTaskList()
            if (result !is ApiResult.Success) return@launch
            val res = result.value.data ?: return@launch
            when (res.activityCode) {
                ActivityCode.NEW_USER_AS_A_ROOM_OWNER_TASK.code -> stubType.value = 1
                ActivityCode.ROOM_OWNER_DAILY_TASK.code -> stubType.value = 2
            }
            taskList.value = res.taskList
            if (stubType.value == 2) loadDiaryData()
        }
    }

    fun loadDiaryData() {
        viewModelScope.launch {
            val result = api.getAladdinInfo()
            if (result is ApiResult.Success) result.value.data?.let { coin.value = it }
        }
    }

    /** One reward request at a time, until the page has shown its result (clearRewardState). */
    fun takeTaskReward(activityId: Long, taskId: Int) {
        if (takingReward) return
        takingReward = true
        viewModelScope.launch {
            val code = when (val result = api.takeTaskReward(TakeTaskRewardReq(activityId, taskId))) {
                is ApiResult.Success -> 200
                is ApiResult.Failure -> result.error.serverCode
            }
            if (code == 200) {
                taskList.value?.firstOrNull { it.activityId == activityId && it.taskId == taskId }
                    ?.let { finishTask.value = it }
                refreshState.value = 2
            }
            takeRewardResult.value = code
        }
    }

    fun clearRewardState() {
        takingReward = false
    }

    /** The task is done in the room: the page closes. */
    fun goFinishTask() {
        finishPage.value = Unit
    }
}
