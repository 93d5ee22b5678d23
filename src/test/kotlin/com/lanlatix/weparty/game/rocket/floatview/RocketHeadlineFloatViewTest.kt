package com.lanlatix.weparty.game.rocket.floatview

import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.game.rocket.manager.RocketManager
import com.lanlatix.weparty.game.rocket.manager.rocketManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/**
 * A rocket launched in another user's room: its headline floats over the user's screen as the rocket headline
 * view, with the rocket's room; a tap (which opens the room) takes it down.
 */
@RunWith(RobolectricTestRunner::class)
class RocketHeadlineFloatViewTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aRocketLaunchedInAnotherRoomShowsItsHeadlineOverTheScreenAndGoesOnATap() {
        val owner = backend.state.login("rocket-headline-owner-${System.nanoTime()}")
        val user = backend.state.login("rocket-headline-user-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        // 35,000 coins given in the room: its rocket fills level 3.
        synchronized(backend.state) { room.contributions[owner.uid] = 35_000L; backend.state.profiles.getValue(owner.uid).coins += 30_000L }
        TestBackend.connect(user)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The rocket manager hears the socket of the app that made it, an earlier test's maybe: it hears this app's.
        val listener = RocketManager::class.java.getDeclaredField("upgradeListener").apply { isAccessible = true }.get(rocketManager) as EventListener<Any>
        App.instance.networkService.run { unSubscribe(listener); subscribe(listener) }
        // Headlines of earlier tests' apps are dropped, as the app's end drops them.
        rocketManager.release()
        shadowOf(Looper.getMainLooper()).idle()

        // The owner's three castles fill level 3: it launches.
        backend.http.answer("POST", "gift/send", "http://localhost/api/gift/send".toHttpUrl(), owner.token, JsonObject().apply {
            addProperty("giftId", 3); addProperty("count", 3); addProperty("roomId", room.roomId)
            add("toUids", JsonArray().apply { add(owner.uid) })
        }.toString())
        val title = "A rocket took off in room ${room.roomId}"
        waitFor { headlines().any { it.findViewById<TextView>(R.id.title_tv).text.toString() == title } }
        val headline = headlines().first { it.findViewById<TextView>(R.id.title_tv).text.toString() == title }

        headline.findViewById<View>(R.id.click_area).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(headline !in headlines())
    }

    private fun headlines(): List<RocketHeadlineFloatView> = WindowManagerGlobal.getInstance().viewRootNames
        .mapNotNull { WindowManagerGlobal.getInstance().getRootView(it) as? RocketHeadlineFloatView }

}
