package com.lanlatix.weparty.operation.signinreward.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.debug.DebugPrefs
import com.lanlatix.weparty.module.operation.signinreward.data.SignInStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.Result2
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() = backend.shutdown()

    private fun <T> await(liveData: LiveData<T>): T {
        liveData.observeForever {}
        val end = System.currentTimeMillis() + 10_000
        while (liveData.value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return liveData.value!!
    }

    @Test
    fun signingInMarksTodayAndASecondSignInTheSameDayIsRefused() {
        val me = backend.state.login("daily")
        DebugPrefs.httpUrl = backend.httpUrl
        loginManager().apply { setUserId(me.uid); setToken(me.token); setLoggedIn(true) }
        val coins = backend.state.profiles.getValue(me.uid).coins
        val viewModel = SignInViewModel()

        val rewards = await(viewModel.getDailySignInRewards(null, null)) as Result2.Success
        assertEquals(false, rewards.value.isSignIn)
        val today = rewards.value.rewardsInfoList.single { it.today }
        assertEquals(SignInStatus.UN_SIGNE_IN.status, today.status)
        assertTrue(rewards.value.rewardsInfoList.last().bigSurprise)

        assertTrue(await(viewModel.signIn()) is Result2.Success)
        assertEquals(true, viewModel.observeFlag().value)
        assertTrue(backend.state.profiles.getValue(me.uid).coins > coins)
        assertTrue(await(viewModel.signIn()) is Result2.Failure)
    }
}
