/*
 * Opens each room-settings dialog as the room's owner and checks both what the backend stored and
 * what the room SDK's controllers report afterwards. Every test first calls enterOwnRoom, which
 * creates and connects a fresh owner and joins their room's channel. open shows a dialog in a new
 * FragmentHostActivity through Router, save fills and submits the text editors, and waitFor runs
 * the main looper until a condition holds. The @After leave takes the SDK out of the room before
 * the next test.
 */
package com.lanlatix.weparty.room.attr.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.admin.RoomAdminListFragment
import com.lanlatix.weparty.room.chat.manager.chatMessageManager
import chat.content.SystemMsgContent
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.data.RoomOnMicMode
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.search.SearchDialog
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
 * The room owner, in the room, opens the room settings' dialogs (by class name, as the router
 * opens them) and changes the room: the server keeps the change and the room SDK answers it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSettingDialogsTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theOwnerRenamesTheRoom() {
        val roomId = enterOwnRoom("room-name-edit-owner")
        // save returns only once the dialog is detached, so the server's name is asserted
        // directly; the SDK's copy can arrive later, hence the waitFor after it.
        save(RoomNameEditFragment::class.java.name, "Evening talk")
        assertEquals("Evening talk", backend.state.rooms.getValue(roomId).name)
        waitFor { roomService.channelHost.roomInfo?.roomName == "Evening talk" }
    }

    @Test
    fun theOwnerChangesTheNotice() {
        val roomId = enterOwnRoom("room-notice-edit-owner")
        save(RoomNoticeEditFragment::class.java.name, "Be kind")
        // The notice is read from the HTTP side's rooms.notices, not from the room record in
        // backend.state.
        assertEquals("Be kind", backend.http.rooms.notices[roomId])
        waitFor { roomService.channelHost.roomInfo?.roomNotice == "Be kind" }
    }

    @Test
    fun theOwnerSwitchesTheRoomToMembersOnMic() {
        val roomId = enterOwnRoom("on-mic-mode-owner")
        val dialog = open(RoomOnMicModeSwitchFragment::class.java.name)
        dialog.requireView().findViewById<View>(R.id.member_mode_cl).performClick()
        // The dialog leaving the fragment manager is the sign that the choice was sent.
        waitFor { !dialog.isAdded }
        // The stored config is compared as the string "2", while the SDK's mode is asserted right
        // away with no wait.
        assertEquals("2", backend.state.rooms.getValue(roomId).configs[GlobalConfigType.GLOBAL_ROOM_ON_MIC_MODE.value])
        assertEquals(RoomOnMicMode.Member, roomService.attrController.getRoomOnMicMode())
    }

    @Test
    fun theOwnerTurnsGiftEffectsOff() {
        val roomId = enterOwnRoom("room-effect-switch-owner")
        val gift = GlobalConfigType.GLOBAL_ROOM_GIFT_EFFECT.value
        // Precondition: with default true, gift effects start enabled, so turning them off is a
        // visible change.
        assertTrue(roomService.attrController.isRoomTagEnabled(gift, true))
        val rows = open(RoomEffectSwitchDialog::class.java.name).requireView().findViewById<RecyclerView>(R.id.switch_rv)
        // Measuring and laying out the list by hand, at 720 x 1280, makes it bind rows so a view
        // holder can be fetched.
        rows.measure(0, 0)
        rows.layout(0, 0, 720, 1280)
        // The test relies on adapter row 1 being the gift-effect switch; the two waits below check
        // exactly that config.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.switch_btn).performClick()
        // The click sends the change asynchronously, so both the stored "0" and the SDK's answer
        // are awaited.
        waitFor { backend.state.rooms.getValue(roomId).configs[gift] == "0" }
        waitFor { !roomService.attrController.isRoomTagEnabled(gift, true) }
    }

    @Test
    fun theOwnerClosesTheRoomChat() {
        val roomId = enterOwnRoom("room-chat-switch-owner")
        val dialog = open(RoomChatSwitchFragment::class.java.name)
        val view = dialog.requireView()
        // Waits until "open" shows as selected, so clicking close is a real change of state.
        waitFor { view.findViewById<View>(R.id.chat_open).findViewById<View>(R.id.selected_icon).isSelected }
        view.findViewById<View>(R.id.chat_close).performClick()
        waitFor { !dialog.isAdded }
        // The chat switch is expected stored as 1 on the HTTP side.
        assertEquals(1, backend.http.rooms.chatSwitch[roomId])
        // The room chat took the room in (its notice shows) before the room is left.
        waitFor { chatMessageManager.getMessagesCopy().any { it.content is SystemMsgContent } }
    }

    @Test
    fun theOwnerSetsSixteenSeatsAndTheVideoRoom() {
        val roomId = enterOwnRoom("room-mic-layout-owner")
        val layouts = open(RoomMicLayoutSelectFragment::class.java.name)
        layouts.requireView().findViewById<View>(R.id.layout_16).performClick()
        waitFor { !layouts.isAdded }
        // room is the live server record, so the micModes["mode"] check further down sees changes
        // made after this line.
        val room = backend.state.rooms.getValue(roomId)
        // Choosing layout_16 is expected to store RoomMicMode.ROOM_MIC_15_LAYOUT's modeId under
        // the "layout" key.
        assertEquals(RoomMicMode.ROOM_MIC_15_LAYOUT.modeId, room.micModes["layout"])
        // The settings' seats row shows the room's layout once the seats are loaded again.
        val panel = open(RoomSettingFragment::class.java.name).requireView()
        // Compared with the room_16_people string resource, so the check holds in whatever locale
        // the test runs.
        waitFor { panel.findViewById<TextView>(R.id.mic_layout).text.toString() == panel.context.getString(R.string.room_16_people) }
        val modes = open(RoomMicModeSwitchFragment::class.java.name)
        modes.requireView().findViewById<View>(R.id.mode_video).performClick()
        waitFor { !modes.isAdded }
        // The same record now also holds the video-room mode under the "mode" key.
        assertEquals(RoomMicMode.ROOM_MIC_VIDEO_ROOM.modeId, room.micModes["mode"])
    }

    @Test
    fun theOwnerRemovesAnAdmin() {
        val admin = backend.state.login("room-admin-list-admin-${System.nanoTime()}")
        val roomId = enterOwnRoom("room-admin-list-owner")
        // Written straight into server state, so the SDK learns of the admin only through the
        // forced loadRoomInfo(true) that follows, before the list opens.
        backend.state.rooms.getValue(roomId).admins.add(admin.uid)
        runBlocking { roomService.attrController.loadRoomInfo(true) }
        val rows = open(RoomAdminListFragment::class.java.name).requireView().findViewById<RecyclerView>(R.id.rv_admin)
        // Layout is redone on every poll because the admin rows can arrive after the first layout
        // pass.
        waitFor {
            rows.measure(0, 0)
            rows.layout(0, 0, 720, 1280)
            rows.findViewHolderForAdapterPosition(0) != null
        }
        // Row 0 is the only admin, so its kick-out icon removes exactly that user.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.kick_out_icon).performClick()
        waitFor { admin.uid !in backend.state.rooms.getValue(roomId).admins }
    }

    @Test
    fun theOwnerPicksAMemberByIdAsAdmin() {
        val member = backend.state.login("room-admin-add-member-${System.nanoTime()}")
        val roomId = enterOwnRoom("room-admin-add-owner")
        // The member joins the owner's room before the search.
        backend.state.join(member.uid, roomId)
        val dialog = open(RoomAdminListFragment::class.java.name)
        dialog.requireView().findViewById<View>(R.id.btn_add).performClick()
        // The add button opens a SearchDialog in the parent fragment manager; running pending
        // transactions makes it present, so single() finds exactly one.
        dialog.parentFragmentManager.executePendingTransactions()
        val search = dialog.parentFragmentManager.fragments.filterIsInstance<SearchDialog>().single().requireView()
        search.findViewById<EditText>(R.id.et_search).setText(member.uid.toString())
        search.findViewById<View>(R.id.btn_search).performClick()
        // Search results come back asynchronously; the add button shows only once the member has
        // been found.
        waitFor { search.findViewById<View>(R.id.add_button).isShown }
        search.findViewById<View>(R.id.add_button).performClick()
        waitFor { member.uid in backend.state.rooms.getValue(roomId).admins }
        // The admin list must refresh to its single new row, and the SDK must then report the
        // member as ADMIN.
        waitFor { dialog.requireView().findViewById<RecyclerView>(R.id.rv_admin).adapter!!.itemCount == 1 }
        assertEquals(MemberRoomRole.ADMIN, roomService.memberController.getUserRole(member.uid))
    }

    @Test
    fun theOwnerOpensTheSettingsPanelAndItsNameEditor() {
        val roomId = enterOwnRoom("room-setting-panel-owner")
        val panel = open(RoomSettingFragment::class.java.name)
        val nameRow = panel.requireView().findViewById<View>(R.id.room_name_layout)
        val name = nameRow.findViewById<TextView>(R.id.content)
        // The panel fills the name asynchronously; waiting ensures the row is populated before it
        // is clicked.
        waitFor { name.text.toString() == backend.state.rooms.getValue(roomId).name }
        name.performClick()
        // The name editor opens in the panel's child fragment manager, so those transactions are
        // run before looking for it.
        panel.childFragmentManager.executePendingTransactions()
        assertTrue(panel.childFragmentManager.fragments.any { it is RoomNameEditFragment })
    }

    @After
    fun leave() {
        // Runs after every test, even a failed one, so the next test does not start with the SDK
        // still in a room.
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    /**
     * The nanoTime suffix gives each login a unique name; the owner's room is created, the owner
     * connected, and the channel join must return ApiResult.Success. Returns the room id for
     * server-side checks.
     */
    private fun enterOwnRoom(token: String): Long {
        val owner = backend.state.login("$token-${System.nanoTime()}")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        TestBackend.connect(owner)
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        return roomId
    }

    /** Opens the dialog [className] as the router does. */
    private fun open(className: String): DialogFragment {
        // A new host activity per call, whose content is a plain Fragment, gives the router an
        // activity to show the dialog in.
        val activity = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(activity, className).start()
        activity.supportFragmentManager.executePendingTransactions()
        // The lookup expects the dialog tagged with its simple class name; the cast fails the test
        // if that tag holds no DialogFragment.
        return activity.supportFragmentManager.findFragmentByTag(className.substringAfterLast('.')) as DialogFragment
    }

    /** Opens the editor [className], types [text] and saves; waits until it closed. */
    private fun save(className: String, text: String) {
        val dialog = open(className)
        dialog.requireView().findViewById<EditText>(R.id.edit_text).setText(text)
        dialog.requireView().findViewById<View>(R.id.save_btn).performClick()
        waitFor { !dialog.isAdded }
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
