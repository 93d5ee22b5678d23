package com.lanlatix.weparty.account

import android.os.Looper
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.debug.DebugPrefs
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import standin.BackendStandIn
import standin.BackendState

/** The backend stand-in with the app pointed at it through DebugPrefs, for the account part's tests. */
class AccountBackend {
    val standIn = BackendStandIn().start(PORT)
    val account get() = standIn.http.account

    init {
        DebugPrefs.httpUrl = standIn.httpUrl
        DebugPrefs.socketUrl = standIn.socketUrl
        // The login manager outlives a test's app in this JVM: each test starts signed out.
        loginManager().setLoggedIn(false)
        loginManager().setToken("")
        loginManager().setUserId(0L)
    }

    /** A stored account, signed in on the app as a login leaves it. */
    fun signIn(name: String): BackendState.Account = standIn.state.login(name).also {
        loginManager().setToken(it.token)
        loginManager().setUserId(it.uid)
        loginManager().setLoggedIn(true)
    }

    fun shutdown() = standIn.shutdown()

    companion object {
        /** One port for every test: the login manager keeps the HTTP service it made first. */
        val PORT = java.net.ServerSocket(0).use { it.localPort }
    }
}

/** Runs the main looper, its clock going on, until [condition] holds (the app's calls are answered on other threads). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
