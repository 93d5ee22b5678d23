package com.lanlatix.weparty.account.register

import android.view.View
import com.lanlatix.weparty.MainActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.storage.AppPref
import com.lanlatix.weparty.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** A new account picks its gender, which the server stores, and lands on the home screen. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private val backend = AccountBackend()

    @Test
    fun aNewAccountSavesItsGenderAndLandsOnHome() {
        val phone = "918800000101"
        runBlocking {
            loginManager().phoneVerifyCode(phone, GetVerifyCodeReason.REGISTER)
            loginManager().phoneVerifyCodeRegister(phone, backend.account.sentCodes.getValue(phone), "")
        }
        TestBackend.pointAppAtIt()
        val uid = loginManager().getUid()
        assertEquals(Gender.NO_INIT.gender, backend.standIn.state.profiles.getValue(uid).gender)
        AppPref.needRegister = true

        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val next = register.findViewById<View>(R.id.next_btn)
        assertFalse(next.isEnabled)
        register.findViewById<View>(R.id.female_view).performClick()
        next.performClick()
        waitFor { register.isFinishing }
        assertEquals(Gender.FEMALE.gender, backend.standIn.state.profiles.getValue(uid).gender)
        assertFalse(AppPref.needRegister)

        val started = shadowOf(register).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, started).setup()
        val main = home.get()
        assertFalse(main.isFinishing)
        assertTrue((main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment).isAdded)
        // The home page is closed, as the user leaves it: its loads (the square's posts ask on for their
        // follows and translations) would else go on into the next test, signed out, and log it out.
        home.pause().stop().destroy()
    }
}
