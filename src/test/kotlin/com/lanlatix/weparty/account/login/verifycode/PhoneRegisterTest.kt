package com.lanlatix.weparty.account.login.verifycode

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.lanlatix.weparty.MainActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.account.login.password.SetPasswordActivity
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.storage.AppPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A new number registers with the code sent to it (a wrong code is refused), then sets its password. */
@RunWith(RobolectricTestRunner::class)
class PhoneRegisterTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun aNewNumberRegistersWithItsCodeAndSetsAPassword() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VerifyCodeActivity::class.java)
            .putExtra("key_country_code", "91")
            .putExtra("key_phone", "8800000001")
            .putExtra("key_get_verify_code_reason", GetVerifyCodeReason.REGISTER)
        val verify = Robolectric.buildActivity(VerifyCodeActivity::class.java, intent).setup().get()
        waitFor { backend.account.sentCodes.containsKey("918800000001") }
        val code = backend.account.sentCodes.getValue("918800000001")
        val input = verify.findViewById<TextView>(R.id.verify_code_input)

        input.text = if (code == "000000") "111111" else "000000"
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("wrong verify code") == true }
        assertNull(shadowOf(verify).nextStartedActivity)
        assertFalse(loginManager().isLoggedIn())

        input.text = code
        waitFor { shadowOf(verify).peekNextStartedActivity() != null }
        val next = shadowOf(verify).nextStartedActivity
        assertEquals(SetPasswordActivity::class.java.name, next.component?.className)
        assertTrue(loginManager().isLoggedIn())

        val setPassword = Robolectric.buildActivity(SetPasswordActivity::class.java, next).setup().get()
        setPassword.findViewById<EditText>(R.id.password_edit_text).setText("secret1")
        setPassword.findViewById<TextView>(R.id.submit_button).performClick()
        waitFor { setPassword.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(setPassword).nextStartedActivity.component?.className)
        assertTrue(AppPref.needRegister)
        assertEquals("secret1", backend.account.phones.getValue("918800000001").password)
    }
}
