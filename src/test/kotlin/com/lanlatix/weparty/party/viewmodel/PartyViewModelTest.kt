/*
 * Checks that the party view model sees an activity the signed-in user creates, and that creating
 * it uses up the user's new-activity chance. The test signs a fresh user in and reads the activity
 * config through the view model. It then creates an activity straight through the square activity
 * API and reads the room's activity status and the config again through the same view model.
 */
package com.lanlatix.weparty.party.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.party.activity.CreatePartyActivityReq
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.party.PartyModule
import com.lanlatix.weparty.module.party.data.PartyActivityConfigInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import party.square.api.SquareActivityApi
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class PartyViewModelTest {
    private val backend get() = TestBackend.backend


    @Test
    fun aCreatedPartyIsTheRoomsActivityAndTakesTheUsersChance() {
        val me = backend.state.login("party-host-${System.nanoTime()}")
        TestBackend.signIn(me)
        // A bare owner with its own store keeps the view model scoped to this test.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val party = PartyModule.getPartyViewModel(owner) as PartyViewModel
        assertTrue((TestBackend.await(party.loadActivityConfig(true)) as ApiResult.Success).value.hasNewActivityChance)

        // The start is in seconds, an hour ahead: at 5,000,000 ms the start is 5,000 + 3600 =
        // 8,600.
        val start = System.currentTimeMillis() / 1000 + 3600
        val config = PartyActivityConfigInfo(activityType = 1, activityStartupTime = start, activityDuration = 3600, topic = "karaoke")
        val created = runBlocking { App.instance.networkService.getService(SquareActivityApi::class.java).createActivity(CreatePartyActivityReq(configInfo = config)) }
        assertTrue(created is ApiResult.Success)

        party.fetchActivityStatus(me.uid)
        val activity = (TestBackend.await(party.getActivityStatusData()) as ApiResult.Success).value
        assertEquals("karaoke", activity.configInfo.topic)
        assertEquals(me.uid, activity.creatorUid)
        // Read with false, the config still reports a chance; only the hot-activity info read
        // after refresh() shows it gone.
        assertTrue((TestBackend.await(party.loadActivityConfig(false)) as ApiResult.Success).value.hasNewActivityChance)
        party.refresh()
        assertFalse((TestBackend.await(party.fetchHotActivityInfo(false)) as ApiResult.Success).value.hasNewActivityChance)
    }
}
