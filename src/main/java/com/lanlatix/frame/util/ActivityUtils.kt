package com.lanlatix.frame.util

import android.app.Activity

/** Whether an activity can still show things. */
object ActivityUtils {
    fun isActivityFinishing(activity: Activity?): Boolean = activity == null || activity.isFinishing

    fun isActivityDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    fun isActivityInvalid(activity: Activity?): Boolean = isActivityFinishing(activity) || isActivityDestroyed(activity)
}
