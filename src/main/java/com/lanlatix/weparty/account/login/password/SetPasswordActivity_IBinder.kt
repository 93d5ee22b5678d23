/*
 * Takes the activity as target and assigns each of its four fields from intent extras.
 */
package com.lanlatix.weparty.account.login.password

import android.os.Parcelable
import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.account.login.data.LoginResult
import com.lanlatix.weparty.account.stat.AccountLoginStatEvent

/**
 * Copies the intent extras into the fields of [SetPasswordActivity].
 */
class SetPasswordActivity_IBinder: TargetBinder {
    override fun inject(target: Any) {
        // Any other target type throws ClassCastException.
        val targetT: SetPasswordActivity = target as SetPasswordActivity

        // String fields keep their current value when the intent is null or the key is absent.
        targetT.countryCode  = targetT.intent?.getStringExtra("key_country_code")  ?:  targetT.countryCode
        targetT.phone  = targetT.intent?.getStringExtra("key_phone")  ?:  targetT.phone
        // These two fields keep their value only when there is no intent; a missing or wrongly
        // typed extra sets them to null.
        targetT.loginResult = if (null == targetT.intent) {
            targetT.loginResult
        } else {
            targetT.intent!!.getParcelableExtra<Parcelable>("key_login_result") as? LoginResult
        }
        targetT.source = if (null == targetT.intent) {
            targetT.source
        } else {
            targetT.intent!!.getSerializableExtra("key_stat_source") as? AccountLoginStatEvent.Source
        }
    }
}
