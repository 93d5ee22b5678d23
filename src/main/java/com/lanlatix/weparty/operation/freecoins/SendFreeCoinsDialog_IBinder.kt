/*
 * Fills SendFreeCoinsDialog.notify from its arguments. With no arguments the current value is
 * kept; otherwise the extra_new_user_gift parcelable is read, and a missing entry sets notify to
 * null.
 */
package com.lanlatix.weparty.operation.freecoins

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.operation.data.DailyChargeAddFreeCoinNotify

class SendFreeCoinsDialog_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val t = target as SendFreeCoinsDialog
        t.notify = if (t.arguments == null) {
            t.notify
        } else {
            t.arguments?.let {
                val v = it.getParcelable<DailyChargeAddFreeCoinNotify>("extra_new_user_gift")
                v
            } as? DailyChargeAddFreeCoinNotify
        }
    }
}
