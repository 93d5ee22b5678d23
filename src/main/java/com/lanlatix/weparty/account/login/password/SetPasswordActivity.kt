/*
 * Lets a user set a password for a phone number, then completes a sign-in that began before this
 * screen. The four public fields hold the phone, country code, earlier login result and statistics
 * source. The submit button runs submitPassword, which checks the inputs and sends the full number
 * and password through the view model. On success, submitPassword hands the stored loginResult to
 * handleLoginResult.
 */
package com.lanlatix.weparty.account.login.password

import databinding.LoginBinding
import android.view.View
import androidx.activity.viewModels
import app.level.log.ToastHelper
import app.login.viewmodel.ViewModelFactory
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.PhoneUtil
import com.lanlatix.weparty.account.login.BaseLoginActivity
import com.lanlatix.weparty.account.login.component.LoginHelpComponent
import com.lanlatix.weparty.account.login.component.PasswordInputComponent
import com.lanlatix.weparty.account.login.data.LoginResult
import com.lanlatix.weparty.account.login.data.ThirdType
import com.lanlatix.weparty.account.login.viewmodel.LoginViewModel
import com.lanlatix.weparty.account.stat.AccountLoginStatEvent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import platform.ApiResult

class SetPasswordActivity : BaseLoginActivity() {

    var phone: String? = null

    var countryCode: String? = null

    var source: AccountLoginStatEvent.Source? = null

    var loginResult: LoginResult? = null

    /**
     * Assigned in initPasswordInput; submitPassword reads it, so reading it before that runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var passwordInputComp: PasswordInputComponent

    /**
     * Inflated on first access without locking, so it must only be read from one thread.
     */
    val binding: LoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        LoginBinding.inflate(layoutInflater)
    }

    private val loginViewModel: LoginViewModel by viewModels { ViewModelFactory() }

    override fun initContentView() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        binding.submitButton.setOnClickListener { onSetPasswordClick(it) }
    }

    override fun injectParams() {
        super.injectParams()
        Router.RouterNavigator.inject(this)
    }

    private fun onSetPasswordClick(v: View) {
        // The click event below is reported even when submitPassword returns early on bad input.
        submitPassword()
        AccountLoginStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
            type().set(AccountLoginStatEvent.Type.PHONE)
            btn().set(AccountLoginStatEvent.Btn.SET_PASSWORD)
            phone().set(phone)
            countryCode().set(countryCode)
            // The source value comes from loginType(), not from the source field.
            source().set(loginType())
        }.report()
    }

    fun submitPassword() {
        val phoneText = phone
        // Each check only logs and returns; the user sees no message and no loading indicator.
        if (phoneText.isNullOrEmpty()) {
            AppLogger.logErrorText("tag_account_login_phone", "set password, phone is null")
            return
        }
        val countryCodeText = countryCode
        if (countryCodeText.isNullOrEmpty()) {
            AppLogger.logErrorText("tag_account_login_phone", "set password, country code is null")
            return
        }
        val password = passwordInputComp.getPassword()
        if (!passwordInputComp.isPasswordLengthValid(password)) {
            AppLogger.logErrorText("tag_account_login_phone", "set password, password invalid")
            return
        }

        // Loading is hidden inside the observer on both success and failure.
        showLoading()
        // Phone and country code are combined into the full number, as login sends it.
        loginViewModel.setPassword(PhoneUtil.getFullPhone(phone!!, countryCode!!), password).observe(this) { result ->
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    // Completes sign-in as a phone login with the stored result and source; with
                    // no loginResult, success only hides the loading.
                    loginResult?.apply {
                        handleLoginResult(this, ThirdType.PHONE, source)
                    }
                }

                is ApiResult.Failure -> {
                    // Failure shows a toast built from the result.
                    ToastHelper.showFailureResult(result)
                }
            }
        }
    }

    /**
     * Creates the component that submitPassword reads the password from and gives it the submit
     * button; both components follow this activity's lifecycle.
     */
    override fun initPasswordInput() {
        LoginHelpComponent(this, binding.loginTitle).observeLifecycle()
        passwordInputComp = PasswordInputComponent(this, binding.layoutPasswordInput, binding.submitButton).apply {
            observeLifecycle()
        }
    }
}
