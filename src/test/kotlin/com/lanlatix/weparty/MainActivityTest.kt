package com.lanlatix.weparty

import android.content.Intent
import com.lanlatix.weparty.account.login.LoginActivity
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.storage.AppPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MainActivity's jobs at the start: where each kind of user goes, invites and deeplinks. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun launch(loggedIn: Boolean, registered: Boolean, extras: Intent.() -> Unit = {}): MainActivity {
        AccountModule.setLoggedIn(loggedIn)
        AppPref.needRegister = !registered
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply(extras)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun loggedOutUserIsSentToLogin() {
        val activity = launch(loggedIn = false, registered = false)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
