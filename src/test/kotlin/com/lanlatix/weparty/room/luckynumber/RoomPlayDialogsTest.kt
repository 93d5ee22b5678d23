/*
 * Drives two dialogs, each opened by class name through the router. The lucky-number sheet is
 * opened by an owner joined to his own room, and its switch row flips the room's lucky-number
 * config between "1" and "0" in backend state. The high-potential tip shows its title string and
 * closes on confirm without any room. An After step leaves the room through the shared
 * roomService, and waitFor polls the main looper.
 */
package com.lanlatix.weparty.room.luckynumber

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.anchor.dialog.HighPotentialTipDialog
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The room's small dialogs, opened by the router: the lucky number's switch turns the room's lucky
 * number on and off; the high-potential tip closes on its button.
 */
@RunWith(RobolectricTestRunner::class)
class RoomPlayDialogsTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theOwnerTurnsTheLuckyNumberOnAndOff() {
        val owner = backend.state.login("luck-number-owner-${System.nanoTime()}").also { TestBackend.signIn(it) }
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        // This is the config key under which the backend's room stores the lucky-number switch.
        val config = GlobalConfigType.GLOBAL_ROOM_LUCKY_NUMBER.value

        val view = open(LuckNumberBottomDialog::class.java.name).requireView()
        val switch = view.findViewById<View>(R.id.iv_play_switch)
        // The click goes to the row container; the test then waits for the switch image inside it
        // to become selected before checking the stored value.
        view.findViewById<View>(R.id.cl_play_switch).performClick()
        waitFor { switch.isSelected }
        assertEquals("1", backend.state.rooms.getValue(roomId).configs[config])
        // A second click on the same row turns the switch back off: the image deselects and the
        // value becomes "0".
        view.findViewById<View>(R.id.cl_play_switch).performClick()
        waitFor { !switch.isSelected }
        assertEquals("0", backend.state.rooms.getValue(roomId).configs[config])
    }

    @Test
    fun theHighPotentialTipClosesOnItsButton() {
        // This dialog opens without any room being joined.
        val dialog = open(HighPotentialTipDialog::class.java.name)
        assertEquals(dialog.getString(R.string.room_high_potential_user_tip_dialog_title),
            dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { !dialog.isAdded }
    }

    @After
    fun leave() {
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    /**
     * Hosts an empty fragment activity and opens className through the router with no extras,
     * returning the dialog found under its simple class name; the cast throws if no fragment has
     * that tag.
     */
    private fun open(className: String): DialogFragment {
        val activity = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(activity, className).start()
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag(className.substringAfterLast('.')) as DialogFragment
    }

    /**
     * Polls the condition for up to 30 seconds, draining the main looper and sleeping 20 ms each
     * round, and fails with "timed out" after that.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
