/*
 * Tests SignInViewModel against the backend: loading the week's rewards, signing in once, refusing
 * a second sign-in on the same day, and showing today as signed. Each test signs in a newly
 * logged-in user, so today always starts unsigned.
 */
package com.lanlatix.weparty.operation.signinreward.viewmodel

import com.lanlatix.weparty.module.operation.signinreward.data.SignInStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    private val backend get() = TestBackend.backend



    @Test
    fun signingInMarksTodayAndASecondSignInTheSameDayIsRefused() {
        val me = backend.state.login("daily-${System.nanoTime()}")
        TestBackend.signIn(me)
        val coins = backend.state.profiles.getValue(me.uid).coins
        val viewModel = SignInViewModel()

        // Both arguments are passed as null, and the Success cast fails the test on any other
        // result.
        val rewards = TestBackend.await(viewModel.getDailySignInRewards(null, null)) as ApiResult.Success
        assertEquals(false, rewards.value.isSignIn)
        // Exactly one entry in the list is flagged as today.
        val today = rewards.value.rewardsInfoList.single { it.today }
        assertEquals(SignInStatus.UN_SIGNE_IN.status, today.status)
        // The last day of the list carries the big surprise.
        assertTrue(rewards.value.rewardsInfoList.last().bigSurprise)

        assertTrue(TestBackend.await(viewModel.signIn()) is ApiResult.Success)
        // A successful sign-in also sets the view model's flag LiveData to true.
        assertEquals(true, viewModel.observeFlag().value)
        assertTrue(backend.state.profiles.getValue(me.uid).coins > coins)
        // A second sign-in on the same day comes back as a Failure.
        assertTrue(TestBackend.await(viewModel.signIn()) is ApiResult.Failure)
    }

    @Test
    fun theDaySignedInShowsAsSigned() {
        TestBackend.signIn(backend.state.login("daily-shown-${System.nanoTime()}"))
        val viewModel = SignInViewModel()
        // Loads the rewards first, as the test above does, before signing in.
        TestBackend.await(viewModel.getDailySignInRewards(null, null))

        val rewards = TestBackend.await(viewModel.signIn()) as ApiResult.Success
        // signIn's Success value is the day list, and its today entry must now read SIGNED_IN.
        assertEquals(SignInStatus.SIGNED_IN.status, rewards.value.single { it.today }.status)
    }
}
