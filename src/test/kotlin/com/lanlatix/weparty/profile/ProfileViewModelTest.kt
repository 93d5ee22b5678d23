package com.lanlatix.weparty.profile

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.debug.DebugPrefs
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.Result2
import standin.BackendStandIn

/** The user's profile as the profile module serves it: read from the server, edited and saved. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    private val backend = BackendStandIn().start()
    private val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
    private lateinit var viewModel: ProfileViewModel
    private var uid = 0L

    @Before
    fun signIn() {
        val me = backend.state.login("amy")
        uid = me.uid
        loginManager().setUserId(me.uid)
        loginManager().setToken(me.token)
        loginManager().setLoggedIn(true)
        // The URL settings are kept per user: they are set once the user is signed in.
        DebugPrefs.httpUrl = backend.httpUrl
        DebugPrefs.socketUrl = backend.socketUrl
        viewModel = ProfileModule.observeUserState(owner) as ProfileViewModel
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theMePageReadsTheUsersInfoFromTheServer() {
        backend.state.profiles.getValue(uid).profile = "hello there"
        viewModel.getUidUserInfo(uid, false)
        waitFor { viewModel.getCurrentUserInfo().value != null }
        val info = (viewModel.getCurrentUserInfo().value as Result2.Success).value
        assertEquals("hello there", info.profile)
        assertEquals(info, ProfileModule.getSelfUserInfo())
    }

    @Test
    fun anEditedNicknameIsStoredAndShown() {
        viewModel.getUidUserInfo(uid, false)
        waitFor { viewModel.getCurrentUserInfo().value != null }
        val info = ProfileModule.getSelfUserInfo()!!
        viewModel.updateUserInfoWithPhotos(info.copy(name = "Nova"), null, emptyList())
        waitFor { viewModel.getMyUserInfo().value != null }
        assertEquals("Nova", (viewModel.getMyUserInfo().value as Result2.Success).value.name)
        assertEquals("Nova", backend.state.profiles.getValue(uid).name)
    }
}
