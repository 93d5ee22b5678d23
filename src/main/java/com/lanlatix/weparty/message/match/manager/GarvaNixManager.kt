/*
 * Wraps ChatMatchHttpService calls for chat matching and keeps the remaining match count, the
 * interval and the timeout in memory. getMatchConfig fills these fields from the server response
 * and sends the count to every IndexListener added through addListener. startMatching sends it
 * again on success, and sets it to zero when the server reports no chance to match. Record and
 * info fetches return the HTTP result unchanged.
 */
package com.lanlatix.weparty.message.match.manager

import observer.HostList
import platform.ApiResult
import http.ChatMatchHttpService
import android.os.SystemClock
import app.chat.match.GarvaNixConfig
import app.chat.match.GarvaNixRequest
import app.chat.match.GarvaNixResult
import app.listener.IndexListener
import app.network.response.BaseResponse
import garvanix.mapGarvaNixError
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.message.match.constant.GarvaNixNoChanceToMatch
import com.lanlatix.weparty.module.profile.data.Gender

class GarvaNixManager : GarvaNixService {

    /**
     * Built on first use, so App.instance must be set up before the first request.
     */
    private val garvaNixHttpService by lazy {
        App.instance.networkService.getService(
            ChatMatchHttpService::class.java
        )
    }

    override var matchInterval: Long = 0L
        private set

    override var matchTimeout: Long = 0L
        private set

    override suspend fun startMatching(gender: Gender): ApiResult<Long> {
        // The elapsed-realtime timestamp is both the session value sent in the request and the
        // value handed back on success.
        val matchSession = SystemClock.elapsedRealtime()
        val result = garvaNixHttpService.startMatching(
            GarvaNixRequest(
                matchSession,
                gender == Gender.FEMALE
            )
        )
        return when (result) {
            is ApiResult.Success -> {
                // The cached count is not changed here; listeners get the value last set by
                // getMatchConfig, and no notice goes out while it is 0.
                if (remainMatchTimes > 0) {
                    notifyRemainMatchTimesChanged()
                }
                ApiResult.Success(matchSession)
            }

            is ApiResult.Failure -> {
                val error = mapGarvaNixError(result.error)
                // Only the no-chance error clears the count; any other mapped error leaves the
                // count and the listeners untouched.
                if (error is GarvaNixNoChanceToMatch) {
                    remainMatchTimes = 0
                    notifyRemainMatchTimesChanged()
                }
                ApiResult.Failure(error)
            }
        }
    }

    override suspend fun fetchMatchRecord(matchId: Long): ApiResult<BaseResponse<Any?>> {
        return garvaNixHttpService.fetchMatchRecord(
            GarvaNixRequest(
                matchId = matchId
            )
        )
    }

    override fun addListener(listener: IndexListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: IndexListener) {
        listeners.remove(listener)
    }

    override suspend fun fetchMatchInfo(matchId: Long): ApiResult<BaseResponse<GarvaNixResult?>> {
        return garvaNixHttpService.fetchMatchInfo(
            GarvaNixRequest(
                matchId = matchId
            )
        )
    }

    override suspend fun getMatchConfig(): ApiResult<GarvaNixConfig> {
        return when (val result = garvaNixHttpService.getMatchConfig()) {
            is ApiResult.Success -> {
                // A response that carries no data is a failure.
                val data = result.data.data ?: return ApiResult.Failure(CommonDataNullError())
                remainMatchTimes = data.remainTimes
                matchInterval = data.timeoutSeconds
                matchTimeout = data.queryIntervalSeconds
                // Listeners hear of every successful fetch, even when the count has not changed.
                notifyRemainMatchTimesChanged()
                ApiResult.Success(data)
            }
            is ApiResult.Failure -> result
        }
    }

    /**
     * Stays 0 until getMatchConfig succeeds or a no-chance failure sets it.
     */
    private var remainMatchTimes: Int = 0

    private val listeners = HostList<IndexListener>()

    private fun notifyRemainMatchTimesChanged() {
        // onPageChanged carries the remaining match count, not a page index.
        listeners.dispatch { it.onPageChanged(remainMatchTimes) }
    }
}
