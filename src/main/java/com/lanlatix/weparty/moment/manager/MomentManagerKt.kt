/*
 * Holds one IMomentManager, built lazily by createMomentManager on first access.
 */
package com.lanlatix.weparty.moment.manager

@get:JvmName("momentManagerValue")
val momentManager: IMomentManager by lazy { createMomentManager() }

fun getMomentManager(): IMomentManager = momentManager
