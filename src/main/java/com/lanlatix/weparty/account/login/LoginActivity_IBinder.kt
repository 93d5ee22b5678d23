package com.lanlatix.weparty.account.login

import com.lanlatix.frame.router.TargetBinder

/**
 * Fills the kick-out fields of [LoginActivity] from the extras that a kick-out sends with "/login".
 */
class LoginActivity_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val activity = target as LoginActivity
        val intent = activity.intent ?: return
        activity.loginType = intent.getStringExtra("key_login_type") ?: activity.loginType
        if (intent.hasExtra("key_kick_out_reason")) {
            activity.kickReason = intent.getLongExtra("key_kick_out_reason", 0L)
        }
        activity.banTarget = intent.getStringExtra("key_kick_out_content") ?: activity.banTarget
    }
}
