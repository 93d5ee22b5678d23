/*
 * Sets EmailActivity.fragmentType from the "email_fragment_type" extra. An Int extra wins, then a
 * numeric String extra, then the current value; with a null intent the value stays unchanged.
 */
package com.lanlatix.weparty.account.login.email

import com.lanlatix.frame.router.TargetBinder

class EmailActivity_IBinder: TargetBinder {
    override fun inject(target: Any) {
        val activity = target as EmailActivity
        activity.fragmentType = if (activity.intent == null) {
            activity.fragmentType
        } else {
            val data = activity.intent.getStringExtra("email_fragment_type")?.toIntOrNull() ?: activity.fragmentType
            activity.intent.getIntExtra("email_fragment_type", data)
        }
    }

}
