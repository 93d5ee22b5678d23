package com.lanlatix.weparty.profile

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.account.login.manager.loginManager
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.medal.viewmodel.MedalWallViewModel
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.profile.tags.viewmodel.UserTagsViewModel
import decor.model.EmptyDecor
import decor.model.MessageBubble
import kotlinx.coroutines.runBlocking
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend
import standin.BackendState

/** The user's profile as the profile module serves it: read from the server, edited and saved. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    companion object {
        private val backend get() = TestBackend.backend
        /**
         * Kept in the companion so the count survives JUnit making a new instance per test; each
         * login name "user1", "user2" and so on is then distinct within a run.
         */
        private var users = 0
    }

    private val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
    private lateinit var viewModel: ProfileViewModel
    private var uid = 0L

    @Before
    fun signIn() {
        val me = backend.state.login("user${++users}")
        uid = me.uid
        loginManager().setUserId(me.uid)
        loginManager().setToken(me.token)
        loginManager().setLoggedIn(true)
        // The URL settings are kept per user: they are set once the user is signed in.
        TestBackend.pointAppAtIt()
        // The module hands back its view model for the owner, cast here to ProfileViewModel.
        viewModel = ProfileModule.observeUserState(owner) as ProfileViewModel
    }

    /**
     * Polls for up to 30 seconds, running the main looper's tasks on each pass so values posted
     * from background work land.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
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
        val info = (viewModel.getCurrentUserInfo().value as ApiResult.Success).value
        assertEquals("hello there", info.profile)
        // After the load, the module's self info must equal what the view model got.
        assertEquals(info, ProfileModule.getSelfUserInfo())
    }

    @Test
    fun anEditedNicknameIsStoredAndShown() {
        viewModel.getUidUserInfo(uid, false)
        waitFor { viewModel.getCurrentUserInfo().value != null }
        val info = ProfileModule.getSelfUserInfo()!!
        viewModel.updateUserInfoWithPhotos(info.copy(name = "Nova"), null, emptyList())
        waitFor { viewModel.getMyUserInfo().value != null }
        assertEquals("Nova", (viewModel.getMyUserInfo().value as ApiResult.Success).value.name)
        // The new name must show in the view model and be saved in the backend profile.
        assertEquals("Nova", backend.state.profiles.getValue(uid).name)
    }

    @Test
    fun theUserMovesToAnotherRegion() {
        val change = viewModel.checkNick("PK")
        // The empty observer makes the LiveData active, as the wait below reads its value.
        change.observeForever {}
        waitFor { change.value != null }
        assertEquals(ApiResult.Success(true), change.value)
        val region = viewModel.getRegionUser(null)
        region.observeForever {}
        waitFor { region.value != null }
        val res = (region.value as ApiResult.Success).value
        // After the check succeeds, the user's region must be "PK" with one change counted.
        assertEquals("PK" to 1, res.region to res.changedNum)
    }

    @Test
    fun chosenTagsAreSavedAndShownOnTheProfile() {
        val tags = ProfileModule.observeFollowState(owner) as UserTagsViewModel
        // Label 102 goes under group 1; both the save result and a later fetch must name it
        // "Games".
        val saved = tags.setUserTags(mapOf(1L to listOf(102L)))
        saved.observeForever {}
        waitFor { saved.value != null }
        assertEquals(listOf("Games"), (saved.value as ApiResult.Success).value.map { it.labelName })
        assertEquals(listOf("Games"), (runBlocking { ProfileModule.fetchUserPropList(uid) } as ApiResult.Success).value.map { it.labelName })
    }

    @Test
    fun aChatBubbleTheUserSetsIsTheDecorOthersGet() {
        val set = runBlocking { ProfileModule.fetchDecorations(DecorType.CHAT_BUBBLE, """{"url":"bubble.png","scaleRatio":1.5}""") }
        // Setting the bubble from its JSON must give back a MessageBubble with that URL and a 1.5
        // ratio.
        assertEquals(MessageBubble("bubble.png", 1.5f), (set as ApiResult.Success).value[DecorType.CHAT_BUBBLE])
        val other = backend.state.login("bob-${System.nanoTime()}").uid
        val seen = runBlocking { ProfileModule.getUsersInfoByUid(setOf(uid, other), true, null) }
        assertEquals(setOf(uid, other), (seen as ApiResult.Success).value.keys)
        val decor = runBlocking { ProfileModule.fetchUsersDecor(setOf(uid, other), DecorType.CHAT_BUBBLE, false) }
        assertEquals(MessageBubble("bubble.png", 1.5f), (decor as ApiResult.Success).value[uid])
        // The other user never set a bubble, so their decor is EmptyDecor.
        assertEquals(EmptyDecor, decor.value[other])
    }

    @Test
    fun medalsPutOnTheWallAreShownOnTheProfile() {
        backend.http.profileApi.receivedMedals[uid] = mutableSetOf(1L, 2L, 3L)
        val wall = ViewModelProvider(owner, ProfileViewModelFactory())[MedalWallViewModel::class.java]
        wall.medalList.observeForever {}
        val loaded = wall.getMedalsWall(uid)
        loaded.observeForever {}
        waitFor { loaded.value != null }
        // Before anything is saved, the wall has 13 empty slots.
        assertEquals(List(13) { null }, wall.medalList.value)
        val received = (loaded.value as ApiResult.Success).value.allReceivedMedals!!.associateBy { it.medalId }
        // Medal 2 goes in the first slot and medals 1 and 3 in slots 3 and 4; the profile must
        // then show 2 as the best medal and 1 and 3 as the others.
        val saved = wall.save(listOf(received[2L], null, null, received[1L], received[3L]))
        saved.observeForever {}
        waitFor { saved.value != null }
        val shown = viewModel.getMedalWall(uid, false, true)
        shown.observeForever {}
        waitFor { shown.value != null }
        val res = (shown.value as ApiResult.Success).value
        assertEquals(listOf(2L) to listOf(1L, 3L), res.bestMedals!!.map { it.medalId } to res.otherMedals!!.map { it.medalId })
    }

    @Test
    fun theRoomAUserIsInIsKnownToTheOtherParts() {
        val room = BackendState.Room(backend.state.nextId(), uid, "party", 8).apply { members.add(uid) }
        backend.state.rooms[room.roomId] = room
        val other = backend.state.login("user-out-${++users}").uid
        val rooms = runBlocking { ProfileModule.fetchUserLevels(setOf(uid, other)) }
        // The user in the room maps to its id, and the other user, in no room, maps to 0.
        assertEquals(mapOf(uid to room.roomId, other to 0L), (rooms as ApiResult.Success).value)
    }
}
