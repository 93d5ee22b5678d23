package com.lanlatix.frame.util

import android.app.Activity

/** Whether an activity can still show things. */
fun Activity?.isFinishingOrDestroyed(): Boolean = ActivityUtil.isFinishedOrDestroyed(this)

/** Whether an activity can still show things. */
object ActivityUtil {
    fun isActivityDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    fun isFinishedOrDestroyed(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    fun isActivityInvalid(activity: Activity?): Boolean = isFinishedOrDestroyed(activity)

    fun isActivityFinishing(activity: Activity?): Boolean = activity == null || activity.isFinishing
}

/** The same helpers under the name some callers use. */
typealias ActivityUtils = ActivityUtil

/** Whether this activity is gone. */
fun Activity.isActivityDestroyed(): Boolean = ActivityUtil.isActivityDestroyed(this)
