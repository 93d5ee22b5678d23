/*
 * Runs two socket pushes through LevelManager in a Robolectric app and checks what each one puts
 * on screen. A congratulate push about user 42 must raise a LevelUpgradeHeadlineFloatView as a
 * window root with that user's name and "Lv." plus level, and a click must remove it. A family
 * level change push must then add a FamilyLevelUpgradeDialog to the activity showing the family
 * level, and its close icon must remove it. The pushes arrive asynchronously, so every check polls
 * through waitFor.
 */
package com.lanlatix.weparty.level.manager

import android.os.Looper
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.google.gson.JsonObject
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.level.FamilyLevelUpgradeDialog
import com.lanlatix.weparty.level.R
import com.lanlatix.weparty.level.floatview.LevelUpgradeHeadlineFloatView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/**
 * The level pushes that LevelManager turns into screens: another user's level-up floats as the
 * level headline, and the user's family reaching a level opens the family level dialog.
 */
@RunWith(RobolectricTestRunner::class)
class LevelNoticeTest {

    /**
     * A getter, so each use reads whatever TestBackend.backend holds at that moment instead of a
     * value captured when the test object is built.
     */
    private val backend get() = TestBackend.backend

    @Test
    fun aLevelUpFloatsTheHeadlineAndAFamilyLevelOpensItsDialog() {
        // The nanoTime suffix gives each run its own login name, so this account does not meet one
        // left in backend state by an earlier run.
        val me = backend.state.login("level-notice-user-${System.nanoTime()}")
        TestBackend.signIn(me)
        // The socket reconnects only after sign-in, because both pushes below are addressed to
        // me.uid.
        TestBackend.reconnect()
        // The family dialog is looked up in this activity's fragment manager.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // A manager of this test's app: the app's own one listens to the socket of the app that made it.
        LevelManager()

        // The push goes to me but describes user 42; the headline shows the name and level from
        // userInfo.
        backend.socket.push(me.uid, "URI_CONGRATULATE_LEVEL_UP_NOTIFY", JsonObject().apply {
            addProperty("uid", 42L)
            add("userInfo", JsonObject().apply { addProperty("uid", 42L); addProperty("name", "Nadia"); addProperty("url", ""); addProperty("level", 12) })
        })
        waitFor { headline()?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Nadia" }
        assertEquals("Lv.12", headline()!!.findViewById<TextView>(R.id.tv_level).text.toString())
        // A tap takes it down.
        headline()!!.performClick()
        waitFor { headline() == null }

        backend.socket.push(me.uid, "FAMILY_LEVEL_CHANGE_NOTIFY", JsonObject().apply { addProperty("familyId", 7L); addProperty("level", 3) })
        // A fragment can be added before its view exists, and requireView below would throw, so
        // the wait also needs the view.
        waitFor { activity.supportFragmentManager.fragments.any { it is FamilyLevelUpgradeDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<FamilyLevelUpgradeDialog>().first()
        assertEquals("Lv.3", dialog.requireView().findViewById<TextView>(R.id.tv_family_level).text.toString())
        dialog.requireView().findViewById<android.view.View>(R.id.iv_dialog_close).performClick()
        waitFor { !dialog.isAdded }
    }

    /**
     * Scans every root view registered with WindowManagerGlobal and returns the first headline
     * float view, or null when none is up.
     */
    private fun headline(): LevelUpgradeHeadlineFloatView? = WindowManagerGlobal.getInstance().viewRootNames
        .mapNotNull { WindowManagerGlobal.getInstance().getRootView(it) as? LevelUpgradeHeadlineFloatView }.firstOrNull()

    /**
     * Polls for up to 30 seconds. After each failed check it asserts the deadline, runs the main
     * looper's pending tasks and sleeps 20 ms so background work can move on. A condition that is
     * already true returns at once without idling.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
