/*
 * Drives a verify-code screen: it shows the phone number, asks the view model to send a code, and
 * logs in once the pin field reports a complete entry. A successful login routes to the
 * set-password page with the result attached. Tapping send reports a stat event and disables the
 * button; on success a 60-second timer counts down on the button and then re-enables it. phone,
 * countryCode and verifyCodeReason are public vars with no assignment here, and parseIntent calls
 * Router.inject before stamping pageStartTime. Both timestamps feed the durations passed at login.
 */
package com.lanlatix.weparty.account.login.verifycode

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.activity.viewModels
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.PhoneUtil
import com.lanlatix.weparty.account.R
import com.lanlatix.weparty.account.login.BaseLoginActivity
import com.lanlatix.weparty.account.login.component.LoginHelpComponent
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.data.LoginResult
import com.lanlatix.weparty.account.login.viewmodel.LoginViewModel
import com.lanlatix.weparty.account.stat.AccountLoginStatEvent
import com.lanlatix.weparty.commonui.widget.pinedittext.PinField
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import platform.ApiResult as RequestResult
import com.lanlatix.frame.base.createLazy
import databinding.ActivityVerifyCodeBinding
import kotlin.LazyThreadSafetyMode
import app.level.log.ToastHelper
import app.login.viewmodel.ViewModelFactory

class VerifyCodeActivity : BaseLoginActivity() {
    /**
     * NONE mode skips locking, since the binding is only touched from activity callbacks on the
     * main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVerifyCodeBinding.inflate(layoutInflater)
    }
    private val loginViewModelLazy by viewModels<LoginViewModel> { ViewModelFactory() }
    private val countDownTimerLazy by createLazy {
        VerifyCodeCountDownTimer(this)
    }

    var verifyCodeReason: GetVerifyCodeReason? = null

    var countryCode: String? = null

    var phone: String? = null

    /**
     * Holds whatever the pin field last reported, partial entries included; login only runs once
     * the entry is complete.
     */
    private var verifyCode: String? = null

    private var pageStartTime: Long = 0
    /**
     * Stays 0 until sendVerifyCode passes its checks, and in that case verifyCodeDuration equals
     * the full elapsed realtime.
     */
    private var verifyCodeRequestTime: Long = 0

    private val statSource = loginStatSource()
    /**
     * Any value other than REGISTER, null included, is reported as RESET_PASSWORD.
     */
    val statReason: AccountLoginStatEvent.Reason
        get() = if (verifyCodeReason == GetVerifyCodeReason.REGISTER) {
            AccountLoginStatEvent.Reason.REGISTER
        } else {
            AccountLoginStatEvent.Reason.RESET_PASSWORD
        }

    override fun setupTitleBar() {
        LoginHelpComponent(this, binding.loginTitle).attach()
    }

    override fun onDestroy() {
        // Cancelled before super so no tick or finish callback writes to the binding of a
        // destroyed activity that the timer still references.
        countDownTimerLazy.cancel()
        super.onDestroy()
    }

    override fun observeViewModel() {
        loginViewModelLazy.formattedPhone().observe(this) { number ->
            binding.phoneText.text = number
        }
        // Loading is hidden on every emission, including states that are neither Success nor
        // Failure.
        loginViewModelLazy.loginResult().observe(this) { result ->
            hideLoading()
            when (result) {
                is RequestResult.Success -> navigateToSetPassword(result.data)
                is RequestResult.Failure -> ToastHelper.showFailureResult(result)
                else -> Unit
            }
        }
    }

    private fun navigateToSetPassword(result: LoginResult) {
        Router.navigate(this, "/account/phone/set_password")
            .putString("key_country_code", countryCode)
            .putString("key_phone", phone)
            .putObject("key_login_result", result)
            .putValue("key_stat_source", statSource)
            .start()
    }

    /**
     * Each guard logs and returns before showLoading, so a missing value never leaves a spinner
     * showing.
     */
    private fun login() {
        if (phone.isNullOrEmpty()) {
            AppLogger.logErrorText("tag_account_login_phone", "verify code, login, phone is null")
            return
        }
        if (verifyCode.isNullOrEmpty()) {
            AppLogger.logErrorText("tag_account_login_phone", "verify code, login, verify code is null")
            return
        }
        if (countryCode.isNullOrEmpty()) {
            AppLogger.logErrorText("tag_account_login_phone", "verify code, login, country code is null")
            return
        }
        showLoading()
        // One timestamp serves both durations. For example, page start at 10_000 ms, code request
        // at 25_000 and login at 40_000 give pageDuration 30_000 and verifyCodeDuration 15_000.
        val nowTime = SystemClock.elapsedRealtime()
        loginViewModelLazy.verifyAndLogin(
            phone = PhoneUtil.getFullPhone(phone!!, countryCode!!),
            verifyCode = verifyCode!!,
            countryCode = countryCode!!,
            reason = statReason,
            pageDuration = nowTime - pageStartTime,
            verifyCodeDuration = nowTime - verifyCodeRequestTime
        )
    }

    override fun initViews() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The content view is set first so the focus and listener calls act on the attached views.
        setContentView(binding.root)
        binding.verifyCodeInput.requestFocus()
        binding.verifyCodeInput.setOnInputListener(object : PinField.OnInputListener {
            override fun onInput(isComplete: Boolean, enteredText: String) {
                // Stored before login runs, because login reads the field rather than the callback
                // argument.
                verifyCode = enteredText
                if (isComplete) {
                    login()
                }
            }
        })
        binding.sendButton.setOnClickListener { sendVerifyCode() }
        showPhoneNumber()
    }

    override fun parseIntent() {
        super.parseIntent()
        Router.inject(this)
        pageStartTime = SystemClock.elapsedRealtime()
    }

    fun sendVerifyCode() {
        val event = AccountLoginStatEvent(CommonEventValue.Action.BTN_CLICK)
        event.type().set(AccountLoginStatEvent.Type.PHONE)
        event.btn().set(AccountLoginStatEvent.Btn.GET_VERIFY_CODE)
        event.phone().set(phone)
        event.countryCode().set(countryCode)
        event.reason().set(statReason)
        event.statSource().set(statSource)
        // The click is reported before validation, so taps with a missing phone or reason are
        // still counted.
        event.report()
        if (phone.isNullOrEmpty()) {
            AppLogger.logErrorText("tag_account_login_phone", "verify code, get verify code, phone is null")
            return
        }
        val reason = verifyCodeReason ?: run {
            AppLogger.logErrorText("tag_account_login_phone", "verify code, get verify code, getVerifyCodeReason is null")
            return
        }
        verifyCodeRequestTime = SystemClock.elapsedRealtime()
        loginViewModelLazy.bindLifecycle(this)
        // Disabled while the request is pending to block repeat taps. It is re-enabled on Failure
        // or when the countdown finishes.
        binding.sendButton.isEnabled = false
        loginViewModelLazy.sendCode(PhoneUtil.getFullPhone(phone!!, countryCode!!), reason).observe(this) { result ->
            when (result) {
                is RequestResult.Success -> {
                    countDownTimerLazy.start()
                    QMUIKeyboardHelper.showKeyboard(binding.verifyCodeInput, 0)
                }
                is RequestResult.Failure -> {
                    binding.sendButton.isEnabled = true
                }
                else -> Unit
            }
            // The toast runs for every emitted result, whichever branch was taken.
            ToastHelper.showToast(result)
        }
    }

    /**
     * For REGISTER the code is requested again automatically. Other reasons restore the plain send
     * label and enable the button.
     */
    override fun resetSendButton() {
        if (verifyCodeReason == GetVerifyCodeReason.REGISTER) {
            sendVerifyCode()
        } else {
            binding.sendButton.isEnabled = true
            binding.sendButton.text = ResourceUtils.getString(R.string.account_send)
        }
    }

    /**
     * Receives milliseconds despite the name, and integer division truncates them, so 42_700 is
     * shown as 42.
     */
    private fun setResendCountdownText(countdownSeconds: Long) {
        binding.sendButton.text = ResourceUtils.getString(
            R.string.account_resend_left_time,
            countdownSeconds / 1000
        )
    }

    private fun enableResendButton() {
        binding.sendButton.isEnabled = true
        binding.sendButton.text = ResourceUtils.getString(R.string.account_resend)
    }

    private fun showPhoneNumber() {
        if (phone.isNullOrEmpty()) {
            AppLogger.logErrorText("tag_account_login_phone", "verify code, show phone, phone is null")
            return
        }
        if (countryCode.isNullOrEmpty()) {
            AppLogger.logErrorText("tag_account_login_phone", "verify code, show phone, country code is null")
            return
        }
        // Formatting can yield null or empty, and in that case the text view keeps its previous
        // content.
        val formatPhoneNumber = PhoneUtil.formatPhone(phone!!, countryCode!!)
        if (formatPhoneNumber.isNullOrEmpty()) {
            AppLogger.logErrorText(
                "tag_account_login_phone",
                "verify code, show phone, format phone is null, phone:$phone, countryCode:$countryCode"
            )
            return
        }
        binding.phoneText.text = formatPhoneNumber
    }

    companion object {
        /**
         * Runs for 60_000 ms and ticks every 1_000 ms. It is created lazily from the send observer
         * on the main thread, so its callbacks run there and may touch views.
         */
        private class VerifyCodeCountDownTimer(private val activity: VerifyCodeActivity) : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                activity.enableResendButton()
            }

            override fun onTick(millisUntilFinished: Long) {
                activity.setResendCountdownText(millisUntilFinished)
            }
        }
    }
}
