/*
 * Shows a LevelUpgradeDialog on a plain FragmentActivity, using a LevelUpgradeNotify that carries
 * one honor-medal reward. The main looper is then idled so the dialog's view is built. One test
 * reads the tip text and the size of the reward list. The other taps the close icon with a real
 * down and up touch at its centre, and expects the dialog gone and no activity started.
 */
package com.lanlatix.weparty.level

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.level.data.LevelUpgradeNotify
import com.lanlatix.weparty.module.level.data.UserLevelConfigRewardData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The level-up dialog tells the user the level they reached and lists its rewards. */
@RunWith(RobolectricTestRunner::class)
class LevelUpgradeDialogTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun showDialog(): LevelUpgradeDialog {
        // The level's honor medal (reward type 20): without one the dialog has nothing to play and closes.
        val medal = UserLevelConfigRewardData(20, 1L, "", "medal.png", "medal.mp4", 0L, 0L, 1L, 0L, 0, 1L, 0, 0)
        val dialog = LevelUpgradeDialog().apply {
            arguments = Bundle().apply { putParcelable("upgrade_notify", LevelUpgradeNotify(7L, 1, 2, 0, true, null, listOf(medal))) }
        }
        // Idling after `show` runs the fragment transaction, so `requireView` has a view to
        // return.
        dialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun showsTheNewLevel() {
        val view = showDialog().requireView()
        assertEquals("Your level is now 2", view.findViewById<TextView>(R.id.level_upgrade_tip).text.toString())
        // The reward list must have one item, the single medal passed in.
        assertEquals(1, view.findViewById<RecyclerView>(R.id.level_upgrade_reward_list).adapter?.itemCount)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aTapOnCloseClosesTheDialogWithoutOpeningTheLevelPage() {
        val dialog = showDialog()
        val close = dialog.requireView().findViewById<View>(R.id.iv_close)
        // The icon's position in the window is where the touch is aimed.
        val at = IntArray(2).also { close.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + close.width / 2f, at[1] + close.height / 2f, 0)
            // Dispatching from the root view, rather than calling `performClick`, sends the touch
            // through the dialog's own handling, so any view over the icon would catch it first.
            close.rootView.dispatchTouchEvent(event)
            // Each event goes back to the pool once it has been dispatched.
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
