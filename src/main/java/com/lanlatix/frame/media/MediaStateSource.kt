/*
 * Media source used in two steps, prepare and then checkReady; it also exposes fetched state, a
 * timestamp and a conflict config.
 */
package com.lanlatix.frame.media

import platform.ApiResult

interface MediaStateSource {
    /* 1. 准备 */
    suspend fun prepare(): ApiResult<Any>

    /*
     2. 检测准备是否就绪
    */
    suspend fun checkReady(): Boolean

    /*
    媒体状态时间戳
     */
    fun getTimestamp(): Long?

    /*
    获取媒体状态
     */
    suspend fun fetchState(): ApiResult<Any>

    fun getConfig(): MediaConflictConfig
}
