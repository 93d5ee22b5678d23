/*
 * View model for the mic charm PK: it registers itself as a callback with micCharmPkManager in
 * init and unregisters in onCleared. Manager callbacks push PK info, per-user diamond scores and
 * final results into event live data. A countdown reschedules one shared runnable on the main
 * thread to publish the remaining time. Start, status and result requests first resolve the room
 * owner id, then call the manager inside viewModelScope, and each call returns a fresh
 * ObservableLiveData.
 */
package com.lanlatix.weparty.game.miccharmpk.viewmodel

import app.game.data.MicCharmPkInfo
import app.mic.pk.MicCharmPkCallback
import platform.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.util.cancelAsyncTaskOnMainThread
import com.lanlatix.frame.util.runAsyncTaskOnMainThread
import com.lanlatix.weparty.game.miccharmpk.manager.micCharmPkManager
import com.lanlatix.weparty.module.game.data.MicCharmPKResult
import com.lanlatix.weparty.module.room.RoomModule
import data.source.MicCharmPkRepository
import kotlinx.coroutines.launch

class MicCharmPKViewModel : BaseViewModel(), MicCharmPkRepository, MicCharmPkCallback {

    private val infoLiveData = EventLiveData<MicCharmPkInfo?>()

    private val userDiamondsLiveData = EventLiveData<Map<Long, Long>>()

    private val resultsLiveData = EventLiveData<ArrayList<MicCharmPKResult>>()

    private val remainingTimeLiveData = MutableLiveData<Long>()

    // Publishes the remaining time every second until the PK ends
    private val countDownTimerRunnable: Runnable by lazy {
        // Each run reschedules itself only while remaining is above zero, so with 3 left it emits
        // 3, 2, 1 and then 0, and the chain stops.
        Runnable {
            val remaining = micCharmPkManager().getRemainingTime()
            emitValue(observeCharmPkTime(), remaining, false)
            if (remaining > 0) startCountDown()
        }
    }

    /**
     * Emits the current remaining time at once. A tick is scheduled only when remaining is
     * positive, and any pending tick is cancelled first so two chains never run side by side.
     */
    private fun syncCountDown() {
        val remaining = micCharmPkManager().getRemainingTime()
        emitValue(observeCharmPkTime(), remaining, false)
        if (remaining <= 0) {
            return
        }
        stopCountDown()
        startCountDown()
    }

    private fun startCountDown() {
        runAsyncTaskOnMainThread(getCountDownRunnable(), 1000L)
    }

    /**
     * The lazy delegate yields the same instance on every call, so cancelling removes exactly the
     * runnable that was scheduled.
     */
    private fun getCountDownRunnable(): Runnable {
        return countDownTimerRunnable
    }

    fun stopCountDown() {
        cancelAsyncTaskOnMainThread(getCountDownRunnable())
    }

    fun getMicCharmPKResult(): LiveData<ApiResult<ArrayList<MicCharmPKResult>>> {
        val liveData = ObservableLiveData<ApiResult<ArrayList<MicCharmPKResult>>>()
        viewModelScope.launch {
            val uidRes = RoomModule.observeOwnerId()
            if (uidRes is ApiResult.Failure) {
                liveData.send(uidRes)
                return@launch
            }
            // Any result other than Failure is cast to Success<Long> to read the owner uid.
            val uid = (uidRes as ApiResult.Success<Long>).data
            val result = micCharmPkManager().fetchCharmPkResult(uid)
            liveData.send(result)
        }
        return liveData
    }

    override fun observeCharmPkStatus(): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val uidRes = RoomModule.observeOwnerId()
            if (uidRes is ApiResult.Failure) {
                liveData.send(uidRes)
                return@launch
            }
            val uid = (uidRes as ApiResult.Success<Long>).data
            val result = micCharmPkManager().fetchCharmPkInfo(uid)
            liveData.send(result)
        }
        return liveData
    }

    override fun observeCharmPkScore(scoreId: Long): LiveData<Long> {
        // Holds a single value read from the manager at call time.
        val data = MutableLiveData<Long>()
        data.send(micCharmPkManager().observeCharmPkScore(scoreId))
        return data
    }

    override fun onPkInfo(info: MicCharmPkInfo) {
        emitValue(this.observeCharmPkEvents(), info, false)
        // New PK info resynchronises the countdown, restarting it when time remains.
        syncCountDown()
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering stops the manager from calling into a cleared view model, and
        // stopCountDown drops any pending tick.
        micCharmPkManager().removeCallback(this)
        stopCountDown()
    }

    override fun observeCharmPkEvents(): ObservableData<MicCharmPkInfo?> {
        return infoLiveData
    }

    fun startMicCharmPK(duration: Long): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val uidRes = RoomModule.observeOwnerId()
            if (uidRes is ApiResult.Failure) {
                liveData.send(uidRes)
                return@launch
            }
            val uid = (uidRes as ApiResult.Success<Long>).data
            val result = micCharmPkManager().startCharmPk(uid, duration)
            liveData.send(result)
        }
        return liveData
    }

    fun closeMicCharmPK(): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            // Closing needs no owner id, unlike start and the fetches.
            val result = micCharmPkManager().closeCharmPk()
            liveData.send(result)
        }
        return liveData
    }

    override fun isCharmPkActive(): Boolean {
        return micCharmPkManager().isCharmPkActive()
    }

    override fun onCharmScores(userDiamonds: Map<Long, Long>) {
        emitValue(observeCharmScoreMap(), userDiamonds, false)
    }

    override fun observeCharmPkResults(): ObservableData<ArrayList<MicCharmPKResult>> {
        return resultsLiveData
    }

    override fun onPkResults(results: ArrayList<MicCharmPKResult>) {
        // The countdown is stopped before results are emitted, so no time tick follows the
        // results.
        stopCountDown()
        emitValue(this.observeCharmPkResults(), results, false)
    }

    override fun observeCharmScoreMap(): ObservableData<Map<Long, Long>> {
        return userDiamondsLiveData
    }

    override fun observeCharmPkTime(): MutableLiveData<Long> {
        return remainingTimeLiveData
    }

    /**
     * Kotlin runs initializers in declaration order, so every live data field above already exists
     * when syncCountDown emits here. The callback is registered before the active check.
     */
    init {
        micCharmPkManager().addCallback(this)
        // 进来的时候判断是否在pk过程中, 如果在pk, 获取时间, 同步pk剩余
        if (micCharmPkManager().isCharmPkActive()) {
            syncCountDown()
        }
    }
}
