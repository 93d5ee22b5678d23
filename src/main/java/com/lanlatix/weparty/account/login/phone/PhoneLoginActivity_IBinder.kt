package com.lanlatix.weparty.account.login.phone

import com.lanlatix.frame.router.TargetBinder

//@formatter:off
// Fills country code and phone from the intent extras, keeping the current values when an extra is absent.
class PhoneLoginActivity_IBinder : TargetBinder{
    override fun inject(target: Any) {
        // Throws ClassCastException for any other target type.
        target as PhoneLoginActivity
        // A null intent also keeps the current value.
        target.countryCode = target.intent?.getStringExtra("key_country_code") ?: target.countryCode
        target.phone = target.intent?.getStringExtra("key_phone") ?: target.phone
    }
}
//@formatter:on
