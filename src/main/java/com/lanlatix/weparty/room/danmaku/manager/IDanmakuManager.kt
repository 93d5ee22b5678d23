/*
 * Declares the contract for a danmaku manager: start or stop scrolling, send a danmaku at a given
 * time, and fetch the next one.
 */
package com.lanlatix.weparty.room.danmaku.manager

import com.lanlatix.frame.frame.DecorView
import app.danmaku.DanmakuListener
import app.danmaku2.DanmakuInfo
import platform.ApiResult

interface IDanmakuManager : DecorView<DanmakuListener> {
    fun startScrolling()

    fun stopScrolling()

    suspend fun sendDanmaku(time: Long, content: String): ApiResult<Any>

    suspend fun fetchNextDanmaku(): ApiResult<DanmakuInfo?>
}
