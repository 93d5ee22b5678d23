package com.lanlatix.frame.util

import java.util.Date
import java.util.TimeZone

/** Runs [task] on the main thread after [delayMillis]. */
fun runAsyncTaskOnMainThread(task: Runnable, delayMillis: Long) =
    com.lanlatix.frame.network.util.runDelayed(task, delayMillis)

/** Takes back a [task] that [runAsyncTaskOnMainThread] has not run yet. */
fun cancelAsyncTaskOnMainThread(task: Runnable) = com.lanlatix.frame.network.util.removeCallbacks(task)

fun runDelayed(task: () -> Unit, delayMillis: Long) =
    com.lanlatix.frame.network.util.runDelayed(Runnable(task), delayMillis)

/** This instant as the wall clock of [zone] reads it, taken as a time of the device's zone. */
fun Date.convertTimeZone(zone: TimeZone): Date =
    Date(time + zone.getOffset(time) - TimeZone.getDefault().getOffset(time))
