/*
 * Checks PhoneInputActivity's next button twice on one activity. With only a country code the
 * refusal toast shows and nothing starts; after the number is filled in, the app asks the backend
 * first, so the test waits until VerifyCodeActivity is started and checks that the number alone,
 * without the country code, is passed on in the "key_phone" extra.
 */
package com.lanlatix.weparty.account.login.phone

import android.view.View
import android.widget.EditText
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.login.verifycode.VerifyCodeActivity
import com.lanlatix.weparty.account.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An empty number is refused on the spot; a new number goes on to the verify code that registers it. */
@RunWith(RobolectricTestRunner::class)
class PhoneInputActivityTest {
    private val backend = AccountBackend()

    @Test
    fun anEmptyNumberIsRefusedAndANewOneGoesToItsVerifyCode() {
        val activity = Robolectric.buildActivity(PhoneInputActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.country_code_edit).setText("91")
        activity.findViewById<View>(R.id.next_button).performClick()
        // Checked right after the click, with no looper pumping, which shows the empty-number
        // check happens before any request.
        assertEquals("Enter the country code and the phone number", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<EditText>(R.id.phone_edit).setText("8800000201")
        activity.findViewById<View>(R.id.next_button).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VerifyCodeActivity::class.java.name, next.component?.className)
        assertEquals("8800000201", next.getStringExtra("key_phone"))
    }
}
