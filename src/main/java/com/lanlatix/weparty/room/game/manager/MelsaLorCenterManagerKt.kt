package com.lanlatix.weparty.room.game.manager

/**
 * Created on first access through melsaLorCenter; Kotlin's default lazy is synchronized, so there
 * is only one instance.
 */
private val melsaLorCenterManagerLazy: Lazy<MelsaLorCenter> = lazy { MelsaLorCenterManager() }

val melsaLorCenter: MelsaLorCenter get() = melsaLorCenterManagerLazy.value

/** The play center as its manager, for those that listen to it. */
fun getMelsaLorCenterManager(): MelsaLorCenterManager = melsaLorCenter as MelsaLorCenterManager
