/*
 * Runs the mail binding and mail login screens end to end against the test backend. The first test
 * signs a user in, binds a mail through EmailActivity's two fragment steps (mail and code, then
 * password), and then, once a fresh AccountBackend has signed the app out, logs in with that mail
 * and password and expects the same uid. The second puts a mail account straight on the backend
 * and checks that a wrong password leaves focus in the password field. Every step waits for the
 * backend's answer, which arrives on other threads.
 */
package com.lanlatix.weparty.account.login.email

import android.view.View
import com.lanlatix.weparty.MainActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.login.component.AccountInputLayout
import com.lanlatix.weparty.account.login.component.PasswordInputLayout
import com.lanlatix.weparty.account.login.email.fragment.EmailPasswordFragment
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.account.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AccountApi

/** A signed-in user binds a mail with the code sent to it and a password; signed out, the mail logs in. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest {
    /**
     * Made per test, so each test starts with the app signed out and pointed at the backend.
     */
    private val backend = AccountBackend()

    @Test
    fun aBoundMailLogsInToItsAccountWithItsPassword() {
        // signIn appends this test's run stamp to the name, so the account is new to this test.
        val me = backend.signIn("mail-binder")
        val mail = "binder@example.com"
        val bind = Robolectric.buildActivity(EmailActivity::class.java).setup().get()
        // EmailActivity shows its steps as fragments in fc_container; the first one holds the mail
        // and code fields.
        val first = bind.supportFragmentManager.findFragmentById(R.id.fc_container)!!.requireView()
        first.findViewById<AccountInputLayout>(R.id.email_input).binding.etAccount.setText(mail)
        val code = first.findViewById<AccountInputLayout>(R.id.code_input)
        code.binding.tvSend.performClick()
        waitFor { mail in backend.account.sentCodes }
        code.binding.etAccount.setText(backend.account.sentCodes.getValue(mail))
        first.findViewById<View>(R.id.next_button).performClick()
        // The container switches to the password fragment only after the backend accepts the code,
        // so the test waits for it before reading its view.
        waitFor { bind.supportFragmentManager.findFragmentById(R.id.fc_container) is EmailPasswordFragment }
        val second = bind.supportFragmentManager.findFragmentById(R.id.fc_container)!!.requireView()
        second.findViewById<PasswordInputLayout>(R.id.password_input).binding.passwordEdit.setText("mailpass1")
        second.findViewById<View>(R.id.submit_button).performClick()
        waitFor { bind.isFinishing }
        // The bind is checked on the backend: the mail now maps to the signed-in user's uid.
        assertEquals(me.uid, backend.account.mails.getValue(mail).uid)

        // Made only for its init, which signs the app out again, so the mail login below starts
        // with no session.
        AccountBackend()
        val login = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
        login.findViewById<AccountInputLayout>(R.id.account_input).binding.etAccount.setText(mail)
        login.findViewById<PasswordInputLayout>(R.id.password_input).binding.passwordEdit.setText("mailpass1")
        login.findViewById<View>(R.id.confirm_button).performClick()
        waitFor { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertTrue(loginManager().isLoggedIn())
        assertEquals(me.uid, loginManager().getUid())
    }

    @Test
    fun aWrongPasswordLeavesTheCursorInThePasswordField() {
        val mail = "typo${System.nanoTime()}@example.com"
        // The mail goes straight into the backend's mail table, tied to a fresh backend account
        // and the password mailpass1, skipping the bind flow.
        backend.account.mails[mail] = AccountApi.Login(backend.standIn.state.login(mail).uid, "mailpass1")
        val login = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
        login.findViewById<AccountInputLayout>(R.id.account_input).binding.etAccount.setText(mail)
        val password = login.findViewById<PasswordInputLayout>(R.id.password_input).binding.passwordEdit
        // Focus is put on the password field first, so the later assert shows the app left it
        // there after the error instead of moving it.
        password.requestFocus()
        password.setText("mailpass2")
        login.findViewById<View>(R.id.confirm_button).performClick()
        // The toast is matched by substring, so other wording around "wrong password" does not
        // matter.
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("wrong password") == true }
        assertTrue(password.isFocused)
    }
}
