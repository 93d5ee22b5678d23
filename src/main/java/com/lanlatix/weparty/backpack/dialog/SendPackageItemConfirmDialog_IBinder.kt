/*
 * Copies the dialog's argument Bundle into its public fields. Each field keeps its existing value
 * when there are no arguments. toSid and customId also keep their value when their key is missing.
 */
package com.lanlatix.weparty.backpack.dialog

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import com.lanlatix.weparty.module.profile.data.UserInfo

class SendPackageItemConfirmDialog_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val dialog = target as SendPackageItemConfirmDialog
        dialog.toSid = dialog.arguments?.run {
            // A sid stored as a String such as "42" becomes 42L and is passed on as the default.
            // If it is stored as a Long, getString yields null, and getLong below returns the
            // stored value.
            val sid = getString("extra_give_to_sid")?.toLongOrNull() ?: dialog.toSid
            // With the key absent and toSid null, toSid becomes 0L, not null.
            getLong("extra_give_to_sid", sid ?: 0L)
        } ?: dialog.toSid

        // When arguments exist but lack this key, the field is set to null.
        dialog.packageInfo = if (dialog.arguments == null) {
            dialog.packageInfo
        } else {
            dialog.arguments?.getParcelable<UserPackageInfo>("extra_package_info") as? UserPackageInfo
        }
        dialog.userInfo = if (dialog.arguments == null) {
            dialog.userInfo
        } else {
            dialog.arguments?.getParcelable<UserInfo>("extra_give_to_user_info") as? UserInfo
        }
        dialog.customId = dialog.arguments?.getString("extra_custom_id") ?: dialog.customId
    }
}
