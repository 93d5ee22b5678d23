package com.lanlatix.weparty.backpack.dialog

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.backpack.UserPackageInfo

/**
 * Binder for [CustomIdOperationDialog]: the custom id item ("extra_package_info") and whether it
 * is sent or used ("extra_op_type"), as the backpack hands them; a missing key keeps the field.
 */
class CustomIdOperationDialog_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val dialog = target as CustomIdOperationDialog
        val arguments = dialog.arguments ?: return
        dialog.packageInfo = arguments.getParcelable<UserPackageInfo>("extra_package_info") ?: dialog.packageInfo
        if (arguments.containsKey("extra_op_type")) dialog.opType = arguments.getInt("extra_op_type")
    }
}
