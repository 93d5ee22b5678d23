/*
 * Calls SearchViewModel.search directly, without a screen. A searcher and a host who owns a room
 * are logged in on the backend, and the session token and logged-in flag are set before the app is
 * pointed at TestBackend and the view model is created. next observes userAndRoomResults, runs one
 * search, and spins the main looper until a value arrives. With a second argument of 2 the host
 * comes back together with their room; with 1 only the user comes back, with no room info.
 */
package com.lanlatix.weparty.search.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.profile.data.SearchResultItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val backend get() = TestBackend.backend

    /**
     * Registers the observer before calling search, waits up to 30 s for a delivered list, and
     * removes the observer before returning. This way the second call below starts with only its
     * own observer.
     */
    private fun LiveData<List<SearchResultItem>>.next(search: () -> Unit): List<SearchResultItem> {
        var got: List<SearchResultItem>? = null
        val observer = androidx.lifecycle.Observer<List<SearchResultItem>> { got = it }
        observeForever(observer)
        search()
        val end = System.currentTimeMillis() + 30_000
        while (got == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        removeObserver(observer)
        return got!!
    }

    @Test
    fun anIdFindsItsUserAndRoomOrOnlyTheUser() {
        val me = backend.state.login("searcher-${System.nanoTime()}")
        val found = backend.state.login("searched-host-${System.nanoTime()}")
        // The !! fails the test if the backend returns no room for the host.
        val room = backend.state.roomOrCreate(found.uid)!!
        loginManager().setToken(me.token)
        AccountModule.setLoggedIn(true)
        TestBackend.pointAppAtIt()
        val viewModel = SearchViewModel()

        val both = viewModel.userAndRoomResults.next { viewModel.search(listOf(found.uid), 2) }
        // mapNotNull skips items that carry no user info; the same applies to room info on the
        // next line.
        assertEquals(listOf(found.uid), both.mapNotNull { it.userInfo?.uid })
        assertEquals(listOf(room.name), both.mapNotNull { it.roomInfo?.name })

        val users = viewModel.userAndRoomResults.next { viewModel.search(listOf(found.uid), 1) }
        assertEquals(listOf(found.uid), users.map { it.uid })
        // Every item returned by the user-only search must have no room attached.
        assertTrue(users.all { it.roomInfo == null })
    }
}
