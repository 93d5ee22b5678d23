/*
 * One MicCharmPKManager is created lazily and shared through two accessor functions that return
 * the same instance. Start and info responses both go through onInfo, which stores the room id and
 * info, moves the end time onto the app's clock, rearms timeUp and notifies each callback. Closing
 * and timing out both clear the info and then fetch results, which fetchCharmPkResult sends to the
 * callbacks and returns.
 */
package com.lanlatix.weparty.game.miccharmpk.manager

import android.os.SystemClock
import app.game.data.MicCharmPkInfo
import app.mic.pk.MicCharmPkCallback
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.util.cancelAsyncTaskOnMainThread
import com.lanlatix.frame.util.runAsyncTaskOnMainThread
import com.lanlatix.weparty.App
import com.lanlatix.weparty.game.miccharmpk.api.MicCharmPkApi
import com.lanlatix.weparty.game.miccharmpk.api.MicCharmPkReq
import com.lanlatix.weparty.module.game.data.MicCharmPKResult
import platform.ApiResult
import platform.ServerError
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private val manager by lazy { MicCharmPKManager() }

fun micCharmPkManager(): MicCharmPKManager = manager

fun getMicCharmPKManager(): MicCharmPKManager = manager

/**
 * The room's mic charm PK as the server last told it: its end time and each mic user's charm.
 * Its callbacks hear the PK's info, scores and results; the results are fetched when its time is
 * up (counted by the app's clock from the time left when the server told it) or it is closed.
 */
class MicCharmPKManager {

    private val callbacks = CopyOnWriteArrayList<MicCharmPkCallback>()

    private var info: MicCharmPkInfo? = null
    private var roomId = 0L
    /** When the PK ends, in [SystemClock.elapsedRealtime]. */
    private var endRealtime = 0L

    /**
     * Scheduled by onInfo with a delay equal to the time left; it clears info so the PK reads as
     * inactive, then fetches results for the stored roomId in a new coroutine on Dispatcher.main.
     */
    private val timeUp = Runnable {
        info = null
        CoroutineScope(Dispatcher.main).launch { fetchCharmPkResult(roomId) }
    }

    private val api get() = App.instance.networkService.getService(MicCharmPkApi::class.java)

    fun addCallback(callback: MicCharmPkCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun removeCallback(callback: MicCharmPkCallback) {
        callbacks.remove(callback)
    }

    /** Seconds left of the running PK; 0 when none runs. */
    fun getRemainingTime(): Long {
        info ?: return 0
        // Rounds up to whole seconds: 1500 ms left gives 2, 1 ms gives 1, and a time already
        // passed gives 0 after coerceAtLeast.
        return ((endRealtime - SystemClock.elapsedRealtime() + 999) / 1000).coerceAtLeast(0)
    }

    fun isCharmPkActive(): Boolean = getRemainingTime() > 0

    fun isInPK(): Boolean = isCharmPkActive()

    fun observeCharmPkScore(uid: Long): Long = info?.notify?.scoreMap?.get(uid) ?: 0L

    suspend fun startCharmPk(roomId: Long, duration: Long): ApiResult<Any> =
        onInfo(roomId, api.start(MicCharmPkReq(roomId, duration)))

    suspend fun fetchCharmPkInfo(roomId: Long): ApiResult<Any> = onInfo(roomId, api.info(roomId))

    /**
     * Closes the room stored by the last successful onInfo, which is 0 before any.
     */
    suspend fun closeCharmPk(): ApiResult<Any> = when (val result = api.close(MicCharmPkReq(roomId))) {
        is ApiResult.Success -> {
            info = null
            cancelAsyncTaskOnMainThread(timeUp)
            // The fetch's outcome is discarded; a successful close returns Success(true) even when
            // fetching results fails.
            fetchCharmPkResult(roomId).let { ApiResult.Success(true) }
        }
        is ApiResult.Failure -> result
    }

    suspend fun fetchCharmPkResult(roomId: Long): ApiResult<ArrayList<MicCharmPKResult>> =
        when (val result = api.result(roomId)) {
            is ApiResult.Success -> {
                // A null body counts as no results, and callbacks still hear an empty list.
                val results = result.value.data ?: arrayListOf()
                callbacks.forEach { it.onPkResults(results) }
                ApiResult.Success(results)
            }
            is ApiResult.Failure -> result
        }

    private fun onInfo(roomId: Long, result: ApiResult<app.network.response.BaseResponse<MicCharmPkInfo>>): ApiResult<Any> {
        if (result is ApiResult.Failure) return result
        // A success without data becomes a failure and leaves the stored roomId, info and timer as
        // they were.
        val pk = (result as ApiResult.Success).value.data ?: return ApiResult.Failure(ServerError())
        this.roomId = roomId
        info = pk
        // pkEndTime is taken as wall-clock milliseconds and moved onto elapsedRealtime, so the end
        // stays put if the device clock changes: with 300,000 ms between pkEndTime and
        // currentTimeMillis, the end lands 300,000 ms after the current elapsedRealtime.
        endRealtime = SystemClock.elapsedRealtime() + pk.pkEndTime - System.currentTimeMillis()
        // Cancelling first keeps a single pending timeUp, so a later info or start replaces the
        // old deadline instead of adding one.
        cancelAsyncTaskOnMainThread(timeUp)
        runAsyncTaskOnMainThread(timeUp, endRealtime - SystemClock.elapsedRealtime())
        callbacks.forEach {
            it.onPkInfo(pk)
            // A missing notify or scoreMap sends an empty map rather than skipping the call.
            it.onCharmScores(pk.notify?.scoreMap.orEmpty())
        }
        return ApiResult.Success(pk)
    }
}
