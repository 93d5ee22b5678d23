/*
 * Builds the email and password input widgets straight on a themed application context and calls
 * their validation methods, with no screen or request involved. The mail field must refuse empty
 * text and an address with no domain suffix and accept a full address. The password field must
 * refuse five and thirteen characters and accept six, the edges around the six-to-twelve range the
 * test name gives.
 */
package com.lanlatix.weparty.account.login.component

import android.app.Application
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Wrong or empty input on the email login screen is refused before any request. */
@RunWith(RobolectricTestRunner::class)
class LoginInputRulesTest {

    @Test
    fun emptyOrMalformedMailsAndPasswordsOutsideSixToTwelveAreRefused() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.onAttached(app)
        // The widgets inflate themed layouts, so they are given the app theme around the
        // application instead of the bare application context.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val mail = AccountInputLayout(context)
        mail.binding.etAccount.setText("")
        assertFalse(mail.isEmailValid())
        mail.binding.etAccount.setText("someone@example")
        assertFalse(mail.isEmailValid())
        mail.binding.etAccount.setText("someone@example.com")
        assertTrue(mail.isEmailValid() && mail.isLengthValid())

        val password = PasswordInputLayout(context)
        password.binding.passwordEdit.setText("12345")
        assertFalse(password.isPasswordLengthValid())
        // Thirteen characters is one past the twelve allowed, as five is one short of six.
        password.binding.passwordEdit.setText("1234567890123")
        assertFalse(password.isPasswordLengthValid())
        password.binding.passwordEdit.setText("123456")
        assertTrue(password.isPasswordLengthValid())
    }
}
