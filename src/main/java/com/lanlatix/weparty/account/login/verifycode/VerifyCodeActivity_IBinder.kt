package com.lanlatix.weparty.account.login.verifycode

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason

/**
 * Copies the intent extras that the phone screens send ("key_country_code", "key_phone",
 * "key_get_verify_code_reason") into the fields of [VerifyCodeActivity].
 */
class VerifyCodeActivity_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val targetT = target as VerifyCodeActivity
        val intent = targetT.intent ?: return
        targetT.countryCode = intent.getStringExtra("key_country_code") ?: targetT.countryCode
        targetT.phone = intent.getStringExtra("key_phone") ?: targetT.phone
        targetT.verifyCodeReason = intent.getSerializableExtra("key_get_verify_code_reason") as? GetVerifyCodeReason ?: targetT.verifyCodeReason
    }
}
