/*
 * Fills a NameplateDetailDialog's nameplate, uid and id from its arguments. Each field keeps its
 * current value when there are no arguments at all.
 */
package com.lanlatix.weparty.nameplate.ui

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.nameplate.model.Nameplate

class NameplateDetailDialog_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val activity = target as NameplateDetailDialog
        activity.nameplate = run {
            if (activity.arguments == null) {
                activity.nameplate
            } else {
                // If arguments exist but hold no Nameplate under this key, nameplate is set to
                // null rather than kept.
                val value = activity.arguments?.getParcelable<Nameplate>("extra_nameplate")
                if (value is Nameplate) value else null
            }
        }
        activity.uid = run {
            if (activity.arguments == null) {
                activity.uid
            } else {
                // getLong returns its default when the key is missing or not a long. That default
                // is the string extra parsed as a number, then the current uid, then 0. For
                // example, "42" gives 42, and "abc" with a null uid gives 0.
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
                // Same lookup order as uid, but under the extra_id key.
                activity.arguments?.getLong(
                    "extra_id",
                    activity.arguments?.getString("extra_id")?.toLongOrNull() ?: activity.id ?: 0L
                ) ?: activity.id
            }
        }
    }
}
