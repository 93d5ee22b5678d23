/*
 * Email-and-password sign-in screen built on EmailBaseLoginActivity with the EMAIL third-party
 * type. initViews wires both inputs so that any text change re-checks validity and enables or
 * disables the confirm button. Confirm clicks are throttled and collected in the lifecycle scope,
 * then passed with the email, the trimmed password and the current validity to the inherited
 * loginWithEmail. The forgot-password link routes to the email-type screen.
 */
package com.lanlatix.weparty.account.login.email

import android.text.Editable
import android.text.InputType
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.ext.clicks
import com.lanlatix.frame.ext.throttleFirst
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.account.R
import com.lanlatix.weparty.account.login.data.EmailType
import com.lanlatix.weparty.account.login.data.ThirdType
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import databinding.ActivityEmailLoginBinding
import kotlinx.coroutines.launch
import listener.InputListener
import kotlin.LazyThreadSafetyMode

class EmailLoginActivity : EmailBaseLoginActivity(ThirdType.EMAIL) {

    /**
     * This lazy value is not synchronized, so it must only be read from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEmailLoginBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getShiftTargetView(): View {
        return binding.tvForgetPwd
    }

    override val passwordEditText: AppCompatEditText
        get() = binding.passwordInput.binding.passwordEdit

    override fun initViews() {
        // The base setup runs before this screen sets its own content view and listeners.
        super.initViews()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)

        binding.titleBar.setTitle(ResourceUtils.getString(R.string.account_login_email))

        binding.accountInput.setCodeEnable(false)
        binding.accountInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

        lifecycleScope.launch {
            // throttleFirst keeps the first click and drops others within 1500 ms, so taps at 0 ms
            // and 400 ms send one login; collection ends with the lifecycle scope.
            binding.confirmButton.clicks().throttleFirst(1500L).collect {
                doLogin(it)
            }
        }
        binding.tvForgetPwd.setOnClickListener(::onForgetPwdClick)

        binding.accountInput.setContentCallback {
            updateLoginButtonState()
        }
        binding.passwordInput.inputListener = (object : InputListener {
            override fun onInputChanged(s: Editable) {
                updateLoginButtonState()
            }
        })
    }

    private fun doLogin(u: Unit) {
        QMUIKeyboardHelper.hideKeyboard(binding.root)
        val email = binding.accountInput.accountContent
        // Only the password is trimmed; the email is passed exactly as the input returns it.
        val password = binding.passwordInput.password.trim()
        // The third argument re-runs the validity check, which also refreshes the button state,
        // and passes its Boolean result.
        loginWithEmail(email, password, updateLoginButtonState())
    }

    private fun onForgetPwdClick(view: View) {
        Router.build(this, "/account/email/type")
            .withString("email_fragment_type", EmailType.FRAGMENT_BIND_SECOND.type)
            .navigate()
    }

    override fun injectRouteParams() {
        super.injectRouteParams()
        Router.inject(this)
    }

    /**
     * The button is enabled only when the email format, the email length and the password length
     * all pass; the same flag is returned to callers.
     */
    fun updateLoginButtonState(): Boolean {
        val valid = binding.accountInput.isEmailValid() && binding.accountInput.isLengthValid() && binding.passwordInput.isPasswordLengthValid()
        binding.confirmButton.isEnabled = valid
        return valid
    }

}
