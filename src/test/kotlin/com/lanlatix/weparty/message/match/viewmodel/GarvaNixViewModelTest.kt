/*
 * Checks that starting a match pairs the signed-in user with a peer the backend has already
 * queued, and that the match uses up one chance. The test first signs the app in through
 * loginManager and AccountModule and creates the waiting peer in the backend. The view model then
 * loads its config before it is asked to start matching. Results are read from the view model's
 * LiveData. Between checks, waitFor pumps the main looper.
 */
package com.lanlatix.weparty.message.match.viewmodel

import android.os.Looper
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.account.AccountModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.BackendState
import java.time.Duration
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class GarvaNixViewModelTest {
    /**
     * The getter reads TestBackend.backend on each access, so the test always uses whatever
     * backend TestBackend holds at that moment.
     */
    private val backend get() = TestBackend.backend


    /**
     * Polls the condition until it holds, and fails with "timed out" once 30 s of wall time pass
     * without success. Each round advances the paused main looper's clock by 200 ms and runs the
     * tasks that fall due, so delayed posts fire. The 20 ms sleep lets background threads make
     * progress.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test
    fun aStartedMatchFindsTheWaitingUserAndSpendsAChance() {
        // The nanoTime suffix gives each run a user of its own in the shared backend state.
        val me = backend.state.login("me-${System.nanoTime()}")
        loginManager().setToken(me.token)
        AccountModule.setLoggedIn(true)
        TestBackend.pointAppAtIt()
        // A woman waits for a match with a man (or a user who has not set a gender).
        val peer = backend.state.login("waiting-${System.nanoTime()}").also { backend.state.profiles.getValue(it.uid).gender = 0 }
        backend.state.startMatching(peer.uid, 1L, false)

        val viewModel = GarvaNixViewModel()
        // The test starts matching only after the config has arrived, which is what the waitFor on
        // the next line ensures.
        viewModel.getGarvaNixConfig()
        waitFor { viewModel.matchConfig.value != null }
        // The empty observer keeps the returned LiveData active. The outcome is read from
        // matchResult instead.
        viewModel.startMatching().observeForever {}
        waitFor { viewModel.matchResult.value != null }

        // If the match failed, the cast to ApiResult.Success throws and fails the test.
        assertEquals(peer.uid, (viewModel.matchResult.value as ApiResult.Success).value.matchedUid)
        // Exactly one chance is spent. If MATCH_CHANCES were 3, for example, 2 would remain for
        // me.
        assertEquals(BackendState.MATCH_CHANCES - 1, backend.state.matchChances[me.uid])
    }
}
