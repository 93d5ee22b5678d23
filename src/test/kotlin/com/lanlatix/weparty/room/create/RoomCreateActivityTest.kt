/*
 * Checks the create-room screen end to end under Robolectric. A signed-in, connected owner's host
 * activity asks the router for "/room_create", and the intent it starts is built into the create
 * screen. The test answers the image picker with a cover file and types a name, checking that the
 * create button turns on only once both are set. It then clicks the button and polls, idling the
 * main looper, until the backend holds the owner's room with that name and a picture URL, and then
 * until the room service reports being inside that room.
 */
package com.lanlatix.weparty.room.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.TestBackend
import java.io.File

/** The create-room screen, opened by the router: a picked cover and a typed name make the room on the server, which the app enters. */
@RunWith(RobolectricTestRunner::class)
class RoomCreateActivityTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aPickedCoverAndANameCreateTheRoom() {
        // The nanoTime suffix makes a new account for each run, and the waits below find the room
        // by this owner's uid.
        val owner = backend.state.login("room-create-screen-owner-${System.nanoTime()}").also { TestBackend.connect(it) }
        // A host activity with a plain Fragment in it, there only so the router has an activity to
        // start from.
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(host, "/room_create").start()
        // Robolectric records the router's start instead of running it, so the recorded intent is
        // built into the screen by hand.
        val screen = Robolectric.buildActivity(RoomCreateActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val create = screen.findViewById<View>(R.id.room_create_btn)
        // The button is off while there is neither a cover nor a name.
        assertFalse(create.isEnabled)

        val cover = File(RuntimeEnvironment.getApplication().cacheDir, "create-cover.png")
        // Writes a real 300x300 PNG, so the screen gets a file it can read and upload.
        cover.outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        screen.findViewById<View>(R.id.room_cover).performClick()
        // The cover click's work is posted, so the looper is drained before looking for the picker
        // it starts.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals("com.lanlatix.weparty.imageselect.ImageSelectActivity", picker.intent.component?.className)
        // Answers the picker with RESULT_OK and both a path and a URI extra; the request is
        // matched through the picker's own intent.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("select_image_path", cover.path).putExtra("select_image_uri", cover.toURI().toString()))
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<EditText>(R.id.room_name_edit).setText("Night owls")
        assertTrue(create.isEnabled)

        create.performClick()
        // One 30-second deadline covers both polling loops.
        val end = System.currentTimeMillis() + 30_000
        while (backend.state.rooms[owner.uid]?.name != "Night owls") {
            assertTrue("no room", System.currentTimeMillis() < end)
            // Idling delivers the screen's posted callbacks, and the sleep gives background work
            // time between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A non-empty picUrl shows that the cover reached the server with the room.
        assertTrue(backend.state.rooms.getValue(owner.uid).picUrl.isNotEmpty())

        // The made room is entered; the test ends out of it, so that the next test's room is not left for it.
        while (roomService.channelHost.roomId != owner.uid) {
            assertTrue("not entered", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }
}
