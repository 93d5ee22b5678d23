/*
 * Checks which global broadcasts the headline manager passes to its listeners. A user is signed in
 * and reconnected, and the "/headline/fragment" route is opened through a FragmentHostActivity to
 * confirm the layer holds a HeadlineViewModel. A DecorApi listener on a new HeadlineManager then
 * records each notify it gets. Three messages are pushed over the socket: a common global
 * broadcast, an invite reward of type -1, and a daily recharge reward sent under its own URI.
 * Exactly the common and recharge messages must arrive, with the recharge's nickname carried in
 * `extraInfo`.
 */
package com.lanlatix.weparty.headline.manager

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.room.notify.GlobalRoomBroadcastNotify
import com.google.gson.JsonObject
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.headline.fragment.HeadlineFragment
import com.lanlatix.weparty.headline.viewmodel.HeadlineViewModel
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import decor.DecorApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend
import java.util.Collections

/** The headline job: the server's global broadcasts reach the headline listeners, as the manager sorts them. */
@RunWith(RobolectricTestRunner::class)
class HeadlineManagerTest {
    private val backend get() = TestBackend.backend

    @Test
    fun globalBroadcastsReachTheHeadlineListenersAndAnUnknownInviteRewardDoesNot() {
        val user = backend.state.login("headline-user-${System.nanoTime()}")
        TestBackend.signIn(user)
        TestBackend.reconnect()
        // The room's headline layer ("/headline/fragment") holds the headline module's view model.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/headline/fragment").start()
        // Starting the route records an intent on `from`, and building the host from that intent
        // shows the routed fragment.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        assertTrue((host.supportFragmentManager.fragments.single() as HeadlineFragment).headlineViewModel is HeadlineViewModel)
        // A synchronized list, because the listener writes to it while the test thread reads it.
        val shown = Collections.synchronizedList(ArrayList<GlobalRoomBroadcastNotify>())
        // A manager of this test's app: the app's own one listens to the socket of the app that
        // made it, an earlier test's when one opened a room page before.
        HeadlineManager().addListener(object : DecorApi {

            override fun onHeadlineNotify(notify: GlobalRoomBroadcastNotify) { shown.add(notify) }
        })

        // Wraps a body under its key, along with a seqid and the broadcastUri, as a
        // GLOBAL_ROOM_BROADCAST push to the user.
        fun broadcast(uri: String, key: String, body: JsonObject) = backend.socket.push(user.uid, "GLOBAL_ROOM_BROADCAST",
            JsonObject().apply { addProperty("seqid", 1); addProperty("broadcastUri", uri); add(key, body) })
        broadcast(RoomNotifyType.COMMON_GLOBAL_ROOM_BROADCAST_NOTIFY.uri, "commonGlobalRoomBroadcastNotify",
            JsonObject().apply { addProperty("content", "Party night in room 7") })
        broadcast(RoomNotifyType.InviteReward.uri, "inviteRewardNotify", JsonObject().apply { addProperty("type", -1) })
        // Pushed under its own URI rather than wrapped, yet it is still expected to reach the
        // listener carrying that URI.
        backend.socket.push(user.uid, RoomNotifyType.DAILY_RECHARGE_REWARD_NOTIFY.uri,
            JsonObject().apply { addProperty("uid", user.uid); addProperty("nickName", "Rich") })
        waitFor { shown.size >= 2 }
        // The extra wait gives a late third notify, such as the invite reward, time to arrive and
        // fail the size check.
        Thread.sleep(300)

        // `associateBy` keeps only the last notify per URI, so the size check below is what
        // catches duplicates.
        val byUri = shown.associateBy { it.broadcastUri }
        assertEquals(setOf(RoomNotifyType.COMMON_GLOBAL_ROOM_BROADCAST_NOTIFY.uri, RoomNotifyType.DAILY_RECHARGE_REWARD_NOTIFY.uri), byUri.keys)
        assertEquals(2, shown.size)
        assertEquals("Party night in room 7", byUri.getValue(RoomNotifyType.COMMON_GLOBAL_ROOM_BROADCAST_NOTIFY.uri).commonGlobalRoomBroadcastNotify?.content)
        assertEquals("Rich", byUri.getValue(RoomNotifyType.DAILY_RECHARGE_REWARD_NOTIFY.uri).extraInfo?.nickName)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Runs the main looper's queued tasks without moving its clock forward.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
