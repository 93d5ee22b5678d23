package com.lanlatix.weparty.account.login.phone

import android.content.Intent
import android.widget.EditText
import com.lanlatix.weparty.MainActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.account.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AccountApi

@RunWith(RobolectricTestRunner::class)
class PhonePasswordLoginTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun aRegisteredNumberLogsInWithItsPasswordOnly() {
        val uid = backend.standIn.state.login("phone:918800000002").uid
        backend.account.phones["918800000002"] = AccountApi.Login(uid, "secret1")
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity::class.java)
            .putExtra("key_country_code", "91")
            .putExtra("key_phone", "8800000002")
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java, intent).setup().get()
        val password = activity.findViewById<EditText>(R.id.password_edit_text)

        password.setText("secret2")
        activity.findViewById<android.view.View>(R.id.login_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("wrong password") == true }
        assertFalse(loginManager().isLoggedIn())

        password.setText("secret1")
        activity.findViewById<android.view.View>(R.id.login_button).performClick()
        waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(loginManager().isLoggedIn())
        assertEquals(uid, loginManager().getUid())
    }
}
