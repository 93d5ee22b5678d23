/*
 * Copies the "key_privilege_type" string argument into privilegeTypeName, keeping the current
 * value when arguments or the key are missing.
 */
package com.lanlatix.weparty.level

import com.lanlatix.frame.router.TargetBinder

internal class LevelPrivilegePreviewDialog_IBinder : TargetBinder {
    override fun bind(target: Any) {
        target as LevelPrivilegePreviewDialog
        target.privilegeTypeName = target.arguments?.getString("key_privilege_type")
            ?: target.privilegeTypeName
    }
}
