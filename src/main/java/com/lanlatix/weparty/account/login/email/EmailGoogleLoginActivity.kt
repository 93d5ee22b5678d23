/*
 * Drives an email sign-in screen built around the device's Google accounts: it starts Google
 * authorization, asks the view model for the accounts, and fills the email field with the first
 * one. Each content change in the email or code input re-checks whether the confirm button is
 * enabled. Tapping send asks the view model for a code and, on success, starts a 60-second
 * countdown. Confirm passes the email, the code and a fresh validity flag to loginWithEmail, and
 * the account chooser falls back to re-fetching when no accounts are known.
 */
package com.lanlatix.weparty.account.login.email

import android.text.InputType
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.ext.clicks
import com.lanlatix.frame.ext.throttleFirst
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.account.R
import com.lanlatix.weparty.account.login.auth.GoogleLoginAuth
import com.lanlatix.weparty.account.login.component.LoginActionListener
import com.lanlatix.weparty.account.login.data.EmailReason
import com.lanlatix.weparty.account.login.data.EmailType
import com.lanlatix.weparty.account.login.data.ThirdType
import com.lanlatix.weparty.account.login.email.dialog.EmailAccountPopup
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import databinding.ActivityEmailLoginBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import platform.ApiResult as Result

class EmailGoogleLoginActivity : EmailBaseLoginActivity(ThirdType.GOOGLE), LoginActionListener {

    /**
     * Created on first access without locking, so it must only be touched from the main thread;
     * the first access in initViews happens before setContentView.
     */
    private val coupleUserInfo by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEmailLoginBinding.inflate(layoutInflater)
    }

    /**
     * Null until the view model posts a list; it is overwritten on every post, including with an
     * empty list.
     */
    private var googleAccounts: List<String>? = null

    override fun initViews() {
        super.initViews()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // 开始谷歌账号授权
        GoogleLoginAuth(null).login(ThirdType.GOOGLE.value, this)
        setContentView(coupleUserInfo.root)
        coupleUserInfo.evEmailInput.apply {
            setCodeEnable(false)
            setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            accountListener = this@EmailGoogleLoginActivity
        }
        coupleUserInfo.evCodeInput.apply {
            setHint(ResourceUtils.getString(R.string.account_email_verify_code_hint))
            setCodeEnable(true)
            binding.tvSend.setEnabled(false)
            setInputLength(6)
            accountListener = this@EmailGoogleLoginActivity
            setInputType(InputType.TYPE_CLASS_NUMBER)
        }
        lifecycleScope.launch {
            // A tap is taken and any further taps within 1500 ms are dropped, so a double tap
            // sends one login; collection stops with the activity's lifecycle. The third argument
            // re-checks validity and refreshes the button at the moment of the tap.
            coupleUserInfo.confirmButton.clicks().throttleFirst(1500L).collect {
                QMUIKeyboardHelper.hideKeyboard(coupleUserInfo.root)
                loginWithEmail(
                    coupleUserInfo.evEmailInput.accountContent,
                    coupleUserInfo.evCodeInput.accountContent,
                    updateConfirmButton()
                )
            }
        }
        coupleUserInfo.tvLoginType.setOnClickListener {
            Router.build(this, "/account/email/login")
                .addParam(
                    "email_fragment_type",
                    EmailType.FRAGMENT_BIND_SECOND.type
                )
                .navigate()
        }
        coupleUserInfo.evEmailInput.setContentCallback {
            // On each email change the code text colour follows email validity, then the button
            // state is re-checked.
            coupleUserInfo.evCodeInput.setCodeTextColor(coupleUserInfo.evEmailInput.isEmailValid())
            updateConfirmButton()
        }
        coupleUserInfo.evCodeInput.setContentCallback {
            updateConfirmButton()
        }
    }

    override fun initData() {
        super.initData()
        // 拉取谷歌账号
        emailViewModel.fetchGoogleAccounts()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        emailViewModel.googleAccounts.observe(this) {
            this.googleAccounts = it
            // A non-empty list prefills the first account, turns account mode on and shows the
            // chooser closed; a null or empty list only turns account mode off.
            if (!it.isNullOrEmpty()) {
                setAccountText(it[0])
                coupleUserInfo.evEmailInput.setEmailGoogleAccount(true)
                coupleUserInfo.evEmailInput.setGoogleAccountOpen(false)
            } else {
                coupleUserInfo.evEmailInput.setEmailGoogleAccount(false)
            }
        }
    }

    /**
     * 更新确认按钮状态，判断邮箱和验证码是否合法
     */
    fun updateConfirmButton(): Boolean {
        // All three checks must pass and are evaluated left to right, so an email that fails the
        // length check never reaches isEmailValid.
        val result =
            coupleUserInfo.evEmailInput.isLengthValid() && coupleUserInfo.evEmailInput.isEmailValid() && coupleUserInfo.evCodeInput.isLengthValid()
        coupleUserInfo.confirmButton.setEnabled(result)
        return result
    }

    override fun getRootView(): View {
        return coupleUserInfo.root
    }

    override fun getShiftTargetView(): View {
        return coupleUserInfo.tvLoginType
    }

    override fun onBackAction() {
        super.onBackAction()
        Router.back(this)
    }

    override fun onCodeClick() {
        super.onCodeClick()
        QMUIKeyboardHelper.hideKeyboard(coupleUserInfo.root)
        val fromEmail = coupleUserInfo.evEmailInput.accountContent
        // Each tap registers an observer on the result returned by sendCode. Success colours the
        // countdown and starts the timer, Failure goes to showLoginError, and any other result
        // type is ignored.
        emailViewModel.sendCode(fromEmail, EmailReason.GOOGLE_LOGIN.reason)
            .observe(this@EmailGoogleLoginActivity) {
                when (it) {
                    is Result.Success -> {
                        coupleUserInfo.evCodeInput.setCodeCountDownColor(true)
                        startCountDownTimer()
                    }

                    is Result.Failure -> {
                        showLoginError(it)
                    }
                }
            }
    }

    override fun onClearClick() {
        super.onClearClick()
        showAccountPopup(true)
    }

    override fun onEmailAccountExpand(isOpen: Boolean) {
        super.onEmailAccountExpand(isOpen)
        showAccountPopup(isOpen)
    }

    private fun startCountDownTimer() {
        lifecycleScope.launch(Dispatcher.main()) {
            // Counts 60 down to 0 in 61 updates spaced 1000 ms apart; the break at 60 skips the
            // last delay, so it runs about 60 seconds. Each successful send starts a new loop.
            for (i in 0..60) {
                coupleUserInfo.evCodeInput.updateCountDown(
                    (60 - i)
                )
                if (i == 60) break
                delay(1000)
            }
        }
    }

    private fun setAccountText(account: String) {
        coupleUserInfo.evEmailInput.binding.etAccount.setText(account)
    }

    /**
     * The base class's password field is answered with the code input's edit text.
     */
    override val passwordEditText: AppCompatEditText
        get() = coupleUserInfo.evCodeInput.binding.etAccount

    private fun showAccountPopup(isOpen: Boolean) {
        val accounts = googleAccounts
        if (!accounts.isNullOrEmpty()) {
            coupleUserInfo.evEmailInput.setGoogleAccountOpen(isOpen)
            // Picking an account writes it into the email field, and the second callback marks the
            // chooser closed.
            EmailAccountPopup(this,
                coupleUserInfo.evEmailInput.accountContent,
                accounts,
                { account ->
                    setAccountText(account)
                },
                {
                    coupleUserInfo.evEmailInput.setGoogleAccountOpen(false)
                }
            ).show(coupleUserInfo.evEmailInput)
        } else {
            // The observer stores the new list but does not open the popup, so the user must open
            // the chooser again.
            emailViewModel.fetchGoogleAccounts()
        }
    }
}
