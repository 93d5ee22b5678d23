package com.lanlatix.weparty.profile.userprofile

import com.lanlatix.frame.router.TargetBinder

// Fills the activity's fields from intent extras, falling back to their current values.
class UserProfileActivity_IBinder : TargetBinder {
    override fun bind(target: Any) {
        val activity = target as UserProfileActivity
        val userId: Long? = if (activity.getIntent() == null) {
            activity.getUserId()
        } else {
            val intent = activity.getIntent()
            // The same key as a String, then the current id, then 0, is the default. A String "42"
            // gives 42, as getLongExtra returns the default on type mismatch.
            val default = activity.getIntent().getStringExtra("extra_uid")?.toLongOrNull()
                ?: activity.getUserId()
                ?: 0L
            intent.getLongExtra("extra_uid", default)
        }
        activity.setUserId(userId)

        val currentTab: Int = if (activity.getIntent() == null) {
            activity.getCurrentTab()
        } else {
            val intent = activity.getIntent()
            // The tab index uses the same String-then-current fallback, with no zero floor.
            val default = activity.getIntent().getStringExtra("extra_tab_index")?.toIntOrNull()
                ?: activity.getCurrentTab()
            intent.getIntExtra("extra_tab_index", default)
        }
        activity.setCurrentTab(currentTab)

        val entrySource = activity.getIntent()?.getStringExtra("tab") ?: activity.getEntrySource()
        activity.setEntrySource(entrySource)
    }
}
