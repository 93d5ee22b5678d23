/*
 * Fills CallMatchActivity's paid-match flag from the intent that launched it.
 */
package com.lanlatix.weparty.call.match

import com.lanlatix.frame.router.TargetBinder

class CallMatchActivity_IBinder: TargetBinder {
    override fun inject(target: Any) {
        target as com.lanlatix.weparty.call.match.CallMatchActivity
        target.setPaidMatch(if (target.intent == null) {
            target.defaultPaidMatch()
        } else {
            // A boolean extra is used directly; failing that, a string extra counts as true only
            // for "true" in any case, else defaultPaidMatch() applies.
            target.intent.getBooleanExtra("extra_paid_match", target.intent.getStringExtra("extra_paid_match")?.toBoolean() ?: target.defaultPaidMatch())
        })
    }
}
