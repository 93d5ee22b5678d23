/*
 * Copies the EnterCallInfo extra from CallActivity's intent into its field, keeping the current
 * value when the intent or the extra is missing.
 */
package com.lanlatix.weparty.call

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.call.data.EnterCallInfo

class CallActivity_IBinder : TargetBinder {
    override fun inject(target: Any) {
        target as CallActivity
        target.enterCallInfo = target.intent?.getParcelableExtra<EnterCallInfo>("extra_enter_call_info") ?: target.enterCallInfo
    }
}
