/*
 * Copies the dialog's fragment arguments into its type, customGiftConfig and customGiftInfo
 * fields.
 */
package com.lanlatix.weparty.gift.dialog

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.gift.data.CustomGiftConfig
import com.lanlatix.weparty.module.gift.data.GiftInfo

@Suppress("UNCHECKED_CAST")
class CustomizeGiftOperationDialog_IBinder :
    TargetBinder {
    override fun bind(target: Any) {
        (target as CustomizeGiftOperationDialog).apply {
            // An int stored under "extra_op_type" wins. If there is none, a numeric string under
            // that key is used, then the current type, then 0. Null arguments keep type.
            type = this.arguments?.getInt(
                "extra_op_type",
                this.arguments?.getString("extra_op_type")?.toIntOrNull()
                    ?: type ?: 0
            ) ?: type
            // When arguments exist but the key is missing, the field is overwritten with null.
            customGiftConfig = if (this.arguments == null) customGiftConfig else this.arguments?.getParcelable<CustomGiftConfig>("extra_custom_gift_config") as? CustomGiftConfig
            customGiftInfo = if (this.arguments == null) customGiftInfo else this.arguments?.getParcelable<GiftInfo>("extra_custom_gift_info") as? GiftInfo
        }
    }
}
