/*
 * Opens the rank screens the way the router does and checks what they show against accounts,
 * scores and couples seeded on the test backend. Each test signs in a fresh account and navigates
 * from a blank FragmentActivity. It then builds RankActivity or RankRewardActivity from the intent
 * that navigation started, and makes it visible so that views report themselves as shown. texts
 * gathers the text of every shown TextView under a view, and until polls a check with the main
 * looper idled for up to 30 seconds, naming what it waited for if it fails.
 */
package com.lanlatix.weparty.rank

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.lanlatix.weparty.rank.dialog.RankTop5DetailFragment
import com.lanlatix.weparty.rank.fragment.RankCoupleWeeklyRewardPageFragment
import standin.CoupleApi
import standin.TestBackend

/** The rank screens as the router opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RankActivityTest {
    private val backend get() = TestBackend.backend

    /**
     * Walks the tree level by level: each step takes the children of every ViewGroup in the level
     * before, and a level with no children ends the walk. The levels are then flattened, only
     * shown views are kept, and the text of each TextView is returned.
     */
    private fun texts(view: View): List<String> = generateSequence(listOf(view)) { views ->
        views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() }
    }.flatten().filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /**
     * The name passed in goes into the failure message, so a timeout says which wait ran out.
     */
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
        // The owner's room gets 70 in contributions from the owner, and the party board must then
        // show the owner's name.
        backend.state.profiles[owner.uid]!!.name = "RankPartyOwner"
        backend.state.roomOrCreate(owner.uid)!!.contributions[owner.uid] = 70
        TestBackend.signIn(owner)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/rank").start()
        // Robolectric records the started intent instead of launching it; the rank screen is built
        // from that intent, so it gets the router's extras.
        val rank = Robolectric.buildActivity(RankActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
        // The whole window is searched, so the name counts wherever it shows on the board.
        until("the owner on the party board") { "RankPartyOwner" in texts(rank.window.decorView) }

        // The reward icon opens the top five dialog, which is then found by its tag.
        rank.findViewById<View>(R.id.iv_rank_reward).performClick()
        until("the owner among the top five") {
            rank.supportFragmentManager.findFragmentByTag("RankBottomDialogFragment")?.view?.let { "RankPartyOwner" in texts(it) } == true
        }
    }

    @Test
    fun theTopFiveDialogTakesItsPagesAwayWhenItIsDismissed() {
        TestBackend.signIn(backend.state.login("rank-top5-again-${System.nanoTime()}"))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.navigate(from, "/rank").start()
        val rank = Robolectric.buildActivity(RankActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()

        // opened and dismissed twice: no page of it stays behind in the rank screen
        repeat(2) {
            rank.findViewById<View>(R.id.iv_rank_reward).performClick()
            until("the top five's pages") {
                // The countdown view is awaited, so the dialog's pages are in place before it is
                // dismissed.
                rank.supportFragmentManager.findFragmentByTag("RankBottomDialogFragment")?.view?.findViewById<View>(R.id.tv_countdown) != null
            }
            (rank.supportFragmentManager.findFragmentByTag("RankBottomDialogFragment") as DialogFragment).dismiss()
            // Idling runs the dismiss transaction before the next round or the final check.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(rank.supportFragmentManager.fragments.none { it is RankTop5DetailFragment })
    }

    @Test
    fun theCoupleBoardsRewardsListThePlacesRewardsAndTheLoveValuesTheCoupleReached() {
        val me = backend.state.login("rank-cp-reward-me-${System.nanoTime()}")
        val partner = backend.state.login("rank-cp-reward-partner-${System.nanoTime()}")
        // The couple is added under the state lock, and 1,000 is then gifted from one partner to
        // the other.
        synchronized(backend.state) { backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(me.uid, partner.uid))) }
        backend.http.coupleApi.gifted(me.uid, listOf(partner.uid), 1_000L)
        TestBackend.signIn(me)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The couple board, as the room list's couple entrance opens it; its reward button opens the rewards.
        Router.navigate(from, "/rank").putInt("extra_rank_type", 5).start()
        // The reward icon on the couple board opens the rewards dialog that rewards() reads.
        val rank = Robolectric.buildActivity(RankActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
        rank.findViewById<View>(R.id.iv_rank_reward).performClick()
        // Reads the texts of the reward dialog, or an empty list while it isn't showing yet.
        fun rewards() = rank.supportFragmentManager.findFragmentByTag("CoupleRewardPageDialogFragment")?.view?.let { texts(it) }.orEmpty()
        until("the first place's rewards") { listOf("gold ring x1", "love entrance x7").all { it in rewards() } }

        // The weekly tab: the love values, the couple's 1,000 reached.
        rank.supportFragmentManager.findFragmentByTag("CoupleRewardPageDialogFragment")!!.requireView().findViewById<View>(R.id.ll_tab_weekly_reward_page).performClick()
        until("the week's love values") { listOf("1,000", "5,000", "20,000").all { it in rewards() } }
        val reached = rank.supportFragmentManager.findFragmentByTag("CoupleRewardPageDialogFragment")!!.childFragmentManager.fragments
            .filterIsInstance<RankCoupleWeeklyRewardPageFragment>().single().requireView().findViewById<RecyclerView>(R.id.rv_list)
        // 1,000 reaches the first love value but not 5,000, so only the first row's achieved icon
        // shows.
        assertTrue(reached.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_achieve_ic).isShown)
        assertFalse(reached.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_achieve_ic).isShown)
    }

    @Test
    fun theRankRewardRouteCountsDownToTheBoardsClose() {
        TestBackend.signIn(backend.state.login("rank-reward-viewer-${System.nanoTime()}"))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/rankReward").start()
        val reward = Robolectric.buildActivity(RankRewardActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
        // The time-left string is formatted without a time, and any shown text that starts with
        // the result counts as the countdown.
        val ends = reward.getString(R.string.rank_reward_time_remained, "")
        until("the time left") { texts(reward.window.decorView).any { it.startsWith(ends) } }
    }
}
