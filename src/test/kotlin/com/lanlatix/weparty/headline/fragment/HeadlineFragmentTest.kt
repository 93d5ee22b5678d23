/*
 * Drives the room page's headline layer with three kinds of global event. Each test signs a user
 * in and opens a RoomActivity through `openRoom`. Another account then triggers an event on the
 * test backend: a car sent from the gift panel, a posted red packet, or a betting PK whose close
 * time has passed. The test waits for the matching headline view in the window and taps its
 * button. `waitForValue` is the only wait; it polls a lookup while moving the main looper's clock
 * forward. `openRoom` moves the layer's view model onto a new HeadlineManager, and `leave` takes
 * the user out of the room after every test.
 */
package com.lanlatix.weparty.headline.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.headline.manager.HeadlineManager
import com.lanlatix.weparty.headline.manager.headlineManager
import com.lanlatix.weparty.headline.view.NorvoVoGlobalHeadline
import com.lanlatix.weparty.headline.view.RedPacketGlobalHeadline
import com.lanlatix.weparty.headline.view.SendGiftGlobalHeadline
import com.lanlatix.weparty.headline.viewmodel.HeadlineViewModel
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.norvovo.NorvoVoDialog
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.RoomActivity
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.gift.RoomGiftPanelFragment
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
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.BackendState
import standin.BackpackApi
import standin.HeadlineApi
import standin.TestBackend
import java.time.Duration

/**
 * The headline job: a global broadcast of the stand-in shows in the room page's headline layer, and
 * its button acts: a big gift's and a red packet's enter the sender's room, an ended betting PK's opens
 * the betting PK.
 */
@RunWith(RobolectricTestRunner::class)
class HeadlineFragmentTest {
    /**
     * Read through a getter, so each use gets `TestBackend.backend` as it is at that moment.
     */
    private val backend get() = TestBackend.backend

    @Test
    fun aBigGiftSentFromTheRoomShowsItsHeadlineWhoseTapEntersTheSendersRoom() {
        val owner = backend.state.login("headline-room-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        val user = backend.state.login("headline-room-guest-${System.nanoTime()}")
        // Setting exactly the headline gift's value makes the car affordable and leaves nothing
        // over.
        backend.state.profiles.getValue(user.uid).coins = HeadlineApi.HEADLINE_GIFT_COINS
        val screen = openRoom(user, roomId)

        // The user sends the owner a car (the headline's value) from the room's gift panel.
        Router.navigate(screen, "/room/send_gift_panel").withLong("extra_uid", owner.uid).start()
        // Runs the route's fragment transaction now; `single()` then fails if there is no panel,
        // or more than one.
        screen.supportFragmentManager.executePendingTransactions()
        val panel = screen.supportFragmentManager.fragments.filterIsInstance<RoomGiftPanelFragment>().single().requireView()
        val gifts = panel.findViewById<RecyclerView>(R.id.rv_gifts)
        val car = waitForValue {
            // Measuring and laying out the list on every poll makes the RecyclerView bind its
            // rows, so the car row can be found once the gifts have loaded.
            gifts.measure(0, 0); gifts.layout(0, 0, 720, 1000)
            (0 until gifts.childCount).map { gifts.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name).text == "car" }
        }
        // Selects the car first; the send button sends the current selection.
        car.performClick()
        panel.findViewById<View>(R.id.send_btn).performClick()

        val headline = waitForValue { headline<SendGiftGlobalHeadline>(screen) }
        // The headline must show the sender's name, the receiver's name and a count of "1".
        assertEquals(listOf(name(user), name(owner), "1"),
            listOf(R.id.tv_sender_name, R.id.tv_receiver_name, R.id.tv_gift_count).map { headline.findViewById<TextView>(it).text.toString() })
        headline.findViewById<View>(R.id.click_area).performClick()
        // The started intent may be recorded on the activity or on the application, so both are
        // checked. Each poll consumes the intent it reads, and an intent not for RoomActivity is
        // dropped while polling continues.
        val started = waitForValue { (shadowOf(screen).nextStartedActivity ?: shadowOf(App.instance).nextStartedActivity)?.takeIf { it.component?.className == RoomActivity::class.java.name } }
        assertEquals(roomId, started.getParcelableExtra<EnterRoomInfo>("extra_enter_room_info")?.roomId)
        // The headline leaves the layer once it has been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertTrue(headline<SendGiftGlobalHeadline>(screen) == null)
    }

    @Test
    fun aRedPacketSentInAnotherRoomShowsItsHeadlineWhoseOpenEntersThatRoom() {
        val user = backend.state.login("headline-packet-viewer-${System.nanoTime()}")
        // The viewer sits in a room of their own, and the sender opens a different room, so the
        // headline's button has to move the viewer across.
        val screen = openRoom(user, backend.state.join(user.uid, user.uid)!!.roomId)
        val sender = backend.state.login("headline-packet-sender-${System.nanoTime()}")
        val roomId = backend.state.join(sender.uid, sender.uid)!!.roomId
        // The sender's 500 coins cover the packet's coinValue of 500.
        backend.state.profiles.getValue(sender.uid).coins = 500
        post(sender, "redpacket/send", JsonObject().apply { addProperty("roomId", roomId); addProperty("coinValue", 500); addProperty("grabNum", 5) })

        val headline = waitForValue { headline<RedPacketGlobalHeadline>(screen) }
        assertEquals(name(sender), headline.binding.tvName.text.toString())
        // Tapping play must both start RoomActivity for the sender's room and move the viewer
        // there on the backend, which the last assertion checks.
        headline.binding.btnPlay.performClick()
        val started = waitForValue { (shadowOf(screen).nextStartedActivity ?: shadowOf(App.instance).nextStartedActivity)?.takeIf { it.component?.className == RoomActivity::class.java.name } }
        assertEquals(roomId, started.getParcelableExtra<EnterRoomInfo>("extra_enter_room_info")?.roomId)
        assertEquals(roomId, backend.state.roomOf(user.uid)?.roomId)
    }

    @Test
    fun anEndedBettingPksHeadlineOpensTheBettingPk() {
        val user = backend.state.login("headline-pk-viewer-${System.nanoTime()}")
        val screen = openRoom(user, backend.state.join(user.uid, user.uid)!!.roomId)
        // Two other users set up and take a PK; its time ends, and the next of their requests ends it.
        val (owner, other) = listOf("owner", "other").map { backend.state.login("headline-pk-$it-${System.nanoTime()}") }
        // Each PK player gets a backpack holding a single GOODS item, which becomes that player's
        // bet.
        val bets = listOf(owner, other).map { BackpackApi.Item(backend.state.nextId(), BackpackApi.GOODS, 1, "frame", 1).also { item -> backend.http.backpack.packages[it.uid] = mutableListOf(item) } }
        post(owner, "galsabex/setUpPk", JsonObject().apply { addProperty("type", 1); add("packageIds", JsonArray().apply { add(bets[0].id) }) })
        // The PK maps are read and changed only while holding `backend.state`'s monitor, both here
        // and at the close-time write below.
        val pk = synchronized(backend.state) { backend.http.galsaBex.pks.values.single { it.ownerUid == owner.uid } }
        post(other, "galsabex/acceptPk", JsonObject().apply { addProperty("pkId", pk.pkId); add("packageIds", JsonArray().apply { add(bets[1].id) }) })
        synchronized(backend.state) { pk.closeTime = System.currentTimeMillis() }
        // Only the `code` 200 check is applied to this answer; the request is sent for its effect
        // on the PK. The query stays in the URL but is cut from the route.
        post(other, "galsabex/getMyPkRecords?type=1", JsonObject())

        val headline = waitForValue { headline<NorvoVoGlobalHeadline>(screen) }
        headline.binding.btnGo.performClick()
        // The dialog is added by a fragment transaction, which must run before the fragment list
        // is searched.
        screen.supportFragmentManager.executePendingTransactions()
        assertTrue(screen.supportFragmentManager.fragments.any { it is NorvoVoDialog })
    }

    /** Signs [user] in, enters the room and opens its page, whose headline layer hears the broadcasts. */
    private fun openRoom(user: BackendState.Account, roomId: Long): RoomActivity {
        // Signing in before the reconnect makes the new socket carry this user, and the channel
        // join must succeed before the page is built.
        TestBackend.signIn(user)
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        val screen = Robolectric.buildActivity(RoomActivity::class.java).setup().get()
        // The layer appears only after the page's fragments are attached, so it is polled for
        // through the headline view's context.
        val layer = waitForValue { screen.findViewById<View>(R.id.id_chat_room_headline_view)?.let { findHeadlineLayer(it) } }
        // The layer takes the broadcasts through a manager of this test's app: the app's own one
        // listens to the socket of the app that made it, an earlier test's when one opened a room page before.
        val viewModel = layer.headlineViewModel as HeadlineViewModel
        // Removing first takes the view model off the app-wide manager, so only the new manager
        // feeds it.
        headlineManager.removeListener(viewModel)
        HeadlineManager().addListener(viewModel)
        return screen
    }

    private fun post(account: BackendState.Account, path: String, body: JsonObject) =
        assertTrue(backend.http.answer("POST", path.substringBefore('?'), "http://localhost/api/$path".toHttpUrl(), account.token, body.toString()).contains("\"code\":200"))

    private fun name(account: BackendState.Account) = backend.state.profiles.getValue(account.uid).name

    /**
     * Returns null while the view's context is not a RoomActivity or no HeadlineFragment is
     * attached yet, so `waitForValue` keeps polling.
     */
    private fun findHeadlineLayer(view: View): HeadlineFragment? =
        (view.context as? RoomActivity)?.supportFragmentManager?.fragments.orEmpty()
            .flatMap { allFragments(it) }.filterIsInstance<HeadlineFragment>().firstOrNull()

    /**
     * Depth first: each fragment comes before all of its children, at every level.
     */
    private fun allFragments(fragment: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { allFragments(it) }

    private inline fun <reified T : View> headline(screen: RoomActivity): T? = find(screen.window.decorView, T::class.java)

    /**
     * A pre-order walk of the view tree that returns the first view of the type, or null if there
     * is none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @After
    fun leave() {
        // JUnit runs this after every test, whether it passed or failed.
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    private fun <T> waitForValue(value: () -> T?): T {
        // The limit is 30 seconds of real time; past it, the assertion fails with "timed out".
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            // with the clock: a headline before this test's (another's betting PK ended late) plays out first
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A short real sleep gives the socket and backend threads time to deliver before the
            // next poll.
            Thread.sleep(20)
        }
    }
}
