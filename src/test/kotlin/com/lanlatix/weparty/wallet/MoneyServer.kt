package com.lanlatix.weparty.wallet

import android.os.Looper
import com.lanlatix.weparty.account.login.manager.loginManager
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/**
 * The backend stand-in of the money tests: one for all of them, since the wallet and store
 * managers keep the HTTP services they made first.
 */
object MoneyServer {
    val backend get() = TestBackend.backend

    /** Points the app at the stand-in and signs [name] in, as the login screen leaves the account; its uid. */
    fun signIn(name: String): Long {
        val account = backend.state.login(name)
        loginManager().apply {
            setUserId(account.uid)
            setToken(account.token)
            setLoggedIn(true)
        }
        TestBackend.pointAppAtIt()
        return account.uid
    }

    /** Runs the main looper until [value] gives something. */
    fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
