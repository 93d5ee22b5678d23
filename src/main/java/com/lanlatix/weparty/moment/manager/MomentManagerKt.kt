package com.lanlatix.weparty.moment.manager

/**
 * Built once, on the first getMomentManager call, and shared after that.
 */
private val momentManager = lazy { createMomentManager() }

fun getMomentManager(): MomentManager2 = momentManager.value
