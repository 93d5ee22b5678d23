/*
 * Contract for chat matching: start a match for a gender, fetch a record and info by match id,
 * load the match config, and add or remove IndexListener objects that hear of changes to the
 * remaining match count.
 */
package com.lanlatix.weparty.message.match.manager

import platform.ApiResult
import app.chat.match.GarvaNixConfig
import app.chat.match.GarvaNixResult
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.profile.data.Gender
import app.listener.IndexListener

interface GarvaNixService {
    /**
     * 开始匹配
     */
    suspend fun startMatching(gender: Gender): ApiResult<Long>

    /**
     * The response body is typed as Any?, so callers get no typed data back.
     */
    suspend fun fetchMatchRecord(matchId: Long): ApiResult<BaseResponse<Any?>>

    suspend fun fetchMatchInfo(matchId: Long): ApiResult<BaseResponse<GarvaNixResult?>>

    fun addListener(listener: IndexListener)

    fun removeListener(listener: IndexListener)

    suspend fun getMatchConfig(): ApiResult<GarvaNixConfig>

    /**
     * In GarvaNixManager both stay 0 until getMatchConfig succeeds.
     */
    val matchInterval: Long
    val matchTimeout: Long
}
