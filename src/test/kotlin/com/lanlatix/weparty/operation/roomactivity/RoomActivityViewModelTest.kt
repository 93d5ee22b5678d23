/*
 * Tests the operation module's task entry against a room whose activity configs are seeded as JSON
 * strings keyed by GlobalConfigType values. A second user is signed in and reads them: getRecords
 * returns the couple activity, getSeatUsers holds every current activity by config type, and
 * leaveRoom flips a timer state. Expired activities are left out and an unknown room fails. A
 * final test checks the wall-clock conversion of a top family activity in a given zone.
 */
package com.lanlatix.weparty.operation.roomactivity

import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.operation.OperationModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import room.activity.ActivityInfo
import room.activity.CaldeVexInfo
import room.activity.TopFamilyActivityInfo
import standin.TestBackend

/** The room's activities, as the play center takes them from the operation module's task entry. */
@RunWith(RobolectricTestRunner::class)
class RoomActivityViewModelTest {
    private val backend get() = TestBackend.backend

    @Test
    fun theTaskEntryLoadsTheRoomsActivitiesAndItsCoupleActivitysTimer() {
        val owner = backend.state.login("room-activity-owner-${System.nanoTime()}")
        // Puts the owner into a room of their own, and the !! fails the test if join gives back
        // null.
        val room = backend.state.join(owner.uid, owner.uid)!!
        val now = System.currentTimeMillis()
        // The activity's window runs one minute either side of now, so it counts as running at the
        // time of the read.
        room.configs[GlobalConfigType.GLOBAL_ROOM_ACTIVITY.value] = """{"activityId":7,"activityTag":"hot","activityName":"Party night",
            "activityJumpUrl":"/party","activityImgUrl":"","timeBegin":${now - 60_000},"timeEnd":${now + 60_000},"activityStartRule":0}"""
        // The couple activity has its own config key. The test expects it back even though its
        // activityTimeRange runs only from 0 to 1.
        room.configs[GlobalConfigType.GLOBAL_ROOM_CP_ACTIVITY.value] = """{"activityId":9,"activityName":"Couples","activityTag":"cp",
            "activityJumpUrl":"","activityImgUrl":"","activityTimeRange":{"fromTime":0,"toTime":1},"startRule":1,"activityStatus":1,
            "activityRound":1,"activityStartTime":$now}"""
        TestBackend.signIn(backend.state.login("room-activity-user-${System.nanoTime()}"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val entry = OperationModule.getTaskEntry(activity)!!

        // Awaits the load and unwraps a Success whose value must be the couple activity with id 9.
        val cp = (TestBackend.await(entry.getRecords(room.roomId, owner.uid)) as ApiResult.Success).value!!
        assertEquals(9L, cp.activityId)
        // Already filled by the load awaited above: a map from config type to that type's
        // activities, one each here.
        val activities = entry.getSeatUsers().value!!
        assertEquals(7L, (activities.getValue(GlobalConfigType.GLOBAL_ROOM_ACTIVITY.value).single() as ActivityInfo).activityId)
        // The same couple info object is both the load's result and the map's entry.
        assertEquals(cp, activities.getValue(GlobalConfigType.GLOBAL_ROOM_CP_ACTIVITY.value).single() as CaldeVexInfo)

        // The play center's timer tool starts the couple activity's timer, and stops it.
        entry.leaveRoom(cp.activityId)
        assertEquals(9L to true, entry.getTimerState().value)
        entry.leaveRoom(cp.activityId)
        assertEquals(9L to false, entry.getTimerState().value)
    }

    @Test
    fun anActivityOutOfItsTimeAndARoomThatIsGoneAreLeftOut() {
        val owner = backend.state.login("room-activity-past-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        // The begin and end times 1 and 2 lie far in the past, so this activity is out of its
        // time.
        room.configs[GlobalConfigType.GLOBAL_ROOM_ACTIVITY.value] = """{"activityId":8,"activityTag":"","activityName":"Over",
            "activityJumpUrl":"","activityImgUrl":"","timeBegin":1,"timeEnd":2,"activityStartRule":0}"""
        TestBackend.signIn(backend.state.login("room-activity-past-user-${System.nanoTime()}"))
        val entry = OperationModule.getTaskEntry(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())!!

        // A room with no current couple activity loads as Success(null), not as a failure, and
        // leaves the activity map empty.
        assertEquals(ApiResult.Success(null), TestBackend.await(entry.getRecords(room.roomId, owner.uid)))
        assertTrue(entry.getSeatUsers().value!!.isEmpty())
        // A room id with no room behind it gives a Failure.
        assertTrue(TestBackend.await(entry.getRecords(-1L, owner.uid)) is ApiResult.Failure)
    }

    @Test
    fun aTopFamilyActivitysHoursFallOnTheDayOfItsOwnTimeZone() {
        // 2024-01-01 12:00 UTC is already January 2 at GMT+14 and still January 1 at GMT-12.
        val noon = 1_704_110_400_000L
        // Builds the activity with a 10:00 to 11:00 window in zone and asks for 10:00 on that
        // zone's day of noon.
        fun tenIn(zone: String) = TopFamilyActivityInfo("Top family", "10:00", "11:00", zone).timeInMillisOn(10, 0, noon)

        // At GMT+14 noon UTC is 02:00 local on the next day, so 10:00 comes 8 hours later. At
        // GMT-12 it is 00:00 local, so 10:00 comes 10 hours later.
        assertEquals(noon + 8 * 3_600_000L, tenIn("GMT+14:00"))
        assertEquals(noon + 10 * 3_600_000L, tenIn("GMT-12:00"))
    }
}
