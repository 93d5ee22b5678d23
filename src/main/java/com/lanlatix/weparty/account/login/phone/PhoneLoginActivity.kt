/*
 * Shows a password login screen for a phone number and country code that arrive from outside, and
 * submits them with the typed password to LoginViewModel. Both phone and countryCode are public so
 * they can be filled from outside, and initData calls Router.inject. The login method, the
 * forgot-password route, the header text and the stats events all read those two fields. Results
 * come back through the view model's LiveData, where each emission first dismisses the loading
 * that login showed.
 */
package com.lanlatix.weparty.account.login.phone

import databinding.ActivityPhoneLoginBinding
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.ext.clicks
import com.lanlatix.frame.ext.debounce
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.PhoneUtil
import com.lanlatix.weparty.account.login.BaseLoginActivity
import com.lanlatix.weparty.account.login.component.LoginHelpComponent
import com.lanlatix.weparty.account.login.component.PasswordInputComponent
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.data.ThirdType
import com.lanlatix.weparty.account.login.viewmodel.LoginViewModel
import com.lanlatix.weparty.account.stat.AccountLoginStatEvent
import app.level.log.ToastHelper
import app.login.viewmodel.ViewModelFactory
import platform.ApiResult as Result
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class PhoneLoginActivity : BaseLoginActivity() {

    /**
     * Held apart from countryCode. Login joins the two with PhoneUtil.getFullPhone, while the
     * stats events and the verify-code route carry them separately. If it is null or empty, both
     * login and showPhone stop early.
     */
    var phone: String? = null

    var countryCode: String? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPhoneLoginBinding.inflate(layoutInflater)
    }

    private val loginViewModel by viewModels<LoginViewModel> { ViewModelFactory() }

    /**
     * Assigned only in createComps. Login reads it on every click, so createComps must have run
     * before the first click, or Kotlin throws for an uninitialized lateinit.
     */
    private lateinit var passwordInputComp: PasswordInputComponent

    override fun createComps() {
        LoginHelpComponent(this, binding.loginTitle).observeLifecycle()
        passwordInputComp = PasswordInputComponent(this, binding.layoutPasswordInput, binding.loginButton).apply {
            observeLifecycle()
        }
    }

    private fun navigateToPhoneVerifyCode() {
        // Null phone or country code values are passed on as they are, and the target screen gets
        // RESET_PASSWORD as its reason.
        Router.build(this, "/account/phone/verify_code")
            .withString("key_country_code", countryCode)
            .withString("key_phone", phone)
            .withSerializable("key_get_verify_code_reason", GetVerifyCodeReason.RESET_PASSWORD)
            .invoke()
    }

    override fun observeViewModel() {
        // A Success hands its data to onLoginSuccess tagged as a PHONE login. A Failure shows only
        // a toast, which leaves the password entered so the user can retry.
        loginViewModel.loginLiveData.observe(this) {
            dismissLoading()
            when (it) {
                is Result.Success -> {
                    val loginResult = it.data
                    onLoginSuccess(loginResult, ThirdType.PHONE, AccountLoginStatEvent.Source.LOGIN)
                }
                is Result.Failure -> ToastHelper.showFailureResult(it)
            }
        }

        // The emitted value is ignored; any emission switches the user to the Google email login
        // route.
        loginViewModel.navigatorToGoogleLiveData.observe(this) {
            dismissLoading()
            Router.build(this, "/account/email/google/login").invoke()
        }
    }

    /**
     * Each guard returns before showLoading, so a rejected attempt leaves no spinner behind. It
     * only logs, though, and shows the user nothing.
     */
    private fun login() {
        val phone = phone
        if (phone.isNullOrEmpty()) {
            AppLogger.logErrorText(TAG_PHONE_LOGIN, "phone login, login, phone is null")
            return
        }

        val countryCode = countryCode
        if (countryCode.isNullOrEmpty()) {
            AppLogger.logErrorText(TAG_PHONE_LOGIN, "phone login, login, country code is null")
            return
        }

        val password = passwordInputComp.getPassword()
        if (!passwordInputComp.isPasswordLengthValid(password)) {
            AppLogger.logErrorText(TAG_PHONE_LOGIN, "phone login, login, password invalid")
            return
        }
        showLoading()
        // The country code goes to the view model twice: once inside the full number and once on
        // its own.
        val phoneNumber = PhoneUtil.getFullPhone(phone, countryCode)
        loginViewModel.phoneAccountLogin(
            phone = phoneNumber,
            password = password,
            countryCode = countryCode
        )
    }

    private fun showPhone() {
        val phone = phone
        if (phone.isNullOrEmpty()) {
            AppLogger.logErrorText(TAG_PHONE_LOGIN, "phone login, show phone, phone is null")
            return
        }

        val countryCode = countryCode
        if (countryCode.isNullOrEmpty()) {
            AppLogger.logErrorText(TAG_PHONE_LOGIN, "phone login, show phone, country code is null")
            return
        }

        // If formatting yields null or empty, phoneText keeps whatever the layout gave it.
        val formatPhone = PhoneUtil.formatPhone(phone, countryCode)
        if (!formatPhone.isNullOrEmpty()) {
            binding.phoneText.text = formatPhone
        } else {
            AppLogger.logErrorText(TAG_PHONE_LOGIN, "phone login, show phone, format phone is null, phone:$phone, countryCode:$countryCode")
        }
    }

    override fun initViews() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)

        lifecycleScope.launch {
            // The stats event below is sent after login() for every collected click. That includes
            // clicks where login() returned early on a missing field or an invalid password.
            binding.loginButton.clicks().debounce(1000L).collect {
                login()

                val event = AccountLoginStatEvent(CommonEventValue.Action.BTN_CLICK)
                event.type.setValue(AccountLoginStatEvent.Type.PHONE)
                event.btn.setValue(AccountLoginStatEvent.Btn.LOG_IN)
                event.phone.setValue(phone)
                event.countryCode.setValue(countryCode)
                event.from.setValue(loginFrom)
                event.send()
            }
        }

        binding.forgetPassword.setOnClickListener {
            navigateToPhoneVerifyCode()

            val event = AccountLoginStatEvent(CommonEventValue.Action.BTN_CLICK)
            event.type.setValue(AccountLoginStatEvent.Type.PHONE)
            event.btn.setValue(AccountLoginStatEvent.Btn.FORGET_PASSWORD)
            event.phone.setValue(phone)
            event.countryCode.setValue(countryCode)
            event.from.setValue(loginFrom)
            event.send()
        }

        showPhone()
    }

    override fun initData() {
        super.initData()
        Router.inject(this)
    }

    companion object {
        private const val TAG_PHONE_LOGIN = "tag_account_login_phone"
    }
}
