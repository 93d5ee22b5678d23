package com.lanlatix.frame.media

import platform.Result2

/**
 * Callers run prepare before checkReady; getTimestamp may return null.
 */
interface MediaStateSource {
    /* 1. 准备 */
    suspend fun prepare(): Result2<Any>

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
    suspend fun fetchState(): Result2<Any>

    fun getConfig(): MediaConflictConfig
}
