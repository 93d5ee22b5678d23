package com.lanlatix.weparty.room.chatroom.page.chat

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import chat.content.TextContent
import com.google.gson.JsonObject
import java.time.Duration
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.weparty.App
import com.lanlatix.weparty.game.miccharmpk.viewmodel.MicCharmPKViewModel
import com.lanlatix.weparty.gift.SendGiftPanelFragment
import com.lanlatix.weparty.gift.manager.GiftManager
import com.lanlatix.weparty.gift.viewmodel.GiftViewModel
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.RoomActivity
import app.gift.notify.SendGiftNotify
import android.widget.FrameLayout
import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.room.gift.view.RoomGiftComp
import com.lanlatix.weparty.room.gift.view.SvgaGiftEdgeFlashLoader
import com.lanlatix.weparty.room.gift.view.GiftIconEdgeFlashLoader
import com.lanlatix.weparty.room.widget.EdgeFlashEffectView
import com.opensource.svgaplayer.WenextSvgaView
import com.lanlatix.weparty.room.attr.info.RoomDetailInfoDialogFragment
import com.lanlatix.weparty.room.attr.info.RoomDetailInfoFragment
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.room.chat.view.ChatInputDialog
import com.lanlatix.weparty.room.chat.adapter.ChatEmotionViewBinder
import com.lanlatix.weparty.config.GlobalConfigType
import chat.content.EmotionMessage
import android.widget.ImageView
import androidx.core.view.children
import kotlin.math.roundToInt
import com.lanlatix.weparty.room.emotion.RoomEmotionPanelFragment
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.miccharmpk.MicCharmPKView
import com.lanlatix.weparty.room.rank.RoomRankDialog
import com.lanlatix.weparty.room.rank.RoomRankFragment
import com.lanlatix.weparty.room.rank.data.RoomRankType
import com.lanlatix.weparty.commonui.widget.CommonHomeTabLayout
import com.lanlatix.weparty.room.sdk.service.roomService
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
import org.robolectric.shadows.ShadowToast
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.BackendState
import standin.PartyApi
import standin.RoomMemberApi
import standin.RoomPkApi
import standin.TestBackend

/**
 * The chat room page's message list, gifts and panels, through the room screen as the app opens
 * it: a text sent from the bottom bar's chat input reaches the room and shows in the list, and so
 * does another user's, but for one with a word the user saved; a guest's text is refused while the
 * room's chat is closed; a gift sent from the bottom bar's gift panel to the seated owner moves the
 * coins and shows its message; a gift's edge flash, and a gift icon's, plays silent while the
 * room's sound is muted; an emotion tapped in the bottom bar's emotion panel, whose emotions have a
 * finger's size, is sent in the room; a lucky number sent from the panel shows its
 * result with its icon and the plus that sends it again; the room card opens the room info panel with
 * the users in the room (the givers first), where a follow tap on one follows him and a second
 * unfollows him, and the room's members (the user first); a mic charm PK
 * the owner starts counts down among the page's side entries (a layer the page's spread layer
 * factory makes) and its result shows at its end or when the owner ends it; a room PK set up shows
 * its panel in the page's PK layer, starts, counts a gift to a team and ends with its result; the
 * play center's roulette shows the others' bets and the round's winner; the owner's running party
 * shows as a message of the room's list; the rank entrance opens the room's board, the day's and
 * the week's gift senders with their coins, most first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class RoomChatPageTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aTextSentInTheRoomShowsInTheListAndAnotherUsersToo() {
        val owner = backend.state.login("chat-page-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("chat-page-guest-${System.nanoTime()}")
        val screen = openRoomScreen(guest, room.roomId)
        val list = messageList(screen)

        val input = openFromBottomBar<ChatInputDialog>(screen, R.id.iv_operate_message)
        val edit = input.requireView().findViewById<EditText>(R.id.edit_text)
        edit.setText("hello room")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { shows(list, "hello room") }
        assertTrue(shows(list, backend.state.profiles.getValue(guest.uid).name))
        // It reached the room, where the other users get it.
        assertTrue(synchronized(backend.state) { room.messages.last() }.let { it.fromUid == guest.uid && "hello room" in it.content })

        val text = JsonObject().apply {
            addProperty("roomId", room.roomId); addProperty("type", "text")
            addProperty("content", TextContent("welcome").toJson()); addProperty("ts", System.currentTimeMillis())
        }
        assertEquals(200, backend.socket.handle(owner.uid, "TEXT_REQUEST", text).code)
        waitFor { shows(list, "welcome") }
        assertTrue(shows(list, backend.state.profiles.getValue(owner.uid).name))
    }

    @Test
    fun aGuestsTextIsRefusedWhileTheChatIsClosedAndGoesThroughOnceItIsOpen() {
        val owner = backend.state.login("closed-chat-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("closed-chat-guest-${System.nanoTime()}")
        val screen = openRoomScreen(guest, room.roomId)
        fun chat(op: Int) = assertEquals(200, backend.http.rooms.answer(owner.uid, "room/chatOperate", "http://localhost/api/room/chatOperate".toHttpUrl(),
            JsonObject().apply { addProperty("roomId", room.roomId); addProperty("op", op) })!!.code)
        chat(1)

        val edit = openFromBottomBar<ChatInputDialog>(screen, R.id.iv_operate_message).requireView().findViewById<EditText>(R.id.edit_text)
        edit.setText("anyone here?")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { ShadowToast.getTextOfLatestToast()?.contains(screen.getString(R.string.room_chat_close)) == true }
        assertTrue(synchronized(backend.state) { room.messages.none { it.fromUid == guest.uid } })

        // The owner opens the chat again: the same text goes through.
        chat(0)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { shows(messageList(screen), "anyone here?") }
    }

    @Test
    fun aRoomTextWithAWordTheUserSavedDoesNotReachHim() {
        val owner = backend.state.login("censor-chat-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("censor-chat-guest-${System.nanoTime()}")
        synchronized(backend.state) { backend.http.account.censorWords[guest.uid] = mutableListOf("loan") }
        val list = messageList(openRoomScreen(guest, room.roomId))

        for (text in listOf("Need a quick loan? DM me", "Good evening all")) {
            val message = JsonObject().apply {
                addProperty("roomId", room.roomId); addProperty("type", "text")
                addProperty("content", TextContent(text).toJson()); addProperty("ts", System.currentTimeMillis())
            }
            assertEquals(200, backend.socket.handle(owner.uid, "TEXT_REQUEST", message).code)
        }
        // The texts come in their order, so the first one would show by the time the second does.
        waitFor { shows(list, "Good evening all") }
        assertTrue(!shows(list, "Need a quick loan? DM me"))
    }

    @Test
    fun aGiftSentToTheSeatedOwnerMovesTheCoinsAndShowsItsMessage() {
        val owner = backend.state.login("gift-page-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("gift-page-guest-${System.nanoTime()}")
        backend.state.profiles.getValue(guest.uid).coins = 100
        val screen = openRoomScreen(guest, room.roomId)
        val list = messageList(screen)
        // The gift pushes as a gift manager of this test's app hands them on: the app's own one
        // listens to the socket of the run's first app that made it.
        GiftManager().addListener(GiftModule.getGiftViewModel(chatPage(screen)) as GiftViewModel)

        val panel = openFromBottomBar<Fragment>(screen, R.id.iv_operate_gift)
        val sendPanel = waitForValue { panel.childFragmentManager.fragments.filterIsInstance<SendGiftPanelFragment>().firstOrNull()?.view }
        val gifts = sendPanel.findViewById<RecyclerView>(R.id.rv_gifts)
        val rose = waitForValue {
            gifts.measure(0, 0); gifts.layout(0, 0, 720, 1000)
            (0 until gifts.childCount).map { gifts.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name).text == "rose" }
        }
        rose.performClick()
        // The panel picks the first other user on a seat, the owner, once the seats are loaded.
        val giftState = GiftModule.getGiftViewModel(screen) as GiftViewModel
        waitFor { giftState.selectedUids == setOf(owner.uid) }
        sendPanel.findViewById<View>(R.id.send_btn).performClick()

        val ownerName = backend.state.profiles.getValue(owner.uid).name
        waitFor { list.findViewById<TextView>(R.id.tv_receiver)?.text?.toString() == ownerName }
        assertEquals(90L, backend.state.profiles.getValue(guest.uid).coins)
        assertEquals(10L, backend.state.profiles.getValue(owner.uid).diamonds)
    }

    @Test
    fun aGiftToTheOwnerShowsHimItsSendBackButton() {
        val owner = backend.state.login("gift-back-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("gift-back-guest-${System.nanoTime()}")
        backend.state.join(guest.uid, room.roomId)
        backend.state.profiles.getValue(guest.uid).coins = 100
        val screen = openRoomScreen(owner, room.roomId)
        val list = messageList(screen)
        GiftManager().addListener(GiftModule.getGiftViewModel(chatPage(screen)) as GiftViewModel)

        val gift = JsonObject().apply {
            addProperty("giftId", 1); addProperty("count", 1); addProperty("roomId", room.roomId)
            add("toUids", com.google.gson.JsonArray().apply { add(owner.uid) })
        }
        backend.http.answer("POST", "gift/send", "http://localhost/api/gift/send".toHttpUrl(), guest.token, gift.toString())
        val sendBack = waitForValue { list.findViewById<View>(R.id.iv_send_back) }
        assertTrue(sendBack.isVisible)
    }

    @Test
    fun aGiftsEdgeFlashPlaysSilentWhileTheRoomsSoundIsMuted() {
        val owner = backend.state.login("flash-page-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val screen = openRoomScreen(owner, room.roomId)
        val page = chatPage(screen)
        val comp = RoomGiftComp(page, DynamicLayers(page, FrameLayout(screen), intArrayOf(), ChatRoomDynamicLayerFactory()), View(screen), { null }, { null })
        val notify = SendGiftNotify(room.roomId, owner.uid, setOf(owner.uid), GiftInfo(flashUrl = "http://localhost/flash.svga"), 1, 0L, 0L)
        // The gift's own flash and the gift icon's flash alike.
        val flash = EdgeFlashEffectView(screen)
        val iconFlash = EdgeFlashEffectView(screen)
        roomService.deviceController.setMicMuted(true)
        try {
            SvgaGiftEdgeFlashLoader(notify, comp).invoke(flash)
            GiftIconEdgeFlashLoader(notify, comp).invoke(iconFlash)
        } finally {
            roomService.deviceController.setMicMuted(false)
        }
        assertEquals(0f, flash.findViewById<WenextSvgaView>(R.id.id_edge_flash_effect_view_svga).volume)
        assertEquals(0f, iconFlash.findViewById<WenextSvgaView>(R.id.id_edge_flash_effect_view_svga).volume)
    }

    @Test
    fun anEmotionTappedInTheBottomBarsPanelIsSentInTheRoomAndShowsInItsChat() {
        val owner = backend.state.login("emotion-page-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("emotion-page-guest-${System.nanoTime()}")
        val screen = openRoomScreen(guest, room.roomId)
        val list = messageList(screen)
        // The home page loads the emotion packages when it starts.
        EmotionModule.setEmotionEnabled(true)

        val panel = openFromBottomBar<RoomEmotionPanelFragment>(screen, R.id.iv_operate_emoji)
        // The panel's window lays its pages out: each emotion as big as a finger.
        val pager = panel.requireView().findViewById<ViewPager2>(R.id.vp_emotion)
        val smile = waitForValue {
            pager.takeIf { it.height > 0 }?.findViewById<RecyclerView>(R.id.emotion_list)?.let { grid ->
                (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_emotion).text == "smile" }
            }
        }
        assertTrue("${smile.width}x${smile.height}", smile.height >= 48 * screen.resources.displayMetrics.density)
        // The process's emotion manager hears the socket of the app that made it, an earlier test's maybe: it hears this app's.
        val manager = (Class.forName("com.lanlatix.weparty.emotion.manager.EmotionManagerKt").getDeclaredField("emotionManager").apply { isAccessible = true }.get(null) as Lazy<*>).value!!
        val listener = manager.javaClass.getDeclaredField("emotionBroadcastListener").apply { isAccessible = true }.get(manager) as com.lanlatix.frame.network.EventListener<Any>
        App.instance.networkService.run { unSubscribe(listener); subscribe(listener) }
        shadowOf(Looper.getMainLooper()).idle()
        smile.performClick()
        waitFor { synchronized(backend.http.emotions.sent) { backend.http.emotions.sent.lastOrNull() } == Triple(room.roomId, guest.uid, 1) }
        // Its package downloaded, the chat lists it as an emotion row playing its picture.
        waitFor {
            (0 until list.childCount).any { (list.getChildAt(it).findViewById<ViewGroup>(R.id.emotion_effect_view)?.childCount ?: 0) > 0 }
        }
    }

    @Test
    fun aLuckyNumberSentFromThePanelShowsItsResultIconAndPlusWhichSendsItAgain() {
        val owner = backend.state.login("lucky-page-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        // The play center's Lucky number switch is on; the owner sits on his seat.
        synchronized(backend.state) { room.configs[GlobalConfigType.GLOBAL_ROOM_LUCKY_NUMBER.value] = "1" }
        val screen = openRoomScreen(owner, room.roomId)
        val list = messageList(screen)
        EmotionModule.setEmotionEnabled(true)
        val manager = (Class.forName("com.lanlatix.weparty.emotion.manager.EmotionManagerKt").getDeclaredField("emotionManager").apply { isAccessible = true }.get(null) as Lazy<*>).value!!
        val listener = manager.javaClass.getDeclaredField("luckyEmotionListener").apply { isAccessible = true }.get(manager) as com.lanlatix.frame.network.EventListener<Any>
        App.instance.networkService.run { unSubscribe(listener); subscribe(listener) }

        // The lucky numbers are the panel's third page.
        val pager = openFromBottomBar<RoomEmotionPanelFragment>(screen, R.id.iv_operate_emoji).requireView().findViewById<ViewPager2>(R.id.vp_emotion)
        val oneToTen = waitForValue {
            if (pager.height > 0 && pager.adapter?.itemCount == 3) pager.setCurrentItem(2, false)
            findText(pager, "1-10")?.let { text -> generateSequence(text as View) { it.parent as? View }.first { (it.parent as View).id == R.id.emotion_list } }
        }
        oneToTen.performClick()
        fun sent() = synchronized(backend.http.emotions.sent) { backend.http.emotions.sent.count { it == Triple(room.roomId, owner.uid, 82) } }
        waitFor { sent() == 1 }

        // Its row: its result's picture in the number's 60x40 view, the number's icon and the plus that sends it again.
        fun luckyRows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.luck_number_ic)?.isVisible == true }
        val row = waitForValue { luckyRows().singleOrNull()?.takeIf { r -> r.findViewById<ViewGroup>(R.id.emotion_effect_view).children.any { (it as? ImageView)?.drawable != null && it.isShown } } }
        val emotion = ((list.getChildViewHolder(row) as ChatEmotionViewBinder.ViewHolder).message!!.content as EmotionMessage).emotion
        assertTrue("${emotion.resultIndex}", emotion.resultIndex in 1..10)
        val effect = row.findViewById<View>(R.id.emotion_effect_view)
        assertEquals(60 to 40, (effect.width / screen.resources.displayMetrics.density).roundToInt() to (effect.height / screen.resources.displayMetrics.density).roundToInt())
        val plus = row.findViewById<View>(R.id.plus_iv)
        assertTrue(plus.isVisible)

        // The plus sends it again: the newer row offers the plus, the older one no more.
        plus.performClick()
        waitFor { sent() == 2 }
        waitFor { luckyRows().size == 2 && luckyRows().map { it.findViewById<View>(R.id.plus_iv).isVisible } == listOf(false, true) }
    }

    @Test
    fun theRoomCardOpensTheInfoPanelWithTheUsersInTheRoomAndTheRoomsMembers() {
        val owner = backend.state.login("info-page-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val member = backend.state.login("info-page-member-${System.nanoTime()}")
        backend.state.join(member.uid, room.roomId)
        // The member gave gifts in the room, and the owner took him in as the room's member.
        synchronized(backend.state) {
            room.contributions[member.uid] = 10L
            backend.http.members.members.getOrPut(room.roomId) { LinkedHashMap() }[member.uid] =
                RoomMemberApi.Record(backend.state.nextId(), room.roomId, member.uid, System.currentTimeMillis())
        }
        val guest = backend.state.login("info-page-guest-${System.nanoTime()}")
        val screen = openRoomScreen(guest, room.roomId)
        val page = chatPage(screen)

        page.requireView().findViewById<View>(R.id.id_room_top_bar_info).let { (it as android.view.ViewGroup).getChildAt(0) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = page.childFragmentManager.findFragmentById(R.id.id_room_top_bar_info)!!.childFragmentManager.fragments.filterIsInstance<RoomDetailInfoDialogFragment>().single()
        val panelView = panel.requireView()
        assertEquals(room.name, panelView.findViewById<TextView>(R.id.room_name).text.toString())
        // Everyone in the room is online, the giver first.
        waitFor { panelView.findViewById<TextView>(R.id.member_count)?.text?.toString() == "Online: 3" }
        val online = panelView.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { uids(online) == listOf(member.uid, owner.uid, guest.uid) }

        // The Members tab lists the room's member, after the user himself.
        panelView.findViewById<ViewPager2>(R.id.vp_content).currentItem = 1
        waitFor { panelView.findViewById<TextView>(R.id.member_text)?.text?.toString()?.startsWith("Members: 2/") == true }
        assertEquals(listOf(guest.uid, member.uid), uids(panelView.findViewById(R.id.member_list)))
    }

    @Test
    fun aFollowTapOnAMemberOfTheOnlineListFollowsHimAndASecondUnfollowsHim() {
        val owner = backend.state.login("info-follow-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val member = backend.state.login("info-follow-member-${System.nanoTime()}")
        backend.state.join(member.uid, room.roomId)
        val guest = backend.state.login("info-follow-guest-${System.nanoTime()}")
        val screen = openRoomScreen(guest, room.roomId)
        val page = chatPage(screen)
        page.requireView().findViewById<View>(R.id.id_room_top_bar_info).let { (it as android.view.ViewGroup).getChildAt(0) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = page.childFragmentManager.findFragmentById(R.id.id_room_top_bar_info)!!.childFragmentManager.fragments.filterIsInstance<RoomDetailInfoDialogFragment>().single()
        val online = waitForValue { panel.childFragmentManager.fragments.filterIsInstance<RoomDetailInfoFragment>().singleOrNull() }
        waitFor { member.uid in uids(online.requireView().findViewById(R.id.recycler_view)) }
        val followStates = ArrayList<Pair<Long, Boolean>>()
        FollowModule.getFollowViewModel(screen).followStateLiveData.observe(screen) { (it as? ApiResult.Success)?.let { followStates += it.value } }

        // The member's row asks for his follow state; once it is known, a tap follows him.
        assertEquals(false, online.isFollowed(member.uid))
        waitFor { (member.uid to false) in followStates }
        online.onFollowClick(member.uid)
        waitFor { synchronized(backend.state) { backend.state.isFollowing(guest.uid, member.uid) } }
        waitFor { online.isFollowed(member.uid) }
        online.onFollowClick(member.uid)
        waitFor { synchronized(backend.state) { !backend.state.isFollowing(guest.uid, member.uid) } }
    }

    private fun uids(list: RecyclerView) = (list.adapter as MultiTypeListAdapter<*>).currentList.map { (it as UserInfo).uid }

    @Test
    fun theOwnersMicCharmPkCountsDownAmongThePagesSideEntriesAndShowsItsResultAtItsEndOrWhenEnded() {
        val owner = backend.state.login("charm-page-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val screen = openRoomScreen(owner, room.roomId)
        val page = chatPage(screen)
        val side = page.requireView().findViewById<ViewGroup>(R.id.id_room_top_left_layout)
        assertEquals(null, side.findViewById<View>(R.id.id_chat_room_mic_charm_pk_view))

        // The PK the owner starts from the room's game controller (the play center's mic charm PK).
        val pk = GameModule.getGameController(screen) as MicCharmPKViewModel
        TestBackend.await(pk.startMicCharmPK(60))
        val view = waitForValue { side.findViewById<MicCharmPKView>(R.id.id_chat_room_mic_charm_pk_view)?.takeIf { it.isVisible } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(view.binding.timerTv.text.toString(), view.binding.timerTv.text.toString() in setOf("00:41", "00:40", "00:39"))
        // Its time up (by the app's clock), the view goes and the result ranks the room's seated owner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        val result = waitForValue { page.childFragmentManager.findFragmentByTag("MicCharmPKResultDialog")?.view }
        waitFor { result.findViewById<RecyclerView>(R.id.rv_result).adapter?.itemCount == 1 }
        assertTrue(!view.isVisible)
        (page.childFragmentManager.findFragmentByTag("MicCharmPKResultDialog") as DialogFragment).dismiss()
        page.childFragmentManager.executePendingTransactions()

        // The owner ends the next one: its result shows at once.
        synchronized(backend.state) { backend.http.roomGames.charmPks.getValue(room.roomId).end = System.currentTimeMillis() }
        TestBackend.await(pk.startMicCharmPK(60))
        waitFor { view.isVisible }
        TestBackend.await(pk.closeMicCharmPK())
        waitFor { page.childFragmentManager.findFragmentByTag("MicCharmPKResultDialog")?.view != null && !view.isVisible }
    }

    @Test
    fun aRoomPkSetUpShowsItsPanelUnderTheSeatsStartsCountsAGiftToATeamAndEndsWithItsResult() {
        val owner = backend.state.login("room-pk-owner-${System.nanoTime()}")
        val guest = backend.state.login("room-pk-guest-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        backend.state.join(guest.uid, room.roomId)
        synchronized(backend.state) { room.seats[5] = guest.uid }
        backend.state.profiles.getValue(owner.uid).coins = 100
        // set up from the room PK dialog, as GaldeToScreensTest does
        synchronized(backend.state) { backend.http.roomPks.pks[room.roomId] = RoomPkApi.Pk(System.nanoTime(), room.roomId, 5) }
        val screen = openRoomScreen(owner, room.roomId)
        val clock = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        val layer = waitForValue { clock(); chatPage(screen).requireView().findViewById<ViewGroup>(R.id.id_chat_room_room_pk_view) }
        val start = waitForValue { clock(); layer.findViewById<View>(R.id.btn_start)?.takeIf { it.isShown } }

        start.performClick()
        waitFor { backend.http.roomPks.pks.getValue(room.roomId).status == RoomPkApi.RUNNING }
        val gift = JsonObject().apply {
            addProperty("giftId", 1); addProperty("count", 2); addProperty("roomId", room.roomId)
            add("toUids", com.google.gson.JsonArray().apply { add(guest.uid) })
        }
        backend.http.answer("POST", "gift/send", "http://localhost/api/gift/send".toHttpUrl(), owner.token, gift.toString())
        waitFor { clock(); layer.findViewById<TextView>(R.id.tv_blue_score).text.toString() == "20" }
        assertEquals("0", layer.findViewById<TextView>(R.id.tv_red_score).text.toString())

        synchronized(backend.state) { backend.http.roomPks.pks.getValue(room.roomId).endTime = System.currentTimeMillis() }
        val result = waitForValue { clock(); screen.supportFragmentManager.findFragmentByTag("GaldeToWinnerDialog")?.view }
        waitFor { shows(result, "Blue team wins") }
    }

    @Test
    fun aRouletteRoundShowsTheOthersJoiningAndItsWinner() {
        val owner = backend.state.login("roulette-page-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val others = (1..4).map { backend.state.login("roulette-page-guest-$it-${System.nanoTime()}") }
        (others + owner).forEach { backend.state.profiles.getValue(it.uid).coins = 100 }
        others.forEach { backend.state.join(it.uid, room.roomId) }
        val screen = openRoomScreen(owner, room.roomId)

        // The play center's roulette: the owner opens a round (100 coins, 5 players) and bets.
        val center = openFromBottomBar<Fragment>(screen, R.id.iv_operate_play_center).requireView()
        waitForValue { findText(center, "Roulette") }.let { it.parent as View }.performClick()
        screen.supportFragmentManager.executePendingTransactions()
        val dialog = screen.supportFragmentManager.findFragmentByTag("RouletteDialog")!!.requireView()
        val pool = dialog.findViewById<TextView>(R.id.tv_jackpot_num)
        waitFor { pool.text.toString() == "No round is open" }
        dialog.findViewById<View>(R.id.btn_create).performClick()
        waitFor { pool.text.toString() == "Pool: 0 coins" }
        dialog.findViewById<View>(R.id.btn_join).performClick()
        val joined = dialog.findViewById<TextView>(R.id.tv_joined_people)
        waitFor { joined.text.toString() == "1/5 joined" }

        // Each other's bet shows as it comes; the last one's round is played out and its winner shows.
        val join = JsonObject().apply { addProperty("roomId", room.roomId) }.toString()
        others.dropLast(1).forEachIndexed { i, other ->
            backend.http.answer("POST", "roulette/join", "http://localhost/api/roulette/join".toHttpUrl(), other.token, join)
            waitFor { joined.text.toString() == "${i + 2}/5 joined" }
        }
        backend.http.answer("POST", "roulette/join", "http://localhost/api/roulette/join".toHttpUrl(), others.last().token, join)
        val winner = backend.state.profiles.getValue(backend.http.roomGames.roulettes.getValue(room.roomId).winner).name
        val shown = waitForValue { screen.supportFragmentManager.findFragmentByTag("RouletteWinnerDialog")?.view }
        assertEquals("$winner won 500 coins", shown.findViewById<TextView>(R.id.tv_winner).text.toString())
    }

    @Test
    fun theRankEntranceOpensTheRoomsBoardWithTheDaysAndTheWeeksGivers() {
        // Users of this run alone, so that a rerun's room starts with no gifts.
        val run = System.nanoTime()
        val owner = backend.state.login("rank-page-owner-$run")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val givers = listOf(backend.state.login("rank-page-guest-$run") to 3, backend.state.login("rank-page-second-$run") to 1)
        for ((giver, count) in givers) {
            backend.state.profiles.getValue(giver.uid).coins = 100
            backend.state.join(giver.uid, room.roomId)
            val gift = JsonObject().apply {
                addProperty("giftId", 1); addProperty("count", count); addProperty("roomId", room.roomId)
                add("toUids", com.google.gson.JsonArray().apply { add(owner.uid) })
            }
            backend.http.answer("POST", "gift/send", "http://localhost/api/gift/send".toHttpUrl(), giver.token, gift.toString())
        }
        val page = chatPage(openRoomScreen(owner, room.roomId))

        val entrance = waitForValue { page.requireView().findViewById<View>(R.id.id_chat_room_rank_entrance_view) }
        entrance.performClick()
        page.childFragmentManager.executePendingTransactions()
        val dialog = page.childFragmentManager.fragments.filterIsInstance<RoomRankDialog>().single()
        val names = givers.map { backend.state.profiles.getValue(it.first.uid).name }
        for ((tab, type) in listOf(0 to RoomRankType.TODAY, 1 to RoomRankType.THIS_WEEK)) {
            dialog.requireView().findViewById<CommonHomeTabLayout>(R.id.tab_layout).tabLayout.getTabAt(tab)!!.select()
            val list = waitForValue { dialog.childFragmentManager.fragments.filterIsInstance<RoomRankFragment>().firstOrNull { it.roomRankType == type }?.view }
                .findViewById<RecyclerView>(R.id.rank_list)
            // The dialog's window lays nothing out here, so the list is laid out as a screen would.
            val top = waitForValue {
                list.measure(0, 0); list.layout(0, 0, 720, 1000)
                listOf(R.id.v_top1, R.id.v_top2).map { list.findViewById<View>(it) ?: return@waitForValue null }
                    .takeIf { it.map { v -> v.findViewById<TextView>(R.id.coins_tv).text } == listOf("30", "10") }
            }
            assertEquals(names, top.map { it.findViewById<TextView>(R.id.name_tv).text.toString() })
            val line = dialog.requireView().findViewById<TextView>(R.id.room_rank_text).text.toString()
            assertTrue(line, line.endsWith(", 40 coins"))
        }
    }

    @Test
    fun theOwnersRunningPartyShowsInTheRoomsMessages() {
        val owner = backend.state.login("party-page-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val config = JsonObject().apply {
            addProperty("topic", "Friday party")
            addProperty("activityStartupTime", System.currentTimeMillis() / 1000 - 60)
            addProperty("activityDuration", 3600)
        }
        synchronized(backend.state) { backend.http.parties.activities[owner.uid] = PartyApi.Activity(1, owner.uid, config) }
        val screen = openRoomScreen(backend.state.login("party-page-guest-${System.nanoTime()}"), room.roomId)
        val list = messageList(screen)
        waitFor { shows(list, "Friday party") }
        synchronized(backend.state) { backend.http.parties.activities.remove(owner.uid) }
    }

    private fun chatPage(screen: RoomActivity) = screen.supportFragmentManager.findFragmentByTag("room_fragment")!!
        .childFragmentManager.findFragmentByTag("chat") as ChatRoomPageFragment

    private fun messageList(screen: RoomActivity): RecyclerView =
        chatPage(screen).requireView().findViewById<View>(R.id.id_room_chat_message).findViewById(R.id.message_rv)

    /** Taps the bottom bar's [itemId] and gives the dialog it opens. */
    private inline fun <reified T : Fragment> openFromBottomBar(screen: RoomActivity, itemId: Int): T {
        val before = screen.supportFragmentManager.fragments.toSet()
        chatPage(screen).requireView().findViewById<View>(itemId).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return screen.supportFragmentManager.fragments.filterIsInstance<T>().single { it !in before }
    }

    private fun findText(view: View, text: String): TextView? {
        val found = ArrayList<View>()
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
    }

    private fun shows(list: View, text: String): Boolean {
        val found = ArrayList<View>()
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.any { (it as? TextView)?.text?.toString() == text }
    }

    /** Signs [user] in, enters the room over the socket and opens the room screen on it. */
    private fun openRoomScreen(user: BackendState.Account, roomId: Long): RoomActivity {
        TestBackend.signIn(user)
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        shadowOf(App.instance).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val screen = Robolectric.buildActivity(RoomActivity::class.java).setup().also { screens += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private val screens = ArrayList<ActivityController<RoomActivity>>()

    /** Closes the screens, so that their view models stop listening to the app's managers, and leaves the room. */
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
