/*
 * Exposes one DanmakuManager, created on first access and shared afterwards.
 */
package com.lanlatix.weparty.room.danmaku.manager

val danmakuManager: IDanmakuManager by lazy {
    DanmakuManager()
}
