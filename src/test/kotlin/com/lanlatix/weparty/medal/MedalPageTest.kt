/*
 * Loads the medal page through MedalModule for a newly logged-in user whose received medals are 2
 * and 4, then checks group "1" of the result. Its keys must be the id of every medal the profile
 * API knows except the honor medals. Medals 2 and 4 must be the only ones with status 1, and the
 * received counts must add up to 2.
 */
package com.lanlatix.weparty.medal

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.medal.viewmodel.MedalViewModel
import com.lanlatix.weparty.module.medal.MedalModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ProfileApi
import standin.TestBackend

/** The medal page through the medal module: every medal group, with the ones the user received counted. */
@RunWith(RobolectricTestRunner::class)
class MedalPageTest {

    private val backend get() = TestBackend.backend
    /**
     * A bare owner with its own ViewModelStore, so the view model lives only for this test and
     * needs no activity.
     */
    private val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }

    @Test
    fun theMedalPageListsTheMedalsAndTheOnesReceived() {
        val me = backend.state.login("medal-collector-${System.nanoTime()}")
        loginManager().setUserId(me.uid)
        loginManager().setToken(me.token)
        loginManager().setLoggedIn(true)
        TestBackend.pointAppAtIt()
        // Set before the page is requested, so the answer marks these two medals as received.
        backend.http.profileApi.receivedMedals[me.uid] = mutableSetOf(2L, 4L)
        val page = MedalModule.observeMedals(owner) as MedalViewModel

        page.getAllMedalPageInfo(me.uid, true)
        waitFor { page.pageInfoLiveData.value != null }
        // The first part of the pair is keyed by group, and "1" holds the groups checked below.
        val groups = page.pageInfoLiveData.value!!.first.getValue("1")
        // The groups are keyed by each medal id as a string.
        assertEquals((backend.http.profileApi.medals.keys - ProfileApi.honorMedals).map { it.toString() }.toSet(), groups.keys)
        assertEquals(setOf(2L, 4L), groups.values.flatMap { it.medalList }.filter { it.status == 1 }.map { it.medalId }.toSet())
        assertEquals(2, groups.values.sumOf { it.receivedCount })
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
