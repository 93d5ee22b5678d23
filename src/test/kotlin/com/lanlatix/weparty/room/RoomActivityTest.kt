package com.lanlatix.weparty.room

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.WindowManagerGlobal
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.room.notify.RoomListItemData
import com.google.gson.JsonArray
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.router.manager.deeplinkRouterManager
import com.lanlatix.weparty.MainActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.data.ApplyOnMicStatus
import com.lanlatix.weparty.room.member.RoomMemberInfoFragment
import com.lanlatix.weparty.room.micseat.onmic.OnMicAndMessageDialog
import com.lanlatix.weparty.room.micseat.onmic.OnMicApplicationFragment
import com.lanlatix.weparty.room.minimize.view.MinimizedRoomFloatView
import com.lanlatix.weparty.room.roomlist.country.CountryRoomListFragment
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.storage.AppPref
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.profile.data.Gender
import java.time.Duration
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.room.micseat.video.VideoRoomSeatsTemplate
import com.lanlatix.weparty.room.micseat.defaults.Columns5SeatsTemplate
import com.lanlatix.weparty.youtube.YoutubeFragment
import com.lanlatix.weparty.youtube.view.YouTubePlayerWebView
import com.lanlatix.weparty.youtube.view.YoutubeBridge
import com.lanlatix.weparty.youtube.view.YoutubePlayControlsView
import com.lanlatix.weparty.youtube.viewmodel.YoutubeViewModel
import android.widget.TextView
import com.lanlatix.weparty.App
import com.lanlatix.weparty.operation.brironix.manager.BriroNixManager
import com.lanlatix.weparty.operation.brironix.manager.briroNixManager
import com.lanlatix.weparty.commonui.imageview.AvatarView
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.chatroom.page.chat.ChatRoomPageFragment
import com.lanlatix.weparty.room.micseat.MicSeatFragment
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.data.RoomState
import com.lanlatix.weparty.room.gift.RoomGiftPanelFragment
import com.lanlatix.weparty.room.minimize.dialog.RoomCloseTipDialog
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
import org.robolectric.android.controller.ActivityController
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.BackendState
import standin.CoupleApi
import com.lanlatix.weparty.module.couple.CoupleModule
import com.opensource.svgaplayer.WenextSvgaView
import standin.TestBackend
import com.google.gson.JsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.shadows.ShadowToast

/**
 * The room screen, opened once the room is entered (as the room route's interceptor opens it):
 * it shows the room's chat page with the room's card and mic seats (each seated user's avatar and
 * name, a free seat's number), a free one taken by a tap;
 * back asks before leaving (twice while seated), and leaving takes the user out of the room and
 * closes the screen; minimised, the room stays joined and opens again. The screen opens from the
 * home page's hot list and from a room deeplink at the start. In a room of invited mode a guest's
 * tap on a seat applies for it (leaving then asks and takes it back), and the owner accepts from the
 * applications' list; a family member who enters stays in his family; a room invite's seat is taken as the room opens; the owner mutes
 * a seat from its user's card, and unlocks a locked seat from it. A guest the owner kicks out sees
 * the screen close. A video room's owner puts a video of the list on its video page. The gift panel
 * sends to the seated host, whose seat shows his gift wish's mark until the gift completes it; a couple on neighbouring seats shows its level on both and the link between them;
 * a seated guest leaves his seat from his own card and mutes his own
 * microphone from the bottom bar; a leave completes after the screen is gone. A room of 16 people
 * shows its 15 seats, the twelfth taken by a guest's tap; the video list picks a video by its row.
 */
@RunWith(RobolectricTestRunner::class)
class RoomActivityTest {

    private val backend get() = TestBackend.backend
    private val rooms = ArrayList<BackendState.Room>()
    private val screens = ArrayList<ActivityController<RoomActivity>>()

    private companion object {
        const val LINK_PHONE = "918800000077"
    }

    @Test
    fun aGuestSeesTheSeatedUsersTakesAFreeSeatAndLeavesByBack() {
        val owner = backend.state.login("room-screen-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("room-screen-guest-${System.nanoTime()}")
        val screen = openRoomScreen(guest, room.roomId)
        val page = chatPage(screen)
        waitFor { page.requireView().findViewById<TextView>(R.id.room_name).text.toString() == room.name }

        // The owner shows on his seat with his name; a free seat shows its number.
        val ownerName = backend.state.profiles.getValue(owner.uid).name
        waitFor { seatName(page, MicIndex.OWNER) == ownerName }
        assertTrue(seat(page, MicIndex.OWNER).findViewById<View>(R.id.id_mic_seat_avatar_decor) is AvatarView)
        assertEquals("3", seatName(page, MicIndex.MIC_3))

        // The guest taps the free seat 3 and sits on it, under his name.
        seat(page, MicIndex.MIC_3).performClick()
        waitFor { seatName(page, MicIndex.MIC_3) == backend.state.profiles.getValue(guest.uid).name }
        assertEquals(guest.uid, room.seats[3])
        assertEquals(seat(page, MicIndex.MIC_3).findViewById<View>(R.id.id_mic_seat_avatar_decor), page.getSeatViewByUid(guest.uid))

        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        screen.supportFragmentManager.executePendingTransactions()
        val tip = screen.supportFragmentManager.fragments.filterIsInstance<RoomCloseTipDialog>().single()
        tip.requireView().findViewById<View>(R.id.btn_exit).performClick()
        // On a seat, leaving asks once more, since it gives the seat up.
        screen.supportFragmentManager.executePendingTransactions()
        val leaveTip = screen.supportFragmentManager.findFragmentByTag("RoomLeaveTipDialog")!!.requireView()
        val confirm = ArrayList<View>()
        leaveTip.findViewsWithText(confirm, "OK", View.FIND_VIEWS_WITH_TEXT)
        confirm.single().performClick()
        waitFor { roomService.channelHost.roomId == null }
        assertEquals(0L, room.seats[3])
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theGiftPanelOfARoomWithASeatedUserSendsToTheHostAndCompletesHisWish() {
        val owner = backend.state.login("room-screen-gift-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val wish = JsonObject().apply { add("giftIds", JsonArray().apply { add(1L) }); addProperty("roomId", room.roomId) }
        assertEquals(200, backend.http.giftWishes.answer(owner.uid, "activity/setGiftWish", "http://localhost/".toHttpUrl(), wish)!!.code)
        val guest = backend.state.login("room-screen-gift-guest-${System.nanoTime()}")
        val screen = openRoomScreen(guest, room.roomId)
        val page = chatPage(screen)
        waitFor { seatName(page, MicIndex.OWNER) == backend.state.profiles.getValue(owner.uid).name }
        val coins = backend.state.profiles.getValue(guest.uid).coins
        // The host's seat shows his wish's mark while the rose is wished.
        fun wishShown() = seat(page, MicIndex.OWNER).findViewById<View>(R.id.id_mic_seat_gift_wish_decor)?.isShown == true
        waitFor { wishShown() }
        // The app's gift-wish manager listens to the socket of the run's app that made it: it hears this app's too.
        App.instance.networkService.subscribe(BriroNixManager::class.java.getDeclaredField("briroNixUpdateListener")
            .apply { isAccessible = true }.get(briroNixManager) as EventListener<*>)

        // The bottom bar's gift opens the panel, whose receivers' row holds the owner on the host seat, chosen.
        page.requireView().findViewById<View>(R.id.iv_operate_gift).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        val panel = screen.supportFragmentManager.fragments.filterIsInstance<RoomGiftPanelFragment>().single().requireView()
        val receivers = panel.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { receivers.adapter?.itemCount == 1 }
        val gifts = panel.findViewById<RecyclerView>(R.id.rv_gifts)
        var rose: View? = null
        waitFor {
            gifts.measure(0, 0); gifts.layout(0, 0, 720, 1000)
            rose = (0 until gifts.childCount).map { gifts.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name).text == "rose" }
            rose != null
        }
        rose!!.performClick()
        panel.findViewById<View>(R.id.send_btn).performClick()
        waitFor { backend.state.profiles.getValue(owner.uid).diamonds == 10L }
        assertEquals(coins - 10, backend.state.profiles.getValue(guest.uid).coins)
        // The rose completes his wish: the room is told, and the mark goes.
        waitFor { !wishShown() }
    }

    @Test
    fun aCoupleOnNeighbouringSeatsPlaysItsLevelOnBothSeatsAndTheLinkBetweenThem() {
        val owner = backend.state.login("room-screen-cp-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val pair = List(2) { backend.state.login("room-screen-cp-$it-${System.nanoTime()}") }
        synchronized(backend.state) {
            backend.http.coupleApi.couples.add(CoupleApi.Couple(pair.map { it.uid }.toSet(), level = 3))
            pair.forEachIndexed { index, user -> backend.state.join(user.uid, room.roomId); room.seats[index + 1] = user.uid; room.micVersion++ }
        }
        val page = chatPage(openRoomScreen(backend.state.login("room-screen-cp-guest-${System.nanoTime()}"), room.roomId))
        waitFor { seatName(page, MicIndex.MIC_2) == backend.state.profiles.getValue(pair[1].uid).name }

        // Seats 1 and 2 neighbour each other: each seat plays the couple's level animation over its avatar, and the link's is between them; no text shows its url.
        val seats = (page.childFragmentManager.findFragmentById(R.id.id_room_mic_seat) as MicSeatFragment).seatsTemplate!!.requireView() as ViewGroup
        fun shown(view: View): List<View> = listOf(view).filter { it is WenextSvgaView && it.isShown } + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
        waitFor { shown(seats).count { it.id == R.id.id_mic_seat_intimacy_effect_decor } == 2 && shown(seats).count { it.parent === seats } == 1 }
        assertEquals(0, ArrayList<View>().also { seats.findViewsWithText(it, CoupleModule.getIntimacyLevelName(3)!!, View.FIND_VIEWS_WITH_TEXT) }.size)
    }

    @Test
    fun aRoomOfTheHotListOpensOnATap() {
        // the hot list shows the rooms with most members first: the run's earlier rooms are emptied
        TestBackend.closeAllRooms()
        val owner = backend.state.login("room-screen-hot-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("room-screen-hot-guest-${System.nanoTime()}")
        signInAndConnect(guest)
        // Kept as the app keeps a login: the home page refreshes the token as it starts.
        AppPref.refreshToken = guest.refreshToken
        AppPref.needRegister = false
        // The home page of the app's start: its first tab is the room list, whose first page is the hot list.
        val start = Robolectric.buildActivity(MainActivity::class.java, Intent(App.instance, MainActivity::class.java)).setup()
        val home = start.get()
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        var hot: CountryRoomListFragment? = null
        waitFor(clock = true) { fragments(home.supportFragmentManager).filterIsInstance<CountryRoomListFragment>().firstOrNull()?.also { hot = it }?.view != null }
        val list = hot!!.requireView().findViewById<RecyclerView>(R.id.rv_room_list)
        fun rows() = (list.adapter as MultiTypeListAdapter<*>?)?.currentList.orEmpty()
        // The pull-to-refresh starts its first refresh a moment after the page shows.
        waitFor(clock = true) { rows().any { (it as? RoomListItemData)?.roomInfo?.roomId == room.roomId } }

        val position = rows().indexOfFirst { (it as? RoomListItemData)?.roomInfo?.roomId == room.roomId }
        val row = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(position))
        list.adapter!!.bindViewHolder(row, position)
        row.itemView.performClick()
        val screen = startedRoomScreen(home)
        waitFor { chatPage(screen).view?.findViewById<TextView>(R.id.room_name)?.text?.toString() == room.name }
        assertEquals(room.roomId, roomService.channelHost.roomId)
        start.pause().stop().destroy()
    }

    @Test
    fun aRoomDeeplinkOpensTheRoomFromTheStart() {
        val owner = backend.state.login("room-screen-link-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        // A registered user, logged in by phone as the app does.
        TestBackend.pointAppAtIt()
        runBlocking {
            loginManager().phoneVerifyCode(LINK_PHONE, GetVerifyCodeReason.REGISTER)
            loginManager().phoneVerifyCodeRegister(LINK_PHONE, backend.http.account.sentCodes.getValue(LINK_PHONE), "")
        }
        backend.state.profiles.getValue(loginManager().getUid()).gender = Gender.MALE.gender
        AppPref.needRegister = false
        TestBackend.pointAppAtIt()
        val intent = Intent(App.instance, MainActivity::class.java)
            .putExtra(deeplinkRouterManager().deeplinkKey(), "/room?room_id=${room.roomId}")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val screen = startedRoomScreen(main)
        waitFor { seatName(chatPage(screen), MicIndex.OWNER) == backend.state.profiles.getValue(owner.uid).name }
        assertEquals(room.roomId, roomService.channelHost.roomId)
    }

    @Test
    fun aGuestAppliesForASeatOfAnInvitedRoomAndTheOwnerSeatsHim() {
        val owner = backend.state.login("room-screen-apply-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        // The owner has set the room to let only the invited on mic.
        val invited = JsonObject().apply {
            addProperty("roomId", room.roomId)
            add("configInfo", JsonObject().apply { addProperty("configType", GlobalConfigType.GLOBAL_ROOM_ON_MIC_MODE.value); addProperty("configValue", "0") })
        }
        assertEquals(200, backend.http.rooms.answer(owner.uid, "room/setRoomConfig", "http://localhost/api/room/setRoomConfig".toHttpUrl(), invited)!!.code)
        val guest = backend.state.login("room-screen-apply-guest-${System.nanoTime()}")
        val screen = openRoomScreen(guest, room.roomId)
        val page = chatPage(screen)
        // The guest's room knows the mode from the room's configs, loaded as he entered: the bar offers the application.
        waitFor { page.requireView().findViewById<View>(R.id.iv_operate_apply_on_mic).visibility == View.VISIBLE }

        // A free seat is not taken in a room of invited mode: the tap applies for one.
        seat(page, MicIndex.MIC_2).performClick()
        waitFor { backend.http.members.applications[room.roomId].orEmpty().values.any { it.uid == guest.uid } }
        assertEquals(0L, room.seats[2])
        // his app has the answer before the owner acts (a seat given first would be taken for the application's end)
        waitFor { roomService.micController.getApplyOnMicStatus() == ApplyOnMicStatus.APPLYING }

        // The owner accepts the application and seats him.
        val id = backend.http.members.applications.getValue(room.roomId).values.single { it.uid == guest.uid }.id
        val approve = JsonObject().apply {
            addProperty("roomId", room.roomId)
            addProperty("approveResult", 1)
            add("approveIds", JsonArray().apply { add(id) })
        }
        assertEquals(200, backend.http.members.answer(owner.uid, "room/member/batchApprove", "http://localhost/api/room/member/batchApprove".toHttpUrl(), approve)!!.code)
        val seatHim = JsonObject().apply {
            addProperty("roomId", room.roomId); addProperty("operation", MicOperate.MIC_INVITE.op)
            addProperty("micSeat", 1); addProperty("micUid", guest.uid)
        }
        assertEquals(200, backend.socket.handle(owner.uid, "MIC_REQUEST", seatHim).code)
        waitFor { seatName(page, MicIndex.MIC_1) == backend.state.profiles.getValue(guest.uid).name }
        waitFor { roomService.micController.getApplyOnMicStatus() == ApplyOnMicStatus.NONE }
    }

    @Test
    fun aGuestLeavingWhileHisApplicationWaitsIsAskedAndTakesItBack() {
        val owner = backend.state.login("room-screen-withdraw-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        room.configs[GlobalConfigType.GLOBAL_ROOM_ON_MIC_MODE.value] = "0"
        val guest = backend.state.login("room-screen-withdraw-guest-${System.nanoTime()}")
        val screen = openRoomScreen(guest, room.roomId)
        seat(chatPage(screen), MicIndex.MIC_3).performClick()
        waitFor { roomService.micController.getApplyOnMicStatus() == ApplyOnMicStatus.APPLYING }

        chatPage(screen).requireView().findViewById<View>(R.id.exit_btn).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        screen.supportFragmentManager.fragments.filterIsInstance<RoomCloseTipDialog>().single()
            .requireView().findViewById<View>(R.id.btn_exit).performClick()
        // Leaving asks first, since it takes the application back.
        val page = chatPage(screen)
        page.childFragmentManager.executePendingTransactions()
        val confirm = ArrayList<View>()
        page.childFragmentManager.fragments.single { it is CommonDialog }.requireView()
            .findViewsWithText(confirm, "OK", View.FIND_VIEWS_WITH_TEXT)
        confirm.single().performClick()
        waitFor { roomService.channelHost.roomId == null }
        waitFor { backend.http.members.applications[room.roomId].orEmpty().isEmpty() }
    }

    @Test
    fun anInviteToASeatSeatsTheGuestAsTheRoomOpens() {
        val owner = backend.state.login("room-screen-invite-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("room-screen-invite-guest-${System.nanoTime()}")
        // The invite's seat comes as a link's text, as the route's extras carry it.
        val screen = openRoomScreen(guest, room.roomId, Intent().putExtra("extra_invite_on_mic_index", "5"))
        waitFor { room.seats[5] == guest.uid }
        waitFor { seatName(chatPage(screen), MicIndex.MIC_5) == backend.state.profiles.getValue(guest.uid).name }
    }

    @Test
    fun theOwnerAcceptsASeatApplicationFromTheList() {
        val owner = backend.state.login("room-screen-accept-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("room-screen-accept-guest-${System.nanoTime()}")
        backend.state.join(guest.uid, room.roomId)
        val screen = openRoomScreen(owner, room.roomId)
        // The owner lets only the invited on mic; a guest applies.
        TestBackend.await(ViewModelProvider(screen, RoomAttrViewModelFactory())[RoomAttrViewModel::class.java]
            .updateRoomConfig(GlobalConfigType.GLOBAL_ROOM_ON_MIC_MODE.value, "0"))
        assertEquals(200, backend.http.members.answer(guest.uid, "room/member/apply", "http://localhost/api/room/member/apply?roomId=${room.roomId}".toHttpUrl(), JsonObject())!!.code)

        val apply = chatPage(screen).requireView().findViewById<View>(R.id.iv_operate_apply_on_mic)
        waitFor { apply.visibility == View.VISIBLE }
        apply.performClick()
        screen.supportFragmentManager.executePendingTransactions()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<OnMicAndMessageDialog>().single()
        val list = dialog.childFragmentManager.fragments.filterIsInstance<OnMicApplicationFragment>()
        waitFor { list.isNotEmpty() || dialog.childFragmentManager.fragments.any { it is OnMicApplicationFragment } }
        val applications = dialog.childFragmentManager.fragments.filterIsInstance<OnMicApplicationFragment>().single()
        val rows = applications.requireView().findViewById<RecyclerView>(R.id.rv_on_mic_apply)
        waitFor { rows.adapter!!.itemCount == 1 }
        val row = rows.adapter!!.createViewHolder(rows, rows.adapter!!.getItemViewType(0)).also { rows.adapter!!.bindViewHolder(it, 0) }
        assertEquals(backend.state.profiles.getValue(guest.uid).name, row.itemView.findViewById<TextView>(R.id.name_tv).text.toString())
        row.itemView.findViewById<View>(R.id.apply_btn).performClick()
        waitFor { room.seats[1] == guest.uid }
        assertTrue(backend.http.members.applications[room.roomId].orEmpty().isEmpty())
    }

    @Test
    fun theOwnerMutesASeatFromItsCard() {
        val owner = backend.state.login("room-screen-mute-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("room-screen-mute-guest-${System.nanoTime()}")
        backend.state.join(guest.uid, room.roomId)
        assertEquals(200, backend.state.micOperate(guest.uid, room.roomId, BackendState.MIC_UP, 4))
        val screen = openRoomScreen(owner, room.roomId)
        val page = chatPage(screen)
        waitFor { seatName(page, MicIndex.MIC_4) == backend.state.profiles.getValue(guest.uid).name }

        // The guest's seat opens his card, whose mute button mutes the seat; the seat shows it.
        seat(page, MicIndex.MIC_4).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        val card = screen.supportFragmentManager.fragments.filterIsInstance<RoomMemberInfoFragment>().single().requireView()
        waitFor { card.findViewById<View>(R.id.mic_operate_layout).visibility == View.VISIBLE }
        card.findViewById<View>(R.id.mute_button).performClick()
        waitFor { 4 in room.mutedSeats }
        waitFor { seat(page, MicIndex.MIC_4).findViewById<View>(R.id.id_mic_seat_mute_decor)?.visibility == View.VISIBLE }
    }

    @Test
    fun aRoomOfSixteenPeopleShowsFifteenSeatsAndAGuestTakesTheTwelfth() {
        val owner = backend.state.login("room-screen-16-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        // The owner set the room to 16 people (the 15 seats' layout) from its settings.
        val layout = JsonObject().apply {
            addProperty("roomId", room.roomId); addProperty("micMode", RoomMicMode.ROOM_MIC_15_LAYOUT.modeId); addProperty("type", "layout")
        }
        assertEquals(200, backend.http.rooms.answer(owner.uid, "room/setMicMode", "http://localhost/api/room/setMicMode".toHttpUrl(), layout)!!.code)
        val guest = backend.state.login("room-screen-16-guest-${System.nanoTime()}")
        val page = chatPage(openRoomScreen(guest, room.roomId))
        val seats = page.childFragmentManager.findFragmentById(R.id.id_room_mic_seat) as MicSeatFragment
        waitFor { seats.seatsTemplate is Columns5SeatsTemplate }
        assertEquals("15", seatName(page, MicIndex.MIC_15))

        seat(page, MicIndex.MIC_12).performClick()
        waitFor { seatName(page, MicIndex.MIC_12) == backend.state.profiles.getValue(guest.uid).name }
        assertEquals(guest.uid, room.seats[MicIndex.MIC_12.index])
    }

    @Test
    fun theOwnerUnlocksALockedSeatFromIt() {
        val owner = backend.state.login("room-screen-unlock-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        assertEquals(200, backend.state.micOperate(owner.uid, room.roomId, BackendState.MIC_LOCK, 6))
        val screen = openRoomScreen(owner, room.roomId)
        waitFor { roomService.micController.getMicSeatInfo(MicIndex.MIC_6).isLock }

        // A tap on the locked seat asks to unlock it; OK unlocks it.
        seat(chatPage(screen), MicIndex.MIC_6).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        val confirm = ArrayList<View>()
        screen.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().requireView()
            .findViewsWithText(confirm, "OK", View.FIND_VIEWS_WITH_TEXT)
        confirm.single().performClick()
        waitFor { 6 !in room.lockedSeats }
        waitFor { !roomService.micController.getMicSeatInfo(MicIndex.MIC_6).isLock }
    }

    @Test
    fun aGuestLeavesHisSeatFromHisOwnCard() {
        val owner = backend.state.login("room-screen-off-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("room-screen-off-guest-${System.nanoTime()}")
        backend.state.join(guest.uid, room.roomId)
        assertEquals(200, backend.state.micOperate(guest.uid, room.roomId, BackendState.MIC_UP, 2))
        val screen = openRoomScreen(guest, room.roomId)
        val page = chatPage(screen)
        waitFor { seatName(page, MicIndex.MIC_2) == backend.state.profiles.getValue(guest.uid).name }

        // His own seat opens his card; its "Mic off" takes him off the seat, and the card closes.
        seat(page, MicIndex.MIC_2).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        val card = screen.supportFragmentManager.fragments.filterIsInstance<RoomMemberInfoFragment>().single()
        val off = card.requireView().findViewById<View>(R.id.mic_off_btn)
        waitFor { off.visibility == View.VISIBLE }
        off.performClick()
        waitFor { seatName(page, MicIndex.MIC_2) == "2" }
        assertEquals(0L, room.seats[2])
        waitFor { !card.isAdded }
    }

    @Test
    fun aSeatedGuestMutesAndUnmutesHisOwnMicrophone() {
        val owner = backend.state.login("room-screen-mic-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("room-screen-mic-guest-${System.nanoTime()}")
        backend.state.join(guest.uid, room.roomId)
        assertEquals(200, backend.state.micOperate(guest.uid, room.roomId, BackendState.MIC_UP, 5))
        val screen = openRoomScreen(guest, room.roomId)
        val page = chatPage(screen)
        val mic = page.requireView().findViewById<View>(R.id.iv_operate_mic)
        waitFor { mic.visibility == View.VISIBLE }

        // The bottom bar's microphone mutes his voice in the channel and marks his seat muted; again, it unmutes.
        val muteMark = { seat(page, MicIndex.MIC_5).findViewById<View>(R.id.id_mic_seat_mute_decor)?.visibility == View.VISIBLE }
        mic.performClick()
        // The stand-in pushes the seats before it answers, so the mark may show before the channel is muted.
        waitFor { muteMark() && roomService.mediaRoomListener.isMicMuted() }
        assertTrue(5 in room.mutedSeats)
        mic.performClick()
        waitFor { !muteMark() && !roomService.mediaRoomListener.isMicMuted() }
        assertEquals(guest.uid, room.seats[5])
    }

    @Test
    fun aLeaveCompletesOnceTheScreenIsGone() {
        val owner = backend.state.login("room-screen-leave-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("room-screen-leave-guest-${System.nanoTime()}")
        val screen = openRoomScreen(guest, room.roomId)

        chatPage(screen).requireView().findViewById<View>(R.id.exit_btn).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        screen.supportFragmentManager.fragments.filterIsInstance<RoomCloseTipDialog>().single()
            .requireView().findViewById<View>(R.id.btn_exit).performClick()
        // The finished screen is destroyed, as the system does, while the leave is under way.
        assertTrue(screen.isFinishing)
        screens.last().pause().stop().destroy()
        waitFor { roomService.channelHost.roomState == RoomState.ROOM_LEAVE }
        assertEquals(null, roomService.channelHost.roomId)
        assertTrue(guest.uid !in room.members)
    }

    @Test
    fun aFamilyMemberEntersARoomAndIsStillAMember() {
        val owner = backend.state.login("room-screen-family-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val member = backend.state.login("room-screen-family-member-${System.nanoTime()}")
        val family = backend.state.createFamily(owner.uid, "Roses ${owner.uid}", "")!!
        backend.state.joinLeaveFamily(member.uid, family.familyId, true)
        val page = chatPage(openRoomScreen(member, room.roomId))
        // The room's messages observe the family's leave event as they show.
        waitFor { page.childFragmentManager.findFragmentById(R.id.id_room_chat_message)?.view != null }
        waitFor { seatName(page, MicIndex.OWNER) == backend.state.profiles.getValue(owner.uid).name }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertTrue(member.uid in family.members)
        assertEquals(family.familyId, backend.state.profiles.getValue(member.uid).familyId)
    }

    @Test
    fun aMinimisedRoomStaysJoinedAndOpensAgainFromItsFloatingBar() {
        val owner = backend.state.login("room-screen-minimise-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val screen = openRoomScreen(backend.state.login("room-screen-minimise-guest-${System.nanoTime()}"), room.roomId)

        chatPage(screen).requireView().findViewById<View>(R.id.exit_btn).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        val tip = screen.supportFragmentManager.fragments.filterIsInstance<RoomCloseTipDialog>().single()
        tip.requireView().findViewById<View>(R.id.btn_minimize).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(room.roomId, roomService.channelHost.roomId)

        val away = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        waitFor { floatingRoom()?.visibility == View.VISIBLE }
        floatingRoom()!!.performClick()
        val again = startedRoomScreen(away)
        waitFor { chatPage(again).view?.findViewById<TextView>(R.id.room_name)?.text?.toString() == room.name }
    }

    @Test
    fun aKickedGuestsRoomScreenCloses() {
        val owner = backend.state.login("room-screen-kick-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        val guest = backend.state.login("room-screen-kick-guest-${System.nanoTime()}")
        val screen = openRoomScreen(guest, room.roomId)

        val kick = JsonObject().apply { addProperty("roomId", room.roomId); addProperty("kickUid", guest.uid) }
        assertEquals(200, backend.http.rooms.answer(owner.uid, "room/kickOut", "http://localhost/api/room/kickOut".toHttpUrl(), kick)!!.code)
        waitFor { screen.isFinishing }
        assertEquals(null, roomService.channelHost.roomId)
        assertEquals(screen.getString(R.string.room_leave), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aVideoRoomsOwnerPutsAVideoOfTheListOnTheRoomsVideoPage() {
        val owner = backend.state.login("room-screen-video-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!.also { rooms += it }
        room.micModes["mode"] = RoomMicMode.ROOM_MIC_VIDEO_ROOM.modeId
        val screen = openRoomScreen(owner, room.roomId)
        val seats = chatPage(screen).childFragmentManager.findFragmentById(R.id.id_room_mic_seat) as MicSeatFragment
        waitFor { seats.seatsTemplate is VideoRoomSeatsTemplate }

        // The video room's seats sit under the video page that the youtube service gives; the owner's
        // select opens the backend's video list, and the one he picks is the room's video.
        val video = seats.seatsTemplate!!.childFragmentManager.findFragmentById(R.id.video_container) as YoutubeFragment
        video.requireView().findViewById<View>(R.id.select_video_cl).performClick()
        waitFor { video.childFragmentManager.findFragmentByTag("youtube_video_list")?.view != null }
        val list = video.childFragmentManager.findFragmentByTag("youtube_video_list")!!.requireView() as ViewGroup
        // Each row shows its video's title; a tap on the row picks it.
        val first = backend.http.youtube.videos.first().videoId
        val row = (1 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .single { (it.getChildAt(0) as TextView).text.toString() == backend.http.youtube.videos.first().title }
        row.performClick()
        val youtube = ViewModelProvider(screen)[YoutubeViewModel::class.java]
        assertEquals(first, youtube.videoInfo.value?.videoData?.videoId)

        // Once the YouTube player's page is ready, the page's player plays that video.
        val player = video.requireView().findViewById<ViewGroup>(R.id.player_container).getChildAt(0) as YouTubePlayerWebView
        (player.getJSBridge() as YoutubeBridge).onReady()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(first, video.requireView().findViewById<YoutubePlayControlsView>(R.id.player_controls).videoInfo?.videoData?.videoId)
    }

    private fun chatPage(screen: RoomActivity) = screen.supportFragmentManager.findFragmentByTag("room_fragment")!!
        .childFragmentManager.findFragmentByTag("chat") as ChatRoomPageFragment

    private fun seat(page: ChatRoomPageFragment, index: MicIndex): View =
        (page.childFragmentManager.findFragmentById(R.id.id_room_mic_seat) as MicSeatFragment).seatsTemplate!!.getSeatView(index)!!

    private fun seatName(page: ChatRoomPageFragment, index: MicIndex) =
        seat(page, index).findViewById<TextView>(R.id.id_mic_seat_name_decor)?.text?.toString()

    private fun signInAndConnect(user: BackendState.Account) {
        // A socket still open for an earlier test's user is closed first.
        TestBackend.connect(user)
        shadowOf(App.instance).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
    }

    /** The room screen that [from] (or the app) starts once the room is entered, as the system starts it. */
    private fun startedRoomScreen(from: Activity): RoomActivity {
        var started: Intent? = null
        waitFor(clock = true) {
            started = shadowOf(from).nextStartedActivity ?: shadowOf(App.instance).nextStartedActivity
            started?.component?.className == RoomActivity::class.java.name
        }
        return Robolectric.buildActivity(RoomActivity::class.java, started).setup().get()
    }

    private fun floatingRoom(): MinimizedRoomFloatView? = WindowManagerGlobal.getInstance().viewRootNames
        .mapNotNull { WindowManagerGlobal.getInstance().getRootView(it) as? MinimizedRoomFloatView }.firstOrNull()

    /** Signs [user] in, enters the room over the socket and opens the room screen on it. */
    private fun openRoomScreen(user: BackendState.Account, roomId: Long, intent: Intent? = null): RoomActivity {
        signInAndConnect(user)
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        val screen = Robolectric.buildActivity(RoomActivity::class.java, intent).setup().also { screens += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Leaves the room, and empties the test's rooms so that they leave the room lists. */
    @After
    fun leave() {
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        rooms.forEach { room -> room.members.toList().forEach { backend.state.leave(it, room.roomId) } }
    }

    /** Runs the main looper (with its clock, [clock]) until [condition] holds, 30 s at most. */
    private fun waitFor(clock: Boolean = false, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
