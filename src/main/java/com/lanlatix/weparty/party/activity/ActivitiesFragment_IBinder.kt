/*
 * Copies the "/activity_type" argument into activityType, preferring an Int value, then a numeric
 * String, and otherwise keeping the current value.
 */
package com.lanlatix.weparty.party.activity

import com.lanlatix.frame.router.TargetBinder

class ActivitiesFragment_IBinder : TargetBinder {

    override fun bind(target: Any) {
        val targetObj = target as ActivitiesFragment
        targetObj.activityType = targetObj.arguments?.run {
            var tempValue = getString("/activity_type")?.let { value -> value.toIntOrNull() } ?: targetObj.activityType
            getInt("/activity_type",tempValue)
        } ?: targetObj.activityType
    }
}
