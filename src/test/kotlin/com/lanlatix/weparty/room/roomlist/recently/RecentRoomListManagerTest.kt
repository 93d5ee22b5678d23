/*
 * Robolectric test of recentRoomListManager for a newly signed-in user. Entering rooms 11, 22, 11
 * and 0 leaves the list 11 then 22: the repeat moves to the front and 0 is not kept. The test
 * polls getRoomIds until that list appears, then checks that it is still returned after clear().
 */
package com.lanlatix.weparty.room.roomlist.recently

import com.lanlatix.weparty.room.roomlist.recently.manager.recentRoomListManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TestBackend

/** The rooms a user entered, most recent first, each once, kept on the device for that user. */
@RunWith(RobolectricTestRunner::class)
class RecentRoomListManagerTest {

    @Test
    fun enteredRoomsAreKeptMostRecentFirstAndOutliveTheMemoryCache() {
        TestBackend.signIn(TestBackend.backend.state.login("recent-rooms-user-${System.nanoTime()}"))
        val manager = recentRoomListManager
        manager.clear()

        // Trace: 11, then 22 gives 22, 11; the second 11 moves to the front, giving 11, 22; 0
        // leaves the list as it is.
        listOf(11L, 22L, 11L, 0L).forEach { manager.enterRoom(it) }
        val end = System.currentTimeMillis() + 30_000
        // Polled, since the list may not match yet right after enterRoom returns.
        while (runBlocking { manager.getRoomIds() } != listOf(11L, 22L)) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }

        manager.clear()
        // After clear(), the same list still comes back.
        assertEquals(listOf(11L, 22L), runBlocking { manager.getRoomIds() })
    }
}
