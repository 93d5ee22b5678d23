package com.lanlatix.weparty.account

import android.os.Looper
import com.lanlatix.weparty.account.login.manager.loginManager
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import standin.TestBackend
import standin.BackendState

/** The backend stand-in with the app pointed at it through DebugPrefs, for the account part's tests. */
class AccountBackend {
    val standIn = TestBackend.backend
    val account get() = standIn.http.account
    /** Names of this test alone: a rerun, or another test of the JVM, signs in users of its own. */
    private val run = System.nanoTime()

    init {
        // The login manager outlives a test's app in this JVM: each test starts signed out.
        loginManager().setLoggedIn(false)
        loginManager().setToken("")
        loginManager().setUserId(0L)
        TestBackend.pointAppAtIt()
    }

    /** The stored account of [name] in this test, signed in on the app as a login leaves it. */
    fun signIn(name: String): BackendState.Account = standIn.state.login("$name-$run").also {
        loginManager().setToken(it.token)
        loginManager().setUserId(it.uid)
        loginManager().setLoggedIn(true)
        TestBackend.pointAppAtIt()
    }
}

/** Runs the main looper, its clock going on, until [condition] holds (the app's calls are answered on other threads). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
