/*
 * Checks FriendViewModel's friend-application flow against the test backend. The user applies to a
 * peer, and the relationship status is then expected to read Apply. The peer's acceptance is
 * applied directly through the backend's friend API. After that, the Established friend list is
 * expected to hold only the peer. Login is set up by hand, and each call's LiveData is observed
 * and polled on the main looper.
 */
package com.lanlatix.weparty.friend.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class FriendViewModelTest {
    /**
     * A getter over the shared TestBackend.backend.
     */
    private val backend get() = TestBackend.backend


    /**
     * Observes the LiveData and returns its first non-null value, polling the main looper for up
     * to 30 s. Each call here awaits a new LiveData, so no stale-value check is needed.
     */
    private fun <T> LiveData<T>.await(): T {
        observeForever {}
        val end = System.currentTimeMillis() + 30_000
        while (value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value!!
    }

    @Test
    fun anAcceptedApplicationMakesTheUsersFriends() {
        val me = backend.state.login("me-${System.nanoTime()}")
        val peer = backend.state.login("friend-${System.nanoTime()}")
        // These three steps stand in for a UI login: the token and logged-in flag are set before
        // the app is pointed at the backend.
        loginManager().setToken(me.token)
        AccountModule.setLoggedIn(true)
        TestBackend.pointAppAtIt()
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // getViewModel returns a nullable value; the !! makes a missing view model fail at once.
        val viewModel = FriendModule.getViewModel(owner)!!

        assertTrue(viewModel.applyRelationship(peer.uid, RelationshipType.Friend, FromScene.COMMON_IM).await() is ApiResult.Success)
        // Until the peer replies, the status is expected to be Apply.
        assertEquals(ApiResult.Success(RelationshipStatus.Apply), viewModel.getRelationshipStatus(peer.uid, RelationshipType.Friend).await())

        // The peer's acceptance of the user's application is applied on the backend, bypassing the
        // view model.
        backend.http.friendApi.reply(peer.uid, me.uid, true)
        // Only Established relations are requested, so a pending application would not appear.
        val friends = viewModel.getRelationshipList(RelationshipType.Friend, listOf(RelationshipStatus.Established)).await()
        assertEquals(listOf(peer.uid), (friends as ApiResult.Success).value.map { it.userInfo?.uid })
    }
}
