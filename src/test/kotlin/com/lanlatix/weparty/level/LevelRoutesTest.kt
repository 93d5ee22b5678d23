package com.lanlatix.weparty.level

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.router.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The level route table: the level page and the level reward dialog open by their paths and do their jobs. */
@RunWith(RobolectricTestRunner::class)
class LevelRoutesTest {

    private val backend get() = TestBackend.backend

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theRewardDialogShowsAReachedLevelsGiftsAndTakesItsRewardOnce() {
        val me = backend.state.login("level-reward-receiver")
        TestBackend.signIn(me)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/LevelRewardReceiveDialog").withInt("level", 1).start()
        from.supportFragmentManager.executePendingTransactions()
        val dialog = from.supportFragmentManager.fragments.last() as DialogFragment
        val receive = dialog.requireView().findViewById<TextView>(R.id.tv_receive)
        waitFor { receive.isEnabled }
        assertEquals(1, dialog.requireView().findViewById<ViewGroup>(R.id.ll_container).childCount)
        receive.performClick()
        waitFor { dialog.dialog == null }
        assertEquals(setOf(1), backend.http.levels.rewardsTaken[me.uid])
    }

    @Test
    fun theLevelPageShowsTheUsersHeaderAndItsLevelPages() {
        val me = backend.state.login("level-page-user")
        TestBackend.signIn(me)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/levelDetail").start()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(LevelDetailActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(LevelDetailActivity::class.java, intent).setup().get()
        val name = backend.state.profiles.getValue(me.uid).name
        waitFor { page.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }
        assertEquals(2, page.findViewById<ViewPager2>(R.id.vp_content).adapter?.itemCount)
    }
}
