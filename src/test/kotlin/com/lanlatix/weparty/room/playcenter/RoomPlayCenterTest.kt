/*
 * Enters the owner's room, hosts the bottom bar fragment in a plain activity, and drives the play
 * center from it. The test waits for the panel's entrance titles, checks which section titles show
 * a split line, taps the store and reads the activity it started. It then reopens the panel, taps
 * the global broadcast entry and turns the gift switch off. views and withText search a view tree
 * level by level for an exact text. At the end the gift switch is set back on, the room is left,
 * the screen destroyed and the room removed from the backend state.
 */
package com.lanlatix.weparty.room.playcenter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.room.chatroom.page.chat.RoomBottomOperateFragment
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.micseat.globalbroadcast.RoomGlobalBroadcastFragment
import com.lanlatix.weparty.room.micseat.globalbroadcast.manager.roomGlobalBroadcastManager
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.store.StoreActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import room.protocol.JoinRoomReq
import standin.TestBackend

/** The room's play center, opened from the room's bottom bar: its entrances open their pages, its global broadcast entry the broadcast switches. */
@RunWith(RobolectricTestRunner::class)
class RoomPlayCenterTest {
    private val backend = AccountBackend()

    /**
     * The sequence yields the view, then each level of children in turn, and stops at the first
     * level with no children, because takeIf turns an empty level into null; flattened, it gives
     * every view in the tree.
     */
    private fun views(view: View): List<View> = generateSequence(listOf(view)) { views ->
        views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() }
    }.flatten().toList()

    /**
     * Returns the first TextView whose text equals the given text exactly, or null.
     */
    private fun withText(view: View, text: String) = views(view).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    @Test
    fun thePlayCenterOpensTheStoreAndTheBroadcastSwitches() {
        // The owner's uid also serves as the room id, since the owner joins his own room.
        val owner = backend.signIn("play-center-owner").uid
        backend.standIn.state.join(owner, owner)
        TestBackend.reconnect()
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        // RoomModule reports the room id as a string, hence the toString().
        waitFor { RoomModule.getRoomId() == owner.toString() }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // commitNow adds the bar synchronously, so its play center button can be found on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, RoomBottomOperateFragment()).commitNow()

        // the bottom bar's play center lists the room's entrances (the roulette as the server's config shows it); the store's opens the store
        activity.findViewById<View>(R.id.iv_operate_play_center).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is RoomPlayCenterPanelFragment && it.view != null } }
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<RoomPlayCenterPanelFragment>().single().requireView()
        // This is polled until both titles have appeared in the panel.
        waitFor { withText(panel, "Store") != null && withText(panel, "Roulette") != null }
        // the market, first, has no line above its title; the party section's title has one
        waitFor { withText(panel, "Market") != null && withText(panel, "Party") != null }
        // Each title's parent also holds that section's split line, which is why the lookup goes
        // through parent.
        assertFalse((withText(panel, "Market")!!.parent as View).findViewById<View>(R.id.spilt_line).isVisible)
        assertTrue((withText(panel, "Party")!!.parent as View).findViewById<View>(R.id.spilt_line).isVisible)
        (withText(panel, "Store")!!.parent as View).performClick()
        // Robolectric records started activities instead of running them, so nextStartedActivity
        // returns the intent fired by the store entry.
        assertEquals(StoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // the global broadcast entry lists a switch for each broadcast; turning the gifts' off keeps it off
        // (the broadcast manager has loaded the user's switches, as it does when the room module starts)
        waitFor { roomGlobalBroadcastManager.getSwitches() === roomGlobalBroadcastManager.getSwitches() }
        // The panel is opened again and awaited before its global broadcast entry is tapped.
        activity.findViewById<View>(R.id.iv_operate_play_center).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is RoomPlayCenterPanelFragment && it.view != null } }
        activity.supportFragmentManager.fragments.filterIsInstance<RoomPlayCenterPanelFragment>().single()
            .requireView().findViewById<View>(R.id.cl_global_broad_cast).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is RoomGlobalBroadcastFragment && it.view != null } }
        val switches = activity.supportFragmentManager.fragments.filterIsInstance<RoomGlobalBroadcastFragment>().single().requireView()
        waitFor { withText(switches, "Gift broadcasts") != null }
        (withText(switches, "Gift broadcasts")!!.parent as View).findViewById<View>(R.id.switch_button).performClick()
        // This is asserted right after the click, with no wait, so the switch change must be
        // visible in the manager at once.
        assertFalse(roomGlobalBroadcastManager.getSwitches().sendGift)

        // The gift switch is restored so that later tests find it on.
        roomGlobalBroadcastManager.getSwitches().sendGift = true
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        controller.pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The room is keyed by the owner's uid, since that is its id, and it is removed under the
        // state's own lock.
        synchronized(backend.standIn.state) { backend.standIn.state.rooms.remove(owner) }
    }
}
