package com.lanlatix.weparty.call.manager

/**
 * Built on the first getCallManager call; default lazy is synchronized, so one instance.
 */
private val callManager = lazy { CallManager() }

fun getCallManager(): CallManager2 = callManager.value
