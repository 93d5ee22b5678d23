/*
 * Opens level screens by their router paths and checks what each one shows. The reward dialog for
 * level 1 enables its receive button and lists one gift; tapping the button records level 1 as
 * taken for the user. The level page shows the user's name and two pages, whose texts are found by
 * walking the view tree. The privilege preview opens titled for the type it is given. An SVIP
 * change handled by LevelManager puts an SVIPLevelUpgradeDialog over the current activity.
 * `waitFor` polls with main-looper idling under a 30-second limit.
 */
package com.lanlatix.weparty.level

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.level.manager.handleSVipLevelChangedMessage
import com.lanlatix.weparty.level.manager.LevelManager
import com.lanlatix.weparty.level.manager.levelManager
import com.lanlatix.weparty.module.level.data.SVIPLevelChangeNotify
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.TestBackend

/** The level route table: the level page and the level reward dialog open by their paths and do their jobs. */
@RunWith(RobolectricTestRunner::class)
class LevelRoutesTest {

    private val backend get() = TestBackend.backend

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theRewardDialogShowsAReachedLevelsGiftsAndTakesItsRewardOnce() {
        val me = backend.state.login("level-reward-receiver-${System.nanoTime()}")
        TestBackend.signIn(me)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog route adds a fragment to `from` instead of starting an activity, hence the
        // transaction run and the `last()` lookup.
        Router.build(from, "/LevelRewardReceiveDialog").withInt("level", 1).start()
        from.supportFragmentManager.executePendingTransactions()
        val dialog = from.supportFragmentManager.fragments.last() as DialogFragment
        val receive = dialog.requireView().findViewById<TextView>(R.id.tv_receive)
        // The button is polled until it is enabled, which the test takes as the dialog being ready
        // to receive.
        waitFor { receive.isEnabled }
        assertEquals(1, dialog.requireView().findViewById<ViewGroup>(R.id.ll_container).childCount)
        receive.performClick()
        // The DialogFragment's `dialog` becomes null once the dialog is dismissed.
        waitFor { dialog.dialog == null }
        // The set of levels taken for this uid must be exactly {1}.
        assertEquals(setOf(1), backend.http.levels.rewardsTaken[me.uid])
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // tall enough for every section of the first page to be laid out
    fun theLevelPageShowsTheUsersHeaderAndItsLevelPages() {
        val me = backend.state.login("level-page-user-${System.nanoTime()}")
        TestBackend.signIn(me)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/levelDetail").start()
        // The page route starts an activity; its intent is captured and then built here.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(LevelDetailActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(LevelDetailActivity::class.java, intent).setup().get()
        val name = backend.state.profiles.getValue(me.uid).name
        waitFor { page.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }
        assertEquals(2, page.findViewById<ViewPager2>(R.id.vp_content).adapter?.itemCount)
        // The privileges page lists the config's privileges (a mic decoration for the levels that
        // give one) and the levels' honor medals under their title.
        for (text in listOf(R.string.level_deluxe_mic, R.string.level_mic_decoration, R.string.level_honor_medal)) {
            waitFor { page.window.decorView.hasText(page.getString(text)) }
        }
        // The rewards page groups the config's twelve levels by ten.
        for (range in listOf("1-10", "11-20")) {
            // With twelve levels grouped by ten, the formatted ranges are "1-10" and "11-20".
            waitFor { page.window.decorView.hasText(page.getString(R.string.level_level_num_2, range)) }
        }
    }

    /**
     * Recurses through the view tree and is true at the first TextView whose text matches exactly.
     */
    private fun View.hasText(text: String): Boolean =
        (this as? TextView)?.text?.toString() == text || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) })

    @Test
    fun thePrivilegePreviewOpensOnThePrivilegeItIsGiven() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/levelPrivilegesPreviewDialog").withString("key_privilege_type", "LevelIDSkin").start()
        from.supportFragmentManager.executePendingTransactions()
        val dialog = from.supportFragmentManager.fragments.last() as DialogFragment
        val title = dialog.requireView().findViewById<TextView>(R.id.tv_title)
        waitFor { title.text.toString() == from.getString(R.string.level_id_skin) }
    }

    @Test
    fun anSvipLevelChangeOpensTheSvipDialogOverTheCurrentScreen() {
        val me = backend.state.login("level-svip-user-${System.nanoTime()}")
        TestBackend.signIn(me)
        val screen = Robolectric.buildActivity(UpgradeLevelRecordActivity::class.java).setup().get()
        (levelManager as LevelManager).handleSVipLevelChangedMessage(SVIPLevelChangeNotify(type = 1, nextLevel = 3, svipMedalUrl = "http://medal/svip3.png"))
        screen.supportFragmentManager.executePendingTransactions()
        // The cast fails unless the newest fragment on the screen is the SVIP dialog.
        val dialog = screen.supportFragmentManager.fragments.last() as SVIPLevelUpgradeDialog
        assertEquals(3, dialog.upgradeData?.nextLevel)
        // A medal that is not SVGA shows in the still medal view.
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.iv_svip_zero_medal).visibility)
    }
}
