package com.lanlatix.weparty.room.chatroom.page.chat

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanlatix.frame.dot.DotState
import com.lanlatix.frame.dot.DotView
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.room.attr.info.manager.RoomMicMemberManager
import com.lanlatix.weparty.room.attr.info.manager.roomMicMemberManager
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.member.dot.micMemberApplyDot
import com.lanlatix.weparty.module.zalrirel.ZalriRelModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.RoomActivity
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.roomtask.taskmonitor.monitor.NewUserInMicMonitor
import com.lanlatix.weparty.room.roomtask.taskmonitor.monitor.newUserInMicMonitor
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.translate.dialog.RoomChangeTranslateSwitchDialog
import com.lanlatix.weparty.room.zalrirel.UserReqHelpFloatView
import com.lanlatix.weparty.share.ui.BottomShareDialog
import com.lanlatix.weparty.superadmin.userpenalty.UserPenaltyActivity
import com.lanlatix.weparty.zalrirel.manager.ZalriRelManager
import com.lanlatix.weparty.zalrirel.viewmodel.HelpNotifyViewModel
import com.opensource.svgaplayer.WenextSvgaView
import com.opensource.svgaplayer.control.SVGAManager
import com.opensource.svgaplayer.executor.Executors
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.BackendState
import standin.TestBackend

/**
 * The comps that the chat room page creates, through the room screen as the app opens it: a
 * member's help request shows its window to the room's owner, whose "Handle" opens the penalty
 * screen for the reported user; the room card in the top bar shows the room and follows its owner,
 * and in a member mode room its Join applies and goes once the owner approves; its online count
 * follows users entering and leaving, and its dot lights for the owner when a user applies;
 * the owner's page reports new users kept on the mics for the owner's room task; the share button
 * opens the share panel with a link to the room; the translate entrance among the side entries
 * opens the translate switches, and the voice switch changes the user's translate setting; an
 * animated room theme plays over one picture and falls silent when the user turns the sound off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class RoomPageCompsTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aMembersHelpRequestShowsItsWindowToTheOwner() {
        val owner = backend.state.login("help-window-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("help-window-guest-${System.nanoTime()}")
        val rude = backend.state.login("help-window-rude-${System.nanoTime()}")
        backend.state.join(guest.uid, room.roomId)
        backend.state.join(rude.uid, room.roomId)
        val screen = openRoomScreen(owner, room.roomId)
        // The help requests as a manager of this test's app hands them on: the app's own one
        // listens to the socket of the run's first app that made it.
        ZalriRelManager().addListener(ZalriRelModule.createZalriRelModel(chatPage(screen)) as HelpNotifyViewModel)

        val report = JsonObject().apply {
            addProperty("beReportUid", rude.uid); addProperty("reportType", 3); addProperty("type", 3); addProperty("isHelpUser", 1)
        }
        assertEquals(200, backend.http.userReports.answer(guest.uid, "report/reportUserOrRoom", "http://localhost/api/report".toHttpUrl(), report)!!.code)
        val window = waitForValue { WindowManagerGlobal.getInstance().viewRootNames.firstNotNullOfOrNull { WindowManagerGlobal.getInstance().getRootView(it) as? UserReqHelpFloatView } }
        val name = { uid: Long -> backend.state.profiles.getValue(uid).name }
        assertEquals("${name(guest.uid)} asks for help against ${name(rude.uid)}", window.findViewById<TextView>(R.id.tv_who_need_help).text.toString())

        window.findViewById<View>(R.id.btn_req_help_action).performClick()
        val penalty = shadowOf(screen).nextStartedActivity ?: shadowOf(App.instance).nextStartedActivity
        assertEquals(UserPenaltyActivity::class.java.name, penalty.component?.className)
        assertEquals(rude.uid, penalty.getLongExtra("extra_uid", 0))
        waitFor { !window.isAttachedToWindow }
    }

    @Test
    fun theRoomCardShowsTheRoomAndFollowsItsOwner() {
        val owner = backend.state.login("room-card-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("room-card-guest-${System.nanoTime()}")
        backend.state.follow(guest.uid, owner.uid, false)
        backend.http.members.applications[room.roomId]?.values?.removeIf { it.uid == guest.uid }
        val card = chatPage(openRoomScreen(guest, room.roomId)).requireView().findViewById<View>(R.id.id_room_top_bar_info)
        assertEquals(room.name, card.findViewById<TextView>(R.id.room_name).text.toString())
        assertEquals("ID: ${room.roomId}", card.findViewById<TextView>(R.id.room_id).text.toString())

        // A guest who does not follow the owner is offered the follow; once he follows, the
        // room's membership.
        val follow = card.findViewById<ImageView>(R.id.follow_btn)
        waitFor { follow.visibility == View.VISIBLE }
        assertEquals(com.lanlatix.weparty.R.drawable.follow_followed_circle_orange_28_ic, shadowOf(follow.drawable).createdFromResId)
        follow.performClick()
        waitFor { shadowOf(follow.drawable).createdFromResId == com.lanlatix.weparty.R.drawable.member_mic_circle_orange_28_ic }
        assertTrue(backend.state.isFollowing(guest.uid, owner.uid))
        // "Join" applies for this room's membership; with the room's member mode off, the button
        // goes at once.
        follow.performClick()
        waitFor { backend.http.members.applications[room.roomId]?.values?.any { it.uid == guest.uid } == true }
        waitFor { follow.visibility == View.GONE }
    }

    @Test
    fun inAMemberModeRoomTheCardsJoinAppliesAndGoesOnceTheOwnerApproves() {
        val owner = backend.state.login("member-mode-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        synchronized(backend.state) { room.configs[GlobalConfigType.GLOBAL_ROOM_MEMBER_MODE.value] = "1" }
        val guest = backend.state.login("member-mode-guest-${System.nanoTime()}")
        backend.state.follow(guest.uid, owner.uid, true)
        val card = chatPage(openRoomScreen(guest, room.roomId)).requireView().findViewById<View>(R.id.id_room_top_bar_info)
        val join = card.findViewById<ImageView>(R.id.follow_btn)
        waitFor { join.visibility == View.VISIBLE && shadowOf(join.drawable).createdFromResId == com.lanlatix.weparty.R.drawable.member_mic_circle_orange_28_ic }
        // The app's membership manager listens to the socket of the run's app that made it: it hears this app's too.
        App.instance.networkService.subscribe(RoomMicMemberManager::class.java.getDeclaredField("roomMemberApplyResultNotify")
            .apply { isAccessible = true }.get(roomMicMemberManager) as EventListener<*>)

        // The room's configs, loaded as it was entered, say it is in member mode: the Join applies and waits.
        waitFor { roomService.attrController.isRoomTagEnabled(GlobalConfigType.GLOBAL_ROOM_MEMBER_MODE.value, false) }
        join.performClick()
        val application = waitForValue { backend.http.members.applications[room.roomId]?.values?.firstOrNull { it.uid == guest.uid } }
        waitFor { shadowOf(join.drawable).createdFromResId == com.lanlatix.weparty.R.drawable.member_mic_in_apply_ic }
        assertEquals(View.VISIBLE, join.visibility)
        backend.http.members.answer(owner.uid, "room/member/batchApprove", "http://127.0.0.1/".toHttpUrl(), JsonObject().apply {
            addProperty("roomId", room.roomId); addProperty("approveResult", 1)
            add("approveIds", JsonArray().apply { add(application.id) })
        })
        waitFor { join.visibility == View.GONE }
    }

    @Test
    fun theRoomCardsOnlineCountFollowsUsersEnteringAndLeaving() {
        val owner = backend.state.login("online-count-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("online-count-guest-${System.nanoTime()}")
        val count = chatPage(openRoomScreen(guest, room.roomId)).requireView().findViewById<TextView>(R.id.room_member_num)
        waitFor { count.text.toString() == "2" }

        val other = backend.state.login("online-count-other-${System.nanoTime()}")
        val roomId = JsonObject().apply { addProperty("roomId", room.roomId) }
        assertEquals(200, backend.socket.handle(other.uid, "JOINROOM", roomId).code)
        waitFor { count.text.toString() == "3" }
        assertEquals(200, backend.socket.handle(other.uid, "LEAVEROOM", roomId).code)
        waitFor { count.text.toString() == "2" }
    }

    @Test
    fun anApplicationToTheRoomLightsTheOwnersDotOnTheRoomCard() {
        val owner = backend.state.login("apply-dot-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        // The owner's dot starts out dark, as his empty list of applications leaves it.
        micMemberApplyDot.show(DotState(false))
        val dot = chatPage(openRoomScreen(owner, room.roomId)).requireView().findViewById<DotView>(R.id.dot_view)
        // The app's membership manager listens to the socket of the run's app that made it: it hears this app's too.
        App.instance.networkService.subscribe(RoomMicMemberManager::class.java.getDeclaredField("memberApplyNotify")
            .apply { isAccessible = true }.get(roomMicMemberManager) as EventListener<*>)
        waitFor { dot.visibility == View.GONE }

        val guest = backend.state.login("apply-dot-guest-${System.nanoTime()}")
        val apply = backend.http.members.answer(guest.uid, "room/member/apply", "http://localhost/api/room/member/apply?roomId=${room.roomId}".toHttpUrl(), JsonObject())
        assertEquals(200, apply!!.code)
        waitFor { dot.visibility == View.VISIBLE }
    }

    @Test
    fun theOwnersPageReportsNewUsersKeptOnTheMics() {
        val owner = backend.state.login("mic-monitor-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        (1..3).forEach { seat ->
            val user = backend.state.login("mic-monitor-new-$seat")
            backend.state.join(user.uid, room.roomId)
            if (room.seats[seat] != user.uid) assertEquals(200, backend.state.micOperate(user.uid, room.roomId, BackendState.MIC_UP, seat))
        }
        openRoomScreen(owner, room.roomId)
        val monitor = newUserInMicMonitor as NewUserInMicMonitor
        waitFor { monitor.hasEnoughNewUsers() }
        // The next change of the seats starts the minute's check.
        synchronized(backend.state) { room.micVersion++ }
        backend.socket.pushMic(room.roomId)
        waitFor { monitor.isMonitorRunning() }

        // The check the monitor runs each minute: a minute of new users on the room's mics.
        val reported = backend.http.tasks.newUserInMic[owner.uid].orEmpty().size
        monitor.doAction()
        waitFor { backend.http.tasks.newUserInMic[owner.uid].orEmpty().size == reported + 1 }
        assertEquals(60, backend.http.tasks.newUserInMic.getValue(owner.uid).last())
    }

    @Test
    fun theOwnersPageStartsTheMinutesCheckWithNewUsersAlreadyOnTheMics() {
        val owner = backend.state.login("mic-monitor-start-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        (1..3).forEach { seat ->
            val user = backend.state.login("mic-monitor-start-new-$seat")
            backend.state.join(user.uid, room.roomId)
            if (room.seats[seat] != user.uid) assertEquals(200, backend.state.micOperate(user.uid, room.roomId, BackendState.MIC_UP, seat))
        }
        openRoomScreen(owner, room.roomId)
        waitFor { (newUserInMicMonitor as NewUserInMicMonitor).isMonitorRunning() }
    }

    @Test
    fun theShareButtonOpensTheSharePanelWithALinkToTheRoom() {
        val owner = backend.state.login("share-comp-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val page = chatPage(openRoomScreen(owner, room.roomId))

        page.requireView().findViewById<View>(R.id.share_btn).performClick()
        val panel = waitForValue { page.childFragmentManager.fragments.filterIsInstance<BottomShareDialog>().firstOrNull() }
        val link = panel.requireArguments().getString("extra_share_link").orEmpty()
        assertTrue(link, "extra_invite_room_id_code%3D${room.roomId}" in link)
    }

    @Test
    fun theTranslateSwitchesChangeTheUsersVoiceTranslation() {
        val owner = backend.state.login("translate-comp-owner-${System.nanoTime()}")
        val type = GlobalConfigType.GLOBAL_AUTO_TRANSLATE_SWITCH
        backend.http.operation.globalConfigs[type.value] = listOf("1")
        TestBackend.signIn(owner)
        TestBackend.await(getGlobalConfigManager().observeConfigList(true, type))
        val room = backend.state.join(owner.uid, owner.uid)!!
        val page = chatPage(openRoomScreen(owner, room.roomId))

        page.requireView().findViewById<View>(R.id.id_chat_room_translate_setting_view).performClick()
        val dialog = waitForValue { page.childFragmentManager.fragments.filterIsInstance<RoomChangeTranslateSwitchDialog>().firstOrNull() }
        val switches = dialog.requireView().findViewById<RecyclerView>(R.id.rv_switch)
        val voice = waitForValue {
            switches.measure(0, 0); switches.layout(0, 0, 720, 400)
            switches.getChildAt(0)?.findViewById<View>(R.id.btn_switch)
        }
        voice.performClick()
        waitFor { backend.http.profileApi.userConfigs[owner.uid]?.get(DecorType.VOICE_TRANSLATE.value) == "1" }
        backend.http.operation.globalConfigs.remove(type.value)
    }

    @Test
    fun anAnimatedRoomThemePlaysOverOnePictureAndFallsSilentWhenTheSoundIsTurnedOff() {
        val owner = backend.state.login("animated-theme-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        room.themeDynamicResource = "/assets/theme/stars.svga"
        // The animation's file stays loading, so it neither plays nor fails meanwhile.
        val svgaConfig = SVGAManager.getConfig()
        val loading = Executor { }
        SVGAManager.init(App.instance, svgaConfig.copy(executorsSupplier = object : Executors {
            override fun ioExecutor() = loading
            override fun decodeExecutor() = loading
            override fun backgroundExecutor() = loading
        }))
        roomService.deviceController.setMicMuted(false)
        try {
            val background = chatPage(openRoomScreen(owner, room.roomId)).requireView().findViewById<FrameLayout>(R.id.id_room_theme)
            val animation = waitForValue { (0 until background.childCount).map { background.getChildAt(it) }.filterIsInstance<WenextSvgaView>().firstOrNull() }
            assertEquals(2, background.childCount)
            assertEquals(1f, animation.volume, 0f)
            roomService.deviceController.setMicMuted(true)
            waitFor { animation.volume == 0f }
        } finally {
            roomService.deviceController.setMicMuted(false)
            SVGAManager.init(App.instance, svgaConfig)
        }
    }

    private fun chatPage(screen: RoomActivity) = screen.supportFragmentManager.findFragmentByTag("room_fragment")!!
        .childFragmentManager.findFragmentByTag("chat") as ChatRoomPageFragment

    private val screens = ArrayList<ActivityController<RoomActivity>>()

    /** Signs [user] in, enters the room over the socket and opens the room screen on it. */
    private fun openRoomScreen(user: BackendState.Account, roomId: Long): RoomActivity {
        // A socket still open for an earlier test's user is closed first.
        TestBackend.connect(user)
        val joined = runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) }
        assertTrue("$joined", joined is ApiResult.Success)
        shadowOf(App.instance).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val screen = Robolectric.buildActivity(RoomActivity::class.java).setup().also { screens += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Closes the screens and leaves the room. */
    @After
    fun leave() {
        screens.forEach { it.pause().stop().destroy() }
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    private fun waitFor(condition: () -> Boolean) = waitForValue { true.takeIf { condition() } }

    private fun <T> waitForValue(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
