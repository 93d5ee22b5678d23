/*
 * Holds a single MedalWallManager, created lazily and shared by every getMedalWallManager call.
 */
package com.lanlatix.weparty.medal.manager

/**
 * 获取勋章墙管理器.
 */
val medalWallManagerLazy = lazy { MedalWallManager() }
fun getMedalWallManager() = medalWallManagerLazy.value
