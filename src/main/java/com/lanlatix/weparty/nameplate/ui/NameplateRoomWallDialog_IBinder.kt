/*
 * Fills a NameplateRoomWallDialog's uid and id from its arguments. Both fields keep their current
 * values when there are no arguments.
 */
package com.lanlatix.weparty.nameplate.ui

import com.lanlatix.frame.router.TargetBinder

class NameplateRoomWallDialog_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val activity = target as NameplateRoomWallDialog
        activity.uid = run {
            if (activity.arguments == null) {
                activity.uid
            } else {
                // A long extra_uid wins. Otherwise a numeric string is parsed, else the current
                // uid is used, else 0. For example, "7" gives 7.
                activity.arguments?.getLong(
                    "extra_uid",
                    activity.arguments?.getString("extra_uid")?.toLongOrNull() ?: activity.uid ?: 0L
                ) ?: activity.uid
            }
        }
        activity.id = run {
            if (activity.arguments == null) {
                activity.id
            } else {
                // Same fallback order as uid, under extra_id: a long value, then a numeric string,
                // then the current id, then 0.
                activity.arguments?.getLong(
                    "extra_id",
                    activity.arguments?.getString("extra_id")?.toLongOrNull() ?: activity.id ?: 0L
                ) ?: activity.id
            }
        }
    }
}
