/*
 * Copies the uid and the gift wish info from a BriroNixDialog's arguments into its fields. With no
 * arguments both fields keep their values.
 */
package com.lanlatix.weparty.operation.brironix

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.operation.brironix.data.UserBriroNixInfo

class BriroNixDialog_IBinder : TargetBinder {

    override fun bind(target: Any) {
        val dialog = target as BriroNixDialog

        if (dialog.arguments == null) {
            dialog.uid = dialog.uid
        } else {
            // Bundle.getLong returns the fallback when extra_uid is not stored as a long, so a
            // string "42" still yields 42. An unparsable or absent value keeps the current uid.
            dialog.uid = dialog.arguments?.getLong(
                "extra_uid",
                dialog.arguments?.getString("extra_uid")?.toLongOrNull() ?: dialog.uid
            ) ?: dialog.uid
        }

        if (dialog.arguments == null) {
            dialog.briroNixInfo = dialog.briroNixInfo
        } else {
            // When arguments exist but lack extra_gift_wish_info, the field becomes null instead
            // of keeping its value.
            dialog.briroNixInfo = dialog.arguments?.getParcelable<UserBriroNixInfo>("extra_gift_wish_info")
        }

    }
}
