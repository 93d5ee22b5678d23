package com.lanlatix.weparty.room.game

import android.Manifest
import app.game.entrance.MoreEntrance
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.domino.dialog.result.DominoGameResultDialog
import com.lanlatix.weparty.domino.manager.DominoManager
import com.lanlatix.weparty.domino.manager.dominoManager
import com.lanlatix.weparty.room.chatroom.page.domino.page.DominoMatchFragment
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowLooper
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lanlatix.weparty.App
import com.lanlatix.weparty.domino.dialog.create.DominoCreateDialog
import com.lanlatix.weparty.game.redpacket.dialog.GrabRedPacketDialog
import com.lanlatix.weparty.module.game.weldadex.weldaDexManager
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.RoomActivity
import com.lanlatix.weparty.room.chatroom.page.chat.ChatRoomPageFragment
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.game.rocket.RoomRocketEntranceView
import com.lanlatix.weparty.game.rocket.dialog.RocketPanelDialog
import com.lanlatix.weparty.game.rocket.manager.RocketManager
import com.lanlatix.weparty.game.rocket.manager.rocketManager
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.game.weldadex.WeldaDexViewModel
import gamehubdata.WeldaDexItemInfo
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.zalvovo.data.Game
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
import standin.FriendApi
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.micseat.invite.MelsaLorInviteFriendFragment
import standin.TestBackend

/**
 * The room page's games, through the room screen as the app opens it: the game banner's "More"
 * opens the game center, which lists the room games; the owner's tap on domino downloads its
 * package and opens its create dialog, and the game created with a bet is played for game coins,
 * its result shown and the game ended; a red packet sent in the room shows its entry, and a grab from it moves
 * the coins; the room rocket's entrance in the game banner shows the rocket's level, and a guest's gifts fill
 * it and launch it while the room is open, and its panel shows the reward tabs within the window; the game invite panel
 * opened in a room with a game lists a friend, whose Invite reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class RoomGameEntranceTest {

    private val backend get() = TestBackend.backend

    @Test
    fun fromTheBannersMoreTheOwnerCreatesDominoWithABetPlaysItSeesTheResultAndEndsIt() {
        val owner = backend.state.login("game-center-owner-${System.nanoTime()}")
        val guest = backend.state.login("game-center-guest-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        backend.state.join(guest.uid, room.roomId)
        synchronized(backend.state) {
            backend.state.profiles.getValue(guest.uid).name = "guest-${guest.uid}"
            // both have game coins (from coins, in the wallet)
            listOf(owner, guest).forEach { backend.http.wallet.gameCoins[it.uid] = 1000L }
        }
        // domino's bets, which the app asks for anew (an earlier test may have set others)
        backend.http.games.betCoins[Game.DOMINO.type] = (1..2).associateWith { (0..2).associateWith { listOf(100, 500, 1000) } }
        GameModule.resetGameState()
        // A new package of domino, which the tap downloads.
        val version = synchronized(backend.state) { backend.http.games.gamePackages.getValue(Game.DOMINO.type).let { ++it.versionCode } }
        val screen = openRoomScreen(owner, room.roomId)

        // the game banner turns to its "More", which opens the game center: it lists the room games
        val banner = waitForValue { chatPage(screen).requireView().findViewById<MelsaLorView>(R.id.id_chat_room_game_view)?.takeIf { it.isVisible } }
        val more = waitForValue {
            views(banner).firstOrNull { it.getTag(R.id.banner_data_key) is MoreEntrance && it.isAttachedToWindow }
                .also { if (it == null) ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        }
        more.performClick()
        val list = waitForValue { fragments(screen).filterIsInstance<MelsaLorCenterPanelFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_room_game) }
        val domino = waitForValue { layOut(list); entrance(list, "Domino") }
        assertTrue(entrance(list, "Ludo") != null && entrance(list, "Uno") != null)

        // the owner's tap downloads it and opens its create dialog: the bets beside his game coins; he picks 500
        domino.performClick()
        val dialog = waitForValue { fragments(screen).filterIsInstance<DominoCreateDialog>().singleOrNull()?.view }
        assertEquals(version, weldaDexManager().getWeldaDexInfo(Game.DOMINO)!!.local!!.versionCode)
        waitFor { text(dialog, R.id.bets_count_text) == "100" && text(dialog, R.id.surplus_text) == "1,000" }
        dialog.findViewById<View>(R.id.plus_button).performClick()
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        waitFor { backend.http.melsaLors.games[room.roomId]?.fee == 500 }

        // the room shows domino's page under its name, its chat panel closed until the chat input opens it
        val page = waitForValue { roomPage(screen, "domino")?.takeIf { it.view != null } }
        assertEquals("Domino", text(page.requireView().findViewById(R.id.v_top_bar), R.id.tv_title))
        val chat = waitForValue { page.childFragmentManager.findFragmentById(R.id.id_room_chat_message)?.view }
        assertFalse(chat.isVisible)
        page.requireView().findViewById<View>(R.id.iv_operate_message).performClick()
        waitFor { chat.isVisible }
        chat.findViewById<View>(R.id.iv_close).performClick()
        waitFor { !chat.isVisible }

        // the owner takes a seat, the guest the other; the start takes each one's bet in game coins
        val seats = waitForValue { page.childFragmentManager.fragments.filterIsInstance<DominoMatchFragment>().singleOrNull()?.view }
        seats.findViewById<View>(R.id.mic_1).performClick()
        waitFor { synchronized(backend.state) { room.seats[1] == owner.uid } }
        backend.http.melsaLors.answer(guest.uid, "gamePlatform/common/melsaLor/join", JsonObject().apply { addProperty("roomId", room.roomId); addProperty("micIndex", 2) })
        // The domino manager hears the socket of the app that made it, an earlier test's maybe: it hears this app's.
        val startListener = DominoManager::class.java.getDeclaredField("startListener").apply { isAccessible = true }.get(dominoManager) as EventListener<Any>
        App.instance.networkService.run { unSubscribe(startListener); subscribe(startListener) }
        // the socket's subscribers change on the main thread: done before the start's notice can come
        shadowOf(Looper.getMainLooper()).idle()
        waitForValue { seats.findViewById<View>(R.id.op_btn) }.performClick()
        waitFor { gameCoins(owner) == 500L && gameCoins(guest) == 500L }

        // the guest leaves, the owner wins both bets: the result lists both, the guest's row with his name
        waitFor { page.childFragmentManager.fragments.none { it is DominoMatchFragment } }
        backend.http.melsaLors.answer(guest.uid, "gamePlatform/common/player/exit", JsonObject().apply { addProperty("roomId", room.roomId) })
        assertEquals(1500L to 500L, gameCoins(owner) to gameCoins(guest))
        val result = waitForValue { page.childFragmentManager.fragments.filterIsInstance<DominoGameResultDialog>().singleOrNull()?.view }
        val rows = result.findViewById<RecyclerView>(R.id.rv_rank)
        waitFor { layOut(rows); rows.children.any { text(it, R.id.tv_name) == "guest-${guest.uid}" } }

        // the owner ends the game: the room's game is closed
        result.findViewById<View>(R.id.btn_end).performClick()
        waitFor { backend.http.melsaLors.games[room.roomId] == null }
    }

    @Test
    fun aGameCenterEntranceScrolledAwayAndBackStillFollowsItsGamesDownload() {
        val owner = backend.state.login("game-center-scroll-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val screen = openRoomScreen(owner, room.roomId)
        val banner = waitForValue { chatPage(screen).requireView().findViewById<MelsaLorView>(R.id.id_chat_room_game_view)?.takeIf { it.isVisible } }
        waitForValue {
            views(banner).firstOrNull { it.getTag(R.id.banner_data_key) is MoreEntrance && it.isAttachedToWindow }
                .also { if (it == null) ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        }.performClick()
        val list = waitForValue { fragments(screen).filterIsInstance<MelsaLorCenterPanelFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_room_game) }
        val height = waitForValue { layOut(list); entrance(list, "Ludo") }.height

        // the list a row high, scrolled down and back, then laid out whole: rows come back from the list's cache
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, height)
        list.scrollBy(0, 1000)
        list.scrollBy(0, -1000)
        layOut(list)

        // the game hub reports each game's package downloading: every game's row shows it
        val hub = ViewModelProvider(screen)[WeldaDexViewModel::class.java]
        Game.all().forEach { hub.onWeldaDexItemChanged(it, WeldaDexItemInfo(it, null, null, downloading = true, percent = 40)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), list.children.filter { it.findViewById<View>(R.id.v_download)?.isVisible == false }.map { text(it, R.id.tv_entrance) }.toList())
    }

    @Test
    fun aRedPacketShowsItsEntryAndAGrabFromItMovesTheCoins() {
        val owner = backend.state.login("red-packet-entry-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("red-packet-entry-guest-${System.nanoTime()}")
        // The owner has sent a red packet of 300 coins for one grab; the guest enters the room.
        synchronized(backend.state) { backend.state.profiles.getValue(owner.uid).coins += 300 }
        backend.http.games.answer(owner.uid, "redpacket/send", backend.httpUrl.toHttpUrl(), JsonObject().apply {
            addProperty("roomId", room.roomId); addProperty("coinValue", 300); addProperty("grabNum", 1)
        })
        val coins = backend.state.profiles.getValue(guest.uid).coins
        val screen = openRoomScreen(guest, room.roomId)
        // It pops up its grab dialog where the room asks for that, else its entry shows and a tap opens the dialog.
        waitFor { grabDialog(screen) != null || entry(screen)?.isVisible == true }
        if (grabDialog(screen) == null) entry(screen)!!.performClick()
        val dialog = waitForValue { grabDialog(screen)?.view }
        dialog.findViewById<View>(R.id.tv_open).performClick()
        waitFor { backend.state.profiles.getValue(guest.uid).coins == coins + 300 }
        // Once grabbed, the entry stays for the packet's result.
        waitFor { grabDialog(screen) == null && entry(screen)?.isVisible == true }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theRoomRocketsEntranceShowsItsLevelAndAGuestsGiftsFillAndLaunchItWhileTheRoomIsOpen() {
        val owner = backend.state.login("rocket-entrance-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        // 15,000 coins given in the room: the rocket is at level 2.
        synchronized(backend.state) { room.contributions[owner.uid] = 15_000L }
        val screen = openRoomScreen(owner, room.roomId)
        // The rocket manager hears the socket of the app that made it, an earlier test's maybe: it hears this app's.
        listOf("upgradeListener", "addCoinsListener").forEach { name ->
            val listener = RocketManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(rocketManager) as EventListener<Any>
            App.instance.networkService.run { unSubscribe(listener); subscribe(listener) }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val banner = waitForValue { chatPage(screen).requireView().findViewById<MelsaLorView>(R.id.id_chat_room_game_view)?.takeIf { it.isVisible } }
        // The banner turns its pages (its clock is run on to the rocket's): the rocket's entrance is the one on the window.
        fun rocket() = views(banner).filterIsInstance<RoomRocketEntranceView>().firstOrNull { it.isAttachedToWindow }?.binding
            .also { if (it == null) ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        fun shows(level: Int) = rocket()?.ivRocket?.takeIf { it.isVisible }?.let { shadowOf(it.drawable).createdFromResId } == level
        waitFor { shows(com.lanlatix.weparty.R.drawable.game_rocket_level_2_large_ic) }

        // A guest's 14 cars (14,000 coins) fill level 2 to 95%: the open room's entrance turns to its flying rocket.
        val guest = backend.state.login("rocket-entrance-guest-${System.nanoTime()}")
        backend.state.join(guest.uid, room.roomId)
        synchronized(backend.state) { backend.state.profiles.getValue(guest.uid).coins += 20_000L }
        fun gift(count: Int) = backend.http.answer("POST", "gift/send", "http://localhost/api/gift/send".toHttpUrl(), guest.token, JsonObject().apply {
            addProperty("giftId", 2); addProperty("count", count); addProperty("roomId", room.roomId)
            add("toUids", com.google.gson.JsonArray().apply { add(owner.uid) })
        }.toString())
        gift(14)
        waitFor { rocket()?.let { !it.ivRocket.isVisible && it.svgaRocket.isVisible } == true }
        // 2 more cars fill level 2: it launches, and the entrance shows level 3.
        gift(2)
        waitFor { shows(com.lanlatix.weparty.R.drawable.game_rocket_level_3_large_ic) }
        // The rocket panel then opened shows its reward tabs within the window.
        Router.findFragment<RocketPanelDialog>("/game/rocket")!!.show(screen.supportFragmentManager)
        val tabs = waitForValue { fragments(screen).filterIsInstance<RocketPanelDialog>().singleOrNull()?.view?.findViewById<View>(com.lanlatix.weparty.game.R.id.reward_tl)?.takeIf { it.height > 0 } }
        assertTrue(IntArray(2).also { tabs.getLocationOnScreen(it) }[1] + tabs.height <= tabs.rootView.height)
    }

    @Test
    fun theRocketPanelCountsDownToTheRocketsDailyStartAtMidnightUtcOnADeviceAheadOfUtc() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            val owner = backend.state.login("rocket-countdown-owner-${System.nanoTime()}")
            val room = backend.state.join(owner.uid, owner.uid)!!
            val screen = openRoomScreen(owner, room.roomId)
            Router.findFragment<RocketPanelDialog>("/game/rocket")!!.show(screen.supportFragmentManager)
            val panel = waitForValue { fragments(screen).filterIsInstance<RocketPanelDialog>().singleOrNull()?.view }
            // The time left shown is that to the next 00:00 UTC, within a minute (the panel's countdown ticks
            // on the looper's clock, which the waits move on).
            val day = TimeUnit.DAYS.toSeconds(1)
            val left = day - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) % day
            val shown = waitForValue {
                listOf(com.lanlatix.weparty.game.R.id.tv_hour, com.lanlatix.weparty.game.R.id.tv_minute, com.lanlatix.weparty.game.R.id.tv_second)
                    .map { text(panel, it)?.toLongOrNull() ?: return@waitForValue null }.let { (h, m, s) -> h * 3600 + m * 60 + s }
            }
            assertTrue("shown $shown, left $left", shown in left - 60..left + 60)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theGameInvitePanelOfARoomsGameListsAFriendInARowThatShowsAndInvitesHim() {
        val owner = backend.state.login("game-invite-owner-${System.nanoTime()}")
        val friend = backend.state.login("game-invite-friend-${System.nanoTime()}")
        synchronized(backend.state) { backend.state.profiles.getValue(friend.uid).name = "friend-${friend.uid}" }
        backend.http.friendApi.relations[setOf(owner.uid, friend.uid)] =
            FriendApi.Relation(friend.uid, FriendApi.Status.ESTABLISHED, System.currentTimeMillis())
        val room = backend.state.join(owner.uid, owner.uid)!!
        // The owner has made Ludo the room's game.
        backend.http.melsaLors.answer(owner.uid, "gamePlatform/common/melsaLor/init", JsonObject().apply {
            addProperty("roomId", room.roomId); addProperty("game", Game.LUDO.type); addProperty("gameType", 1); addProperty("playerNum", 4)
        })
        val screen = openRoomScreen(owner, room.roomId)
        waitFor { roomService.melsaLorController.currentGame != null }

        Router.build(screen, "/room/game_invite").putExtra("extra_mic_seat_index", MicIndex.fromIndex(2)).start()
        val row = waitForValue {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            fragments(screen).filterIsInstance<MelsaLorInviteFriendFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.children?.firstOrNull { text(it, R.id.name) == "friend-${friend.uid}" && it.isShown && it.height > 0 }
        }
        row.findViewById<View>(R.id.invite_btn).performClick()
        waitFor { synchronized(backend.state) { owner.uid to friend.uid in backend.http.melsaLors.invites } }
    }

    private fun chatPage(screen: RoomActivity) = screen.supportFragmentManager.findFragmentByTag("room_fragment")!!
        .childFragmentManager.findFragmentByTag("chat") as ChatRoomPageFragment

    private fun entry(screen: RoomActivity): View? = chatPage(screen).requireView().findViewById(R.id.id_chat_room_red_packet_view)

    private fun grabDialog(screen: RoomActivity) = chatPage(screen).childFragmentManager.fragments.filterIsInstance<GrabRedPacketDialog>().singleOrNull()

    private fun roomPage(screen: RoomActivity, tag: String) = screen.supportFragmentManager.findFragmentByTag("room_fragment")!!
        .childFragmentManager.findFragmentByTag(tag)

    /** The fragments of the screen, those of its fragments' own managers too. */
    private fun fragments(screen: RoomActivity): List<androidx.fragment.app.Fragment> =
        generateSequence(screen.supportFragmentManager.fragments) { it.flatMap { f -> if (f.isAdded) f.childFragmentManager.fragments else emptyList() }.ifEmpty { null } }.flatten().toList()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)?.text?.toString()

    private fun gameCoins(account: BackendState.Account) = synchronized(backend.state) { backend.http.wallet.gameCoins[account.uid] }

    private fun views(view: View): List<View> = generateSequence(listOf(view)) { views ->
        views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() }
    }.flatten().toList()

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)
    }

    /** The game center's entrance titled [title]. */
    private fun entrance(list: RecyclerView, title: String): View? =
        list.children.firstOrNull { item -> views(item).any { it is TextView && it.text.toString() == title } }

    /** Signs [user] in, enters the room over the socket and opens the room screen on it. */
    private fun openRoomScreen(user: BackendState.Account, roomId: Long): RoomActivity {
        TestBackend.connect(user)
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        shadowOf(App.instance).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val screen = Robolectric.buildActivity(RoomActivity::class.java).setup().also { screens += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private val screens = ArrayList<ActivityController<RoomActivity>>()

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
