/*
 * Checks that following a user through FollowViewModel adds that user to the follow list, and that
 * unfollowing empties the list and makes isUserFollowed report false. The test signs in by hand:
 * it sets the token, marks the account logged in, then points the app at the backend. It gets the
 * view model from FollowModule with a fresh ViewModelStoreOwner. Each result is read by observing
 * the LiveData and polling the main looper.
 */
package com.lanlatix.weparty.follow.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class FollowViewModelTest {
    /**
     * A getter over the shared TestBackend.backend.
     */
    private val backend get() = TestBackend.backend

    /**
     * Observes the LiveData, then polls for up to 30 s until it holds a value that is non-null and
     * is not the very object passed as old. This lets the same LiveData be awaited again after a
     * reload.
     */
    private fun <T> LiveData<T>.await(old: T? = null): T {
        observeForever {}
        val end = System.currentTimeMillis() + 30_000
        while (value == null || value === old) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value!!
    }

    @Test
    fun aFollowedUserIsInTheFollowListUntilUnfollowed() {
        val me = backend.state.login("follower-${System.nanoTime()}")
        val star = backend.state.login("followed-star-${System.nanoTime()}")
        // These three steps replace a UI login. The token and logged-in flag are set before the
        // app is pointed at the backend.
        loginManager().setToken(me.token)
        AccountModule.setLoggedIn(true)
        TestBackend.pointAppAtIt()
        // A throwaway owner with its own ViewModelStore, so this test's view model is not shared
        // with any other.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val viewModel = FollowModule.getFollowViewModel(owner)

        val from = FollowOpFrom.PROFILE
        assertTrue(viewModel.followUser(star.uid, from, FromScene.INITIATIVE_FOLLOW, null).await() is ApiResult.Success)
        // getFollowList only triggers a load; its result arrives in followListLiveData.
        viewModel.getFollowList()
        val list = viewModel.followListLiveData.await()
        // The list carries uids as strings, so the expected value is converted.
        assertEquals(listOf(star.uid.toString()), (list as ApiResult.Success).value.map { it.uid })

        assertTrue(viewModel.unFollowUser(star.uid, from).await() is ApiResult.Success)
        viewModel.getFollowList()
        // Passing the earlier result makes await skip the stale list still held by
        // followListLiveData.
        val after = viewModel.followListLiveData.await(list)
        assertEquals(emptyList<String>(), (after as ApiResult.Success).value.map { it.uid })
        assertEquals(false, viewModel.isUserFollowedNow(star.uid))
    }

    /**
     * isUserFollowed posts a pair into userFollowedLiveData; the second element is read as the
     * followed flag.
     */
    private fun FollowViewModel.isUserFollowedNow(uid: Long): Boolean {
        isUserFollowed(uid)
        return (userFollowedLiveData.await() as ApiResult.Success).value.second
    }
}
