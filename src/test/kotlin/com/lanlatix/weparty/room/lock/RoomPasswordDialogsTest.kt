/*
 * Drives the two password dialogs through the router and checks their results. When the owner,
 * joined to his own room, types a password, the backend stores it for that room once the dialog
 * closes; a guest's typed password ends up in the EnterRoomInfo that the dialog was opened with.
 * The tests share open, which hosts the dialog; waitFor, which polls the main looper; and an After
 * step that leaves the room.
 */
package com.lanlatix.weparty.room.lock

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.lock.dialog.EnterRoomInputPasswordDialog
import com.lanlatix.weparty.room.lock.dialog.SetRoomPasswordDialog
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.TestBackend

/**
 * The room password dialogs, opened by the router: the owner locks his room with a four-digit
 * password; a guest types a locked room's password, which goes on with the room to enter.
 */
@RunWith(RobolectricTestRunner::class)
class RoomPasswordDialogsTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theOwnerLocksHisRoom() {
        val owner = backend.state.login("room-password-owner-${System.nanoTime()}").also { TestBackend.signIn(it) }
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        // The client joins the room's channel before the dialog opens, and the stored password is
        // later looked up under this same roomId.
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)

        val dialog = open(SetRoomPasswordDialog::class.java.name, Intent())
        val confirm = dialog.requireView().findViewById<View>(R.id.set_pwd_btn)
        dialog.requireView().findViewById<EditText>(R.id.et_password).setText("135")
        // Three digits keep the confirm button disabled; the four-digit "1357" below is accepted
        // and sent.
        assertFalse(confirm.isEnabled)
        dialog.requireView().findViewById<EditText>(R.id.et_password).setText("1357")
        confirm.performClick()
        waitFor { !dialog.isAdded }
        assertEquals("1357", backend.http.rooms.passwords[roomId])
    }

    @Test
    fun aGuestsPasswordGoesOnWithTheRoom() {
        val info = EnterRoomInfo(42L, JoinRoomFrom.ROOM_LIST.from)
        val dialog = open(EnterRoomInputPasswordDialog::class.java.name, Intent().putExtra("extra_enter_room_info", info))
        dialog.requireView().findViewById<EditText>(R.id.et_password).setText("2468")
        dialog.requireView().findViewById<View>(R.id.confirm_btn).performClick()
        waitFor { !dialog.isAdded }
        // No room is joined here. The dialog only carries the info, and the password is read back
        // from its enterRoomInfo after confirm.
        assertEquals("2468", (dialog as EnterRoomInputPasswordDialog).enterRoomInfo?.password)
    }

    @After
    fun leave() {
        // roomService is one shared object, so leaving after each test keeps a joined room from
        // carrying into the next test. This step also runs after the guest test, which joined
        // nothing.
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    /** Opens the dialog [className] with the extras of [intent], as the router opens it. */
    private fun open(className: String, intent: Intent): DialogFragment {
        val activity = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        // Inside apply, this.intent is the navigation's own intent, and the caller's extras are
        // copied into it.
        Router.navigate(activity, className).apply { this.intent.putExtras(intent) }.start()
        activity.supportFragmentManager.executePendingTransactions()
        // The dialog's tag is its simple class name, e.g. "SetRoomPasswordDialog"; the cast throws
        // if no fragment has that tag.
        return activity.supportFragmentManager.findFragmentByTag(className.substringAfterLast('.')) as DialogFragment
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
