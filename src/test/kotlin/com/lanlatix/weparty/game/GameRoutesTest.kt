/*
 * Checks the red packet routes: the history screen opens by its route for a room, and a tapped
 * entry opens that packet's grab-results page. The owner opens his own room, sends a 500-coin
 * packet split two ways, and grabs it once himself. Then the history is routed to, the "500 coins"
 * row is clicked, and the opened page is checked for its grab summary and sender line. Screen text
 * is found by walking the decor view, waiting on the main looper until it appears.
 */
package com.lanlatix.weparty.game

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.game.redpacket.RedPacketGrabResultActivity
import com.lanlatix.weparty.game.redpacket.history.RedPacketHistoryActivity
import com.lanlatix.weparty.game.redpacket.viewmodel.RedPacketViewModel
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.Currency
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend

/** The game route table: a room's red packet history opens by its route, and a packet opens its grab records. */
@RunWith(RobolectricTestRunner::class)
class GameRoutesTest {

    /**
     * A getter over the shared TestBackend.backend.
     */
    private val backend get() = TestBackend.backend

    /**
     * Polls every 20 ms for up to 30 s, idling the main looper between checks, and fails with
     * "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Collects the tree level by level: each step takes the children of the previous level's
     * ViewGroups. When a level has no children, takeIf returns null and the sequence ends.
     * Flattening gives every view, shallowest first.
     */
    private fun views(view: View): List<View> = generateSequence(listOf(view)) { views ->
        views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() }
    }.flatten().toList()

    /**
     * The first shown TextView, in that shallow-first order, whose text matches exactly.
     */
    private fun withText(view: View, text: String) =
        views(view).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }

    @Test
    fun theRedPacketHistoryOpensAPacketsGrabRecords() {
        val owner = backend.state.login("game-route-owner-${System.nanoTime()}").also { TestBackend.signIn(it) }.uid
        // A fixed name makes the expected "Red packet from packet-owner" line predictable.
        backend.state.profiles.getValue(owner).name = "packet-owner"
        // join(owner, owner) puts the owner in his own room; !! fails at once if no room comes
        // back.
        val roomId = backend.state.join(owner, owner)!!.roomId
        runBlocking { WalletModule.queryBalance(Currency.Coin) }
        // A 500-coin packet split into 2 shares, so one grab leaves "1/2 grabbed".
        val sent = RedPacketViewModel().sendRedPacket(roomId, 500, 2)
        // The successful send's value is the packet id that the grab and the backend lookups use.
        val id = (TestBackend.await(sent) as ApiResult.Success).value
        TestBackend.await(RedPacketViewModel().grabRedPacket(id, roomId))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.build(from, "/game/red_packet_history").putExtra("extra_room_id", roomId).start()
        val history = Robolectric.buildActivity(RedPacketHistoryActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor { withText(history.window.decorView, "500 coins") != null }
        (withText(history.window.decorView, "500 coins")!!.parent as View).performClick()

        // The history activity's started intent is turned into the results page.
        val page = Robolectric.buildActivity(RedPacketGrabResultActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        // The grabbed amount is read from the backend, since the share one grab receives is not
        // fixed by the test.
        waitFor { withText(page.window.decorView, "1/2 grabbed, ${backend.http.games.grabbed(id)}/500 coins") != null }
        assertTrue(withText(page.window.decorView, "Red packet from packet-owner") != null)
        // Takes the owner back out of the room he joined at the start.
        backend.state.leave(owner, roomId)
    }
}
