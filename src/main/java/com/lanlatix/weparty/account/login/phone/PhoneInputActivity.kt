/*
 * Checks a country code and number locally with PhoneUtil, asks the login manager whether the full
 * number has an account, and routes on the answer. The hooks run in BaseLoginActivity's onCreate
 * order, so the content view exists before the help component is created.
 */
package com.lanlatix.weparty.account.login.phone

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.util.PhoneUtil
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.account.R
import com.lanlatix.weparty.account.databinding.ActivityPhoneInputBinding
import com.lanlatix.weparty.account.login.BaseLoginActivity
import com.lanlatix.weparty.account.login.component.LoginHelpComponent
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.common.network.data.ServerCode
import app.level.log.ToastHelper
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * "/account/phone/input": the phone number to log in with. A registered number goes on to its
 * password, a new one to a verify code that registers it.
 */
class PhoneInputActivity : BaseLoginActivity() {

    /**
     * NONE skips locking. The binding is first touched in initContentView and later only from
     * clicks and lifecycleScope coroutines on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPhoneInputBinding.inflate(layoutInflater)
    }

    override fun initContentView() {
        setContentView(binding.root)
        binding.nextButton.setOnClickListener { next() }
    }

    override fun createComps() {
        LoginHelpComponent(this, binding.loginTitle).observeLifecycle()
    }

    private fun next() {
        // Spaces and one leading plus are removed, so " +1 " becomes "1". The same stripped code
        // is passed to the next screen.
        val countryCode = binding.countryCodeEdit.text?.toString().orEmpty().trim().removePrefix("+")
        val phone = binding.phoneEdit.text?.toString().orEmpty().trim()
        if (PhoneUtil.formatPhone(phone, countryCode) == null) {
            ToastHelper.showToastRes(R.string.account_phone_empty)
            return
        }
        showLoading()
        lifecycleScope.launch {
            // The server gets the combined number from getFullPhone, while the next screens get
            // the country code and number separately.
            val result = loginManager().checkAccount(PhoneUtil.getFullPhone(phone, countryCode))
            dismissLoading()
            when (result) {
                // The number has an account: log in with its password.
                is ApiResult.Success -> Router.build(this@PhoneInputActivity, PhoneLoginActivity::class.java.name)
                    .withString("key_country_code", countryCode)
                    .withString("key_phone", phone)
                    .start()
                // A new number: a verify code registers it.
                is ApiResult.Failure -> if (result.error.serverCode != ServerCode.NOT_REGISTER.code) {
                    // Any server code other than not-registered only shows a toast and keeps the
                    // user on this screen.
                    ToastHelper.showFailureResult(result)
                } else Router.build(this@PhoneInputActivity, "/account/phone/verify_code")
                    .withString("key_country_code", countryCode)
                    .withString("key_phone", phone)
                    .withSerializable("key_get_verify_code_reason", GetVerifyCodeReason.REGISTER)
                    .start()
            }
        }
    }
}
