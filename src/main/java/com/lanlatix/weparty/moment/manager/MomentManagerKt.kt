package com.lanlatix.weparty.moment.manager

/**
 * Built once, on the first getMomentManager call, and shared after that.
 */
@get:JvmName("momentManagerValue")
val momentManager: MomentManager2 by lazy { createMomentManager() }

fun getMomentManager(): MomentManager2 = momentManager
