/*
 * Acts as the router's binder for the profile screen: it casts the target to the profile activity,
 * then sets the user id, the tab index and the entry source in turn.
 */
package com.lanlatix.weparty.profile.userprofile

import com.lanlatix.frame.router.TargetBinder

// Fills the activity's fields from intent extras, falling back to their current values.
class UserProfileActivity_IBinder : TargetBinder {
    override fun bind(target: Any) {
        val activity = target as UserProfileActivity
        // With no intent, each field keeps its present value.
        val userId: Long? = if (activity.intent == null) {
            activity.userId
        } else {
            val intent = activity.intent
            // A string extra is parsed as a fallback, so "42" gives 42 when no long extra is set,
            // and an unparsable string falls back to the current id, then to 0.
            val default = activity.intent.getStringExtra("extra_uid")?.toLongOrNull()
                ?: activity.userId
                ?: 0L
            intent.getLongExtra("extra_uid", default)
        }
        activity.userId = userId

        val currentTab: Int = if (activity.intent == null) {
            activity.currentTab
        } else {
            val intent = activity.intent
            // The tab uses the same string fallback, and a missing tab keeps the current index.
            val default = activity.intent.getStringExtra("extra_tab_index")?.toIntOrNull()
                ?: activity.currentTab
            intent.getIntExtra("extra_tab_index", default)
        }
        activity.currentTab = currentTab

        // The entry source comes from the "tab" string extra and is left as it was when that extra
        // or the intent is absent.
        val entrySource = activity.intent?.getStringExtra("tab") ?: activity.entrySource
        activity.entrySource = entrySource
    }
}
