/*
 * Copies the `extra_target_uid` extra into `MomentPersonalActivity.targetUid`.
 */
package com.lanlatix.weparty.moment.usermoment.personal

import com.lanlatix.frame.router.TargetBinder

class MomentPersonalActivity_IBinder : TargetBinder {

    override fun bind(target: Any) {
        with(target as MomentPersonalActivity) {
            // A long extra is used directly. Otherwise a parseable string is used, and failing
            // both the current value is kept.
            targetUid = (if (intent == null) targetUid else intent.getLongExtra("extra_target_uid",intent.getStringExtra("extra_target_uid")?.toLongOrNull() ?: targetUid))
        }
    }
}
