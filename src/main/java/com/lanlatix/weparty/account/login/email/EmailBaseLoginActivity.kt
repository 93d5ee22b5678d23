/*
 * Checks the email and password, then starts a Google or plain email login on EmailViewModel.
 * observeViewModel handles loginResult: on success it reports the login and hides the keyboard. On
 * failure it vibrates, refocuses the password field, shows an error and registers a keyboard
 * layout listener. Subclasses override getRootView, getShiftTargetView and passwordEditText; with
 * the null defaults, the keyboard shift and refocus do nothing.
 */
package com.lanlatix.weparty.account.login.email

import android.content.Context
import android.graphics.Rect
import android.os.Vibrator
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.account.R
import com.lanlatix.weparty.account.login.BaseLoginActivity
import com.lanlatix.weparty.account.login.data.ThirdType
import com.lanlatix.weparty.account.login.viewmodel.EmailViewModel
import com.lanlatix.weparty.account.stat.AccountLoginStatEvent
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import platform.ApiResult as Result
import app.level.log.ToastHelper
import app.login.viewmodel.ViewModelFactory

open class EmailBaseLoginActivity(val thirdType: ThirdType): BaseLoginActivity() {
    /**
     * Built by ViewModelFactory and scoped to this activity; its loginResult is observed in
     * observeViewModel.
     */
    val emailViewModel by viewModels<EmailViewModel> { ViewModelFactory() }

    /**
     * Looked up on first use by vibrate or cancelVibration; the nullable cast lets a null service
     * become a null vibrator.
     */
    private val vibrator by lazy { AppUtil.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? }

    /**
     * The field that gets the keyboard after a failed login; when it is null, that step is
     * skipped.
     */
    open val passwordEditText: AppCompatEditText? = null

    /**
     * Returns before showLoading when the email is empty or pwdInputLegal is false; otherwise
     * loading stays up until loginResult emits.
     */
    open fun loginWithEmail(emailStr: String, emailPwd: String, pwdInputLegal: Boolean) {
        if (emailStr.isEmpty()) {
            AppLogger.logErrorText("tag_account_login_phone", "email login, login, email is null")
            return
        }
        //密码合法性判断
        if (!pwdInputLegal) {
            AppLogger.logErrorText(
                "tag_account_login_email",
                "email login, login, password invalid"
            )
            return
        }
        showLoading()
        // Only GOOGLE goes to googleEmailLogin; every other ThirdType, EMAIL included, uses
        // emailLogin.
        if (thirdType.value == ThirdType.GOOGLE.value){
            emailViewModel.googleEmailLogin(emailStr, emailPwd)
        }else{
            emailViewModel.emailLogin(emailStr, emailPwd)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        emailViewModel.loginResult.observe(this) {
            dismissLoading()
            when (it) {
                is Result.Success -> {
                    onLoginSuccess(it.data, ThirdType.EMAIL, AccountLoginStatEvent.Source.LOGIN)
                    // currentFocus is null when no view has focus, so the token passed on is
                    // nullable.
                    val view: View? = this.currentFocus

                    val imm: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view?.windowToken, 0)
                }

                is Result.Failure -> {
                    vibrateActivity(this)
                    // Opens the keyboard on the password field after a 100 ms delay, so the user
                    // can retype.
                    passwordEditText?.let { editText -> QMUIKeyboardHelper.showKeyboard(editText, 100) }
                    showLoginError(it)
                    // Runs on every failure, and each call adds one more listener to the root
                    // view's tree.
                    registerKeyboardListener()
                }
            }
        }
    }

    fun showLoginError(failed: Result.Failure) {
        // Three server codes get dialog text. Any other code shows a toast and yields "", and the
        // empty check below then returns without a dialog.
        val msg = when (failed.error.serverCode) {
            ServerCode.USER_BANNED.code -> {
                ResourceUtils.getString(R.string.account_email_banned)
            }
            ServerCode.ACCOUNT_DELETE.code -> {
                ResourceUtils.getString(R.string.account_email_deRegister)
            }
            ServerCode.EMAIL_UNREGISTER.code -> {
                ResourceUtils.getString(R.string.account_email_unregister)
            }
            else -> {
                ToastHelper.showFailureResult(failed)
                ""
            }
        }
        if (msg.isEmpty()) {
            return
        }
        // A single-button dialog whose confirm action is empty.
        CommonDialog.CommonDialogBuilder()
            .setContent(msg)
            .onConfirm { }
            .singleButton(true)
            .show(supportFragmentManager)
    }

    open fun registerKeyboardListener() {
        val rootView = getRootView()
        // Fires on each global layout pass; with a null root view, no listener is added.
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener {
            adjustForKeyboard(this)
        }
    }

    fun cancelVibration() {
        try {
            // Any exception from the vibrator service is swallowed; a null vibrator makes this a
            // no-op.
            vibrator?.cancel()
        } catch (_: Exception) {
        }
    }

    fun vibrate() {
        try {
            // A 50 ms pulse, only when the device reports a vibrator.
            if (vibrator?.hasVibrator() == true) {
                vibrator?.vibrate(50)
            }
        } catch (_: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any vibration still running when the activity is destroyed.
        cancelVibration()
    }

    companion object {
        //震动
        fun vibrateActivity(activity: EmailBaseLoginActivity) {
            activity.vibrate()
        }

        //监听键盘
        fun adjustForKeyboard(activity: EmailBaseLoginActivity) {
            val rect = Rect()
            activity.getRootView()?.getWindowVisibleDisplayFrame(rect)
            val height = activity.getRootView()?.height ?: 0
            // Example: root height 2000 and visible bottom 1200 give a diff of 800, which is above
            // 300 (15%), so the target shifts up 800 px. A visible bottom of 1950 gives a diff of
            // 50, which resets the shift to 0.
            val heightDiff = height - rect.bottom

            if (heightDiff > height * 0.15) {
                activity.getShiftTargetView()?.translationY = -heightDiff.toFloat()
            } else {
                activity.getShiftTargetView()?.translationY = 0f
            }
        }
    }

    /**
     * Null by default; subclasses return the view whose tree and visible frame are measured.
     */
    open fun getRootView(): View? {
        return null
    }

    /**
     * Null by default; subclasses return the view that is translated above the keyboard.
     */
    open fun getShiftTargetView(): View? {
        return null
    }
}
