/*
 * Drives the room member card through Robolectric against the test backend. Each test logs
 * accounts into the backend state and seats or locks them there, enters the room as one user over
 * the socket, and opens the card through the router with a uid and an optional seat. It then
 * clicks the card's buttons and waits until the backend state and the room service show the
 * change. The rooms and screens each test creates are kept in lists, so the @After method can
 * destroy the screens, leave the channel and empty the rooms. waitFor pumps the main looper
 * between checks because the card's results arrive asynchronously.
 */
package com.lanlatix.weparty.room.member

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.controller.impl.WPMemberController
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.BackendState
import standin.TestBackend

/** "/room/room_member_info": the card of a room member, as a seat or a chat avatar opens it. */
@RunWith(RobolectricTestRunner::class)
class RoomMemberInfoFragmentTest {

    /**
     * This is read through a getter on each use, so the tests always use whatever backend
     * TestBackend holds at that moment.
     */
    private val backend get() = TestBackend.backend
    /**
     * Every room a test creates is added here, so leave() can remove all of its members after the
     * test, even when an assertion fails midway.
     */
    private val rooms = ArrayList<BackendState.Room>()
    /**
     * These are the activity controllers built by enterRoom, kept so that leave() can drive each
     * one through pause, stop and destroy.
     */
    private val screens = ArrayList<ActivityController<FragmentActivity>>()

    @Test
    fun theOwnerKicksASeatedGuestOutFromHisCard() {
        // The nanoTime suffix keeps each login name distinct across tests that share the same
        // backend state.
        val owner = backend.state.login("member-card-owner-${System.nanoTime()}")
        // Joining with the owner's own uid as the room id opens the owner's room, and the non-null
        // assertion fails the test if the backend returns no room.
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("member-card-guest-${System.nanoTime()}")
        backend.state.join(guest.uid, room.roomId)
        // The guest is seated on seat 3 directly in the backend before the owner enters, so the
        // room the owner joins already has him seated; 200 is the success code this assertion
        // expects.
        assertEquals(200, backend.state.micOperate(guest.uid, room.roomId, BackendState.MIC_UP, 3))
        val activity = enterRoom(owner, room.roomId)

        // Passing MIC_3 tells the card which seat the guest is on, matching the seat taken in the
        // backend.
        val card = openCard(activity, guest.uid, MicIndex.MIC_3)
        val view = card.requireView()
        val guestName = backend.state.profiles.getValue(guest.uid).name
        // The name appears only after the card has loaded the profile, so the test polls for it
        // instead of asserting at once.
        waitFor { view.findViewById<TextView>(R.id.name).text.toString() == guestName }
        // The owner looks at a guest on a seat: the seat operations show, reporting is offered.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mic_operate_layout).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.report_icon).visibility)

        // The kick button opens a confirmation dialog tagged KickOutDialog in the card's child
        // fragment manager; idling the looper lets it show before it is looked up.
        view.findViewById<View>(R.id.kick_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ArrayList<View>()
        card.childFragmentManager.findFragmentByTag("KickOutDialog")!!.requireView()
            .findViewsWithText(confirm, "OK", View.FIND_VIEWS_WITH_TEXT)
        // single() also asserts that the dialog holds exactly one view with the text OK.
        confirm.single().performClick()
        // This is polled because the kick reaches the backend asynchronously; once it has, seat 3
        // holds 0, meaning no one.
        waitFor { guest.uid !in room.members }
        assertEquals(0L, room.seats[3])
        // The card is expected to remove itself once the kick has gone through.
        waitFor { !card.isAdded }
        // The owner's seats and online count show the kicked guest gone.
        waitFor { roomService.micController.getMicSeatInfo(MicIndex.MIC_3).micUid == 0L }
        // The cast reaches getLastUserId on the concrete member controller; a value of 1 is taken
        // as only the owner still counted.
        waitFor { (roomService.memberController as WPMemberController).getLastUserId() == 1L }
    }

    @Test
    fun theOwnerMutesAndLocksAGuestsSeatFromHisCard() {
        val owner = backend.state.login("member-card-owner4-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("member-card-guest4-${System.nanoTime()}")
        backend.state.join(guest.uid, room.roomId)
        assertEquals(200, backend.state.micOperate(guest.uid, room.roomId, BackendState.MIC_UP, 4))
        val activity = enterRoom(owner, room.roomId)

        // MIC_4 matches seat 4, which the guest took in the backend a few lines above.
        val card = openCard(activity, guest.uid, MicIndex.MIC_4)
        val view = card.requireView()
        waitFor { view.findViewById<View>(R.id.mic_operate_layout).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.mute_button).performClick()
        // Mute and lock are clicked in order, and each is awaited in the backend before the next
        // click.
        waitFor { 4 in room.mutedSeats }
        view.findViewById<View>(R.id.lock_button).performClick()
        waitFor { 4 in room.lockedSeats }
        // After the lock, seat 4 holds 0, so the guest is no longer on it.
        assertEquals(0L, room.seats[4])
    }

    @Test
    fun theOwnerInvitesAGuestWithNoSeatOntoTheFirstFreeSeat() {
        val owner = backend.state.login("member-card-owner5-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("member-card-guest5-${System.nanoTime()}")
        backend.state.join(guest.uid, room.roomId)
        // This is changed directly in the backend state before enterRoom, so the owner's client
        // already finds seat 1 locked when it joins.
        room.lockedSeats.add(1)
        val activity = enterRoom(owner, room.roomId)

        // Opened with no seat: the card finds none for the guest, and an invite seats him on the
        // first free seat that is not locked (the owner is on his own seat, 1 is locked).
        val card = openCard(activity, guest.uid, null)
        val view = card.requireView()
        waitFor { view.findViewById<View>(R.id.mic_operate_layout).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.invite_button).performClick()
        // This is polled because the invite is carried out through the backend asynchronously.
        waitFor { room.seats[2] == guest.uid }
    }

    @Test
    fun aGuestSeesNoSeatOperationsOnTheOwnersCard() {
        val owner = backend.state.login("member-card-owner2-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("member-card-guest2-${System.nanoTime()}")
        // The guest never joins through backend.state here, so the joinChannelAsync call in
        // enterRoom is what puts him in the room.
        val activity = enterRoom(guest, room.roomId)

        // With no seat index, the owner's card is opened the way a chat avatar would open it.
        val card = openCard(activity, owner.uid, null)
        val view = card.requireView()
        val ownerName = backend.state.profiles.getValue(owner.uid).name
        waitFor { view.findViewById<TextView>(R.id.name).text.toString() == ownerName }
        // For a guest, the seat operations are gone, while report, the admin icon and send gift
        // are visible and the mic-off button is anything but visible.
        assertEquals(View.GONE, view.findViewById<View>(R.id.mic_operate_layout).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.report_icon).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_room_admin).visibility)
        assertFalse(view.findViewById<View>(R.id.mic_off_btn).visibility == View.VISIBLE)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cl_send_gift).visibility)
    }

    /** Signs [user] in and enters the room over the socket, as the room screen's route does. */
    private fun enterRoom(user: BackendState.Account, roomId: Long): FragmentActivity {
        // the socket may still be open as an earlier test's user: it is connected anew as this one
        TestBackend.connect(user)
        // The join must succeed before the activity is built, so the screen starts inside a joined
        // room.
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        // A plain FragmentActivity is enough to host the card, and setup() runs it through to
        // resumed.
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
    }

    private fun openCard(activity: FragmentActivity, uid: Long, micIndex: MicIndex?): BottomDialogFragment {
        // The card is fetched from the router by class name and cast to BottomDialogFragment; the
        // non-null assertion fails the test if the router returns nothing.
        val card = Router.RouterNavigator.getFragment<BottomDialogFragment>(RoomMemberInfoFragment::class.java.name)!!
        card.arguments = Bundle().apply {
            putLong("extra_uid", uid)
            // With null the seat key is left out of the arguments entirely, rather than being
            // stored as null.
            micIndex?.let { putSerializable("extra_mic_seat_index", it) }
        }
        card.show(activity.supportFragmentManager)
        // Idling runs the pending show transaction, so callers can use requireView() straight
        // away.
        shadowOf(Looper.getMainLooper()).idle()
        return card
    }

    /** Closes the screens (their cards' view models stop listening), leaves the room and empties the test's rooms. */
    @After
    fun leave() {
        // The screens are torn down first, so their cards are gone before the channel is left.
        screens.forEach { it.pause().stop().destroy() }
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        // toList() copies the members, so leave() can remove them from the set without that set
        // being iterated at the same time.
        rooms.forEach { room -> room.members.toList().forEach { backend.state.leave(it, room.roomId) } }
    }

    /**
     * The condition is checked first, so a condition that is already true returns at once;
     * otherwise the main looper is idled every 20 ms until it holds, and the test fails with
     * "timed out" after 30 000 ms.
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
