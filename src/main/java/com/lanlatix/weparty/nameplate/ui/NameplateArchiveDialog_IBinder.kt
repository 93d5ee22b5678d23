/*
 * Copies the extra_nameplate Parcelable from a NameplateArchiveDialog's arguments into
 * nameplateInfo. With no arguments the field keeps its value. With arguments but no Nameplate
 * under that key, it becomes null.
 */
package com.lanlatix.weparty.nameplate.ui

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.nameplate.model.Nameplate

class NameplateArchiveDialog_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val activity = target as NameplateArchiveDialog
        activity.nameplateInfo = run {
            if (activity.arguments == null) {
                activity.nameplateInfo
            } else {
                val value = activity.arguments?.getParcelable<Nameplate>("extra_nameplate")
                if (value is Nameplate) value else null
            }
        }
    }
}
