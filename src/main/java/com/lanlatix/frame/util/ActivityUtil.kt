package com.lanlatix.frame.util

import android.app.Activity

/** Whether an activity can still show things. */
object ActivityUtil {
    fun isActivityDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    fun isFinishedOrDestroyed(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    fun isActivityInvalid(activity: Activity?): Boolean = isFinishedOrDestroyed(activity)

    fun isActivityFinishing(activity: Activity?): Boolean = activity == null || activity.isFinishing
}

/** The same helpers under the name some callers use. */
typealias ActivityUtils = ActivityUtil
