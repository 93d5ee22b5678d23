/*
 * Sets a NameplateProfileWallActivity's userId from the extra_uid intent extra. It reads the extra
 * as a long, then as a numeric string, then falls back to the current userId, then to 0.
 */
package com.lanlatix.weparty.nameplate.ui

import com.lanlatix.frame.router.TargetBinder

class NameplateProfileWallActivity_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val activity = target as NameplateProfileWallActivity
        activity.userId = run {
            when (activity.intent == null) {
                true -> activity.userId
                else -> activity.intent.getLongExtra(
                    "extra_uid",
                    activity.intent.getStringExtra("extra_uid")?.toLongOrNull() ?: activity.userId ?: 0L
                )
            }
        }
    }
}
