/*
 * Copies launch extras into a PartySquareActivity's tabId and activityType. Each value is read as
 * an int extra first. If that is absent, a string extra parsed as an int is used. Otherwise the
 * field keeps its current value.
 */
package com.lanlatix.weparty.party.square

import com.lanlatix.frame.router.TargetBinder

class PartySquareActivity_IBinder : TargetBinder {
    override fun bind(target: Any) {
        target as PartySquareActivity
        // For example, extra_tab_id sent as the string "1" gives the fallback value 1.
        target.tabId =
            if (target.intent == null) target.tabId
            else target.intent.getIntExtra(
                "extra_tab_id", target.intent.getStringExtra("extra_tab_id")?.toIntOrNull()
                    ?: target.tabId
            )
        // Same lookup for activityType under the key "/activity_type".
        target.activityType =
            if (target.intent == null) target.activityType
            else target.intent.getIntExtra(
                "/activity_type", target.intent.getStringExtra("/activity_type")?.toIntOrNull()
                    ?: target.activityType
            )
    }
}
