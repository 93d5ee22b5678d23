package com.lanlatix.weparty.rank

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The rank screens as the router opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RankActivityTest {
    private val backend get() = TestBackend.backend

    private fun texts(view: View): List<String> = generateSequence(listOf(view)) { views ->
        views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() }
    }.flatten().filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theRankRouteOpensOnThePartyBoardAndItsTopFive() {
        val owner = backend.state.login("rank-party-owner-${System.nanoTime()}")
        backend.state.profiles[owner.uid]!!.name = "RankPartyOwner"
        backend.state.roomOrCreate(owner.uid)!!.contributions[owner.uid] = 70
        TestBackend.signIn(owner)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/rank").start()
        val rank = Robolectric.buildActivity(RankActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
        until("the owner on the party board") { "RankPartyOwner" in texts(rank.window.decorView) }

        rank.findViewById<View>(R.id.iv_rank_reward).performClick()
        until("the owner among the top five") {
            rank.supportFragmentManager.findFragmentByTag("RankBottomDialogFragment")?.view?.let { "RankPartyOwner" in texts(it) } == true
        }
    }

    @Test
    fun theRankRewardRouteCountsDownToTheBoardsClose() {
        TestBackend.signIn(backend.state.login("rank-reward-viewer-${System.nanoTime()}"))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/rankReward").start()
        val reward = Robolectric.buildActivity(RankRewardActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
        val ends = reward.getString(R.string.rank_reward_time_remained, "")
        until("the time left") { texts(reward.window.decorView).any { it.startsWith(ends) } }
    }
}
