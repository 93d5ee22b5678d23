/*
 * Calls RoomCreateViewModel.createRoom directly, after giving the app the owner's token, marking
 * it logged in and pointing it at the test backend. Results arrive through createRoomResult, which
 * waitForResult polls. The first call should succeed with a pair of room id and picture URL that
 * match the backend's record. A second call from the same owner should fail with RoomAlreadyCreate
 * carrying the first room's id.
 */
package com.lanlatix.weparty.room.create.viewmodel

import android.graphics.Bitmap
import android.os.Looper
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.room.constant.RoomAlreadyCreate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend
import java.io.File

/** Creating a room from the create screen's view model: the cover is compressed and uploaded, the room made once. */
@RunWith(RobolectricTestRunner::class)
class RoomCreateViewModelTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aRoomIsCreatedWithItsUploadedCoverAndASecondIsRefused() {
        val owner = backend.state.login("room-create-owner-${System.nanoTime()}")
        loginManager().setToken(owner.token)
        AccountModule.setLoggedIn(true)
        TestBackend.pointAppAtIt()
        val cover = File(RuntimeEnvironment.getApplication().cacheDir, "cover.png")
        // A 400x300 PNG in the cache directory serves as the cover file given to createRoom.
        cover.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val viewModel = RoomCreateViewModel()

        viewModel.createRoom(cover.path, "Evening songs")
        // The cast is unchecked in effect, so a Failure here stops the test with a
        // ClassCastException rather than an assertion message.
        val created = waitForResult(viewModel) as ApiResult.Success<Pair<Long, String>>
        val room = backend.state.rooms.getValue(created.value.first)
        // Comparing the two pairs as lists reports the name and the URL together in one failure.
        assertEquals(listOf("Evening songs", created.value.second), listOf(room.name, room.picUrl))
        assertTrue(created.value.second.startsWith("file:"))

        viewModel.createRoom(cover.path, "Again")
        // The earlier Success is passed in because createRoomResult still holds it, and the wait
        // must skip it.
        val refused = waitForResult(viewModel, created) as ApiResult.Failure
        assertEquals(room.roomId, (refused.error as RoomAlreadyCreate).roomId)
    }

    private fun waitForResult(viewModel: RoomCreateViewModel, previous: Any? = null): ApiResult<Pair<Long, String>> {
        val end = System.currentTimeMillis() + 30_000
        // The check is by identity (===), so only a new result object ends the wait; a null value
        // always keeps it waiting until the 30-second deadline fails.
        while (viewModel.createRoomResult.value == null || viewModel.createRoomResult.value === previous) {
            assertTrue("no result", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.createRoomResult.value!!
    }
}
