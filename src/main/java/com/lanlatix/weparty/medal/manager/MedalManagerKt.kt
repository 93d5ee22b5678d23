/*
 * Holds a single MedalManager, created lazily on the first getMedalManager call.
 */
package com.lanlatix.weparty.medal.manager

/**
 * 获取勋章管理器.
 */
val medalManagerLazy = lazy { MedalManager() }
fun getMedalManager() = medalManagerLazy.value
