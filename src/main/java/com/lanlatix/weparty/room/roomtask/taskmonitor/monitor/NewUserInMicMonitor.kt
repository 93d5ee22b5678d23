/*
 * Watches the room's mic seats and reports to the server once a minute while at least three other
 * users on mic are normal accounts flagged as new. Seat changes and start trigger a member lookup
 * in a coroutine, and its result updates the newUserUids list. That list decides whether the
 * fixed-rate task is scheduled or cancelled. The task runs on its own single-thread executor and
 * rechecks the count before each report. stop cancels the lookup and the task, unregisters the
 * seat listener and clears the list.
 */
package com.lanlatix.weparty.room.roomtask.taskmonitor.monitor

import http.BaseViewModel
import collection.HostList
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.data.MicKickReason
import com.lanlatix.weparty.room.sdk.service.roomService
import platform.ApiResult
import room.listener.MicListener
import room.protocol.MicResult
import api.NewUserInMicReq
import threading.NamedThreadFactory
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

/**
 * Shared instance, created on first access.
 */
val newUserInMicMonitor: InMicMonitor by lazy { NewUserInMicMonitor() }

class NewUserInMicMonitor: BaseFrame<BaseListener>(), MicListener, InMicMonitor {
    private val seatController by lazy { roomService.micController }
    private val memberController by lazy { roomService.memberController }
    private val httpService by lazy { App.instance.networkService.getService(BaseViewModel::class.java) }
    /**
     * Uids of qualifying new users currently on mic. Lookup coroutines write it, and the executor
     * thread reads it.
     */
    private val newUserUids = HostList<Long>()

    companion object {
    }

    override val name: String
        get() = "NewUserInMicMonitor"

    private val selfUid
        get() = ProfileModule.getCurrentUid()

    private val scheduledExecutor by lazy {
        Executors.newScheduledThreadPool(1, NamedThreadFactory("new-user-in-mic-scheduled-thread", 3))
    }

    private var monitorTask: ScheduledFuture<*>? = null

    private var refreshJob: Job? = null

    /**
     * True only while a scheduled future exists and has not been cancelled; this gates both start
     * and scheduleMonitor.
     */
    fun isMonitorRunning() = monitorTask != null && !monitorTask!!.isCancelled

    override fun onMicSeatsInfoChanged(micSeatsInfo: Map<Int, MicSeatInfo>) {
        // Cancelling the previous lookup, together with ensureActive after the fetch, means only
        // the newest seat snapshot updates the list.
        refreshJob?.cancel()
        refreshJob = launch {
            val result = memberController.getRoomUsers(
                micSeatsInfo.values.filter { it.micUid > 0 && it.micUid != selfUid }
                    .map { it.micUid }
                    .toSet()
            )
            ensureActive()

            val uids = HashSet<Long>()
            // A failed lookup leaves uids empty, so a non-empty list gets cleared and the monitor
            // is cancelled below.
            if (result is ApiResult.Success) {
                uids.addAll(result.data.values.filter {
                    it.isNormalAccount() && it.showNewTag
                }.map { it.uid })
            }
            if (hasUidChanged(uids)) newUserUids.setAll(uids.toList())
            if (hasEnoughNewUsers()) {
                scheduleMonitor()
            } else {
                cancelMonitorTask()
            }
        }
    }

    private fun hasUidChanged(uids: Set<Long>): Boolean {
        val oldUids = newUserUids.getAll()
        // With equal sizes, every old uid found in the new set means the sets match. For example,
        // old {1,2} against new {1,3} returns true at 2.
        if (uids.size != oldUids.size) return true
        oldUids.forEach {
            if (!uids.contains(it)) return true
        }
        return false
    }

    /**
     * Three is the threshold for scheduling and for reporting.
     */
    fun hasEnoughNewUsers() = newUserUids.getAll().size >= 3

    private fun refreshMonitorData(micUidSet: Set<Long>) {
        // Unlike the seat-change path, a failed lookup here keeps the current list unchanged.
        refreshJob = launch {
            val result = memberController.getRoomUsers(micUidSet)
            ensureActive()
            if (result is ApiResult.Success) {
                val data = result.data
                val newUsersUidList = data.values.filter { it.isNormalAccount() && it.showNewTag}.map { it.uid }
                newUserUids.setAll(newUsersUidList)
            }
            if (hasEnoughNewUsers()) scheduleMonitor()
        }
    }

    fun onNoNewUsers() {
        // do nothing
    }

    // Runs once a minute while the monitor task is scheduled
    private val monitorCheckRunnable by lazy {Runnable {
        // The count is rechecked on each tick because seat changes can shrink the list after
        // scheduling.
        if (hasEnoughNewUsers()) {
            doAction()
        } else {
            onNoNewUsers()
        }
    }}
    private fun scheduleMonitor() {
        // An active task is kept, so its one-minute cadence is not restarted by repeated seat
        // changes.
        if (isMonitorRunning()) return
        cancelMonitorTask()
        // The first run comes 60000 ms after scheduling, then every 60000 ms after that.
        monitorTask = scheduledExecutor.scheduleAtFixedRate(monitorCheckRunnable, 60000L, 60000L, TimeUnit.MILLISECONDS)
    }

    fun doAction() {
        launch {
            // The report is skipped when the media manager has no uid.
            val uid = App.instance.mediaManager.getUid() ?: return@launch
            val request = NewUserInMicReq.create(uid, 60)
            httpService.report(request)
        }
    }

    private fun cancelMonitorTask() {
        // cancel(true) also interrupts a run in progress. Setting the field to null lets
        // isMonitorRunning return false, so a later scheduleMonitor creates a fresh task.
        monitorTask?.cancel(true)
        monitorTask = null
    }

    override fun start() {
        if (isMonitorRunning()) return
        seatController.addListener(this)
        val uids = seatController.getMicSeatMap().values.filter { it.micUid > 0 && it.micUid != selfUid }.map { it.micUid }.toSet()
        refreshMonitorData(uids)
        // This reads the list as it stands at this moment. The refresh coroutine schedules again
        // itself once its lookup finishes.
        if (hasEnoughNewUsers()) scheduleMonitor()
    }

    override fun stop() {
        // The refresh job is cancelled before the task so a pending lookup cannot reschedule the
        // task after stop.
        refreshJob?.cancel()
        refreshJob = null
        cancelMonitorTask()
        seatController.removeListener(this)
        newUserUids.clear()
    }

    /**
     * These callbacks do nothing; only seat-map changes drive this monitor.
     */
    override fun onMicKicked(reason: MicKickReason?) {}

    override fun onMicIndexChanged(micIndex: MicIndex) {}

    override fun onMicResult(result: MicResult) {}

}
