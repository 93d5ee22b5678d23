package com.lanlatix.weparty.family.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.url.UrlConfig
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.family.home.FamilyHomeActivity
import com.lanlatix.weparty.family.memberlist.FamilyMemberListActivity
import com.lanlatix.weparty.level.FamilyLevelUpgradeDialog
import com.lanlatix.weparty.level.manager.LevelManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import standin.BackendState
import com.lanlatix.weparty.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.TestBackend

/**
 * The family tab of a family's home shows the family's level: this season's experience toward the
 * next level, as text and progress; a tap on the level opens the level's page (its rewards); a tap
 * on its members row opens the family's member list; the season's stars are the members who gave
 * and got the most gifts and the room of the members' gifts; members' gifts that reach the next
 * level lift the family's level, which its members are told in the family level dialog.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyFamilyFragmentTest {

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theFamilysLevelShowsItsExperienceAndOpensTheLevelsPage() {
        val backend = TestBackend.backend
        val owner = backend.state.login("family-level-owner-${System.nanoTime()}")
        val family = backend.state.createFamily(owner.uid, "Larks ${owner.uid}", "")!!
        family.level = 2
        family.scores[3] = 1500L
        TestBackend.signIn(owner)

        val (host, home) = openHome(family.familyId)
        try {
            // the family tab shows once the family is loaded: its list is looked up anew each time
            fun taskCard(): View? = home.get().findViewById<RecyclerView>(R.id.rv_family_list)?.findViewHolderForAdapterPosition(0)?.itemView
            waitFor { taskCard()?.findViewById<TextView>(R.id.tv_month_exp_progress)?.text?.endsWith("1500/3000") == true }
            assertEquals(50, taskCard()!!.findViewById<ProgressBar>(R.id.progress_bar).progress)

            taskCard()!!.findViewById<View>(R.id.middle_layout).performClick()
            val page = shadowOf(home.get()).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component?.className)
            assertEquals("${UrlConfig.familyUrl}?familyLevel=2&familyId=${family.familyId}", page.getStringExtra("extra_url"))
        } finally {
            home.close()
            host.close()
        }
    }

    @Test
    fun theMembersRowOpensTheFamilysMembers() {
        val backend = TestBackend.backend
        val owner = backend.state.login("family-members-owner-${System.nanoTime()}")
        val family = backend.state.createFamily(owner.uid, "Finches ${owner.uid}", "")!!
        TestBackend.signIn(owner)
        val (host, home) = openHome(family.familyId)
        try {
            // the family tab shows once the family is loaded: its list is looked up anew each time
            fun list(): RecyclerView? = home.get().findViewById(R.id.rv_family_list)
            fun row(): TextView? = list()?.findViewHolderForAdapterPosition(3)?.itemView?.findViewById(R.id.tv_member_count)
            waitFor { list()?.scrollToPosition(3); row()?.text?.toString() == "Members: 1" }
            assertTrue(row()!!.isShown && row()!!.width > 0)
            row()!!.performClick()
            val page = shadowOf(home.get()).nextStartedActivity
            assertEquals(FamilyMemberListActivity::class.java.name, page.component?.className)
            assertEquals(family.familyId, page.getLongExtra("family_id", 0))
        } finally {
            home.close()
            host.close()
        }
    }

    @Test
    fun theTopFamilyBannerOpensTheSquareWithTheFamiliesRanked() {
        val backend = TestBackend.backend
        // four families ahead of any other on the day board, in this order
        val families = (1..4).map { place ->
            val owner = backend.state.login("family-square-owner-$place-${System.nanoTime()}")
            backend.state.createFamily(owner.uid, "Herons $place ${owner.uid}", "")!!
                .also { it.scores[1] = System.currentTimeMillis() * 1000 - place }
        }
        val member = backend.state.login("family-square-member-${System.nanoTime()}")
        backend.state.joinLeaveFamily(member.uid, families[3].familyId, true)
        TestBackend.signIn(member)
        val (host, home) = openHome(families[3].familyId)
        try {
            val tabs = home.get().findViewById<TabLayout>(R.id.family_home_tabs)
            assertEquals(listOf("My family", "Family square"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            fun taskCard(): View? = home.get().findViewById<RecyclerView>(R.id.rv_family_list)?.findViewHolderForAdapterPosition(0)?.itemView
            // once the family is loaded (its experience shows), as a user would see it
            waitFor { taskCard()?.findViewById<TextView>(R.id.tv_month_exp_progress)?.text?.endsWith("0/1000") == true }
            taskCard()!!.findViewById<View>(R.id.top_family_layout).performClick()
            assertEquals(1, home.get().findViewById<ViewPager2>(R.id.family_home_pager).currentItem)

            // the square's day board: the first three on top, the fourth in the row below
            fun board(): RecyclerView? = home.get().findViewById(R.id.family_rank_list)
            fun name(row: View?, top: Int) = row?.findViewById<View>(top)?.findViewById<TextView>(R.id.tv_family_name)?.text?.toString()
            waitFor { name(board()?.findViewHolderForAdapterPosition(0)?.itemView, R.id.top1) == families[0].name }
            val top3 = board()!!.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals(listOf(families[1].name, families[2].name), listOf(name(top3, R.id.top2), name(top3, R.id.top3)))
            waitFor { board()!!.scrollToPosition(1); board()!!.findViewHolderForAdapterPosition(1) != null }
            val fourth = board()!!.findViewHolderForAdapterPosition(1)!!.itemView
            assertEquals(families[3].name, fourth.findViewById<TextView>(R.id.tv_family_name).text.toString())
            assertTrue(fourth.isShown && fourth.height > 0)
        } finally {
            home.close()
            host.close()
        }
    }

    /** [from] gives [to] [count] roses in [roomId], as the app's gift/send asks. */
    private fun gift(from: BackendState.Account, to: Long, count: Int, roomId: Long) {
        val gift = JsonObject().apply {
            addProperty("giftId", 1); addProperty("count", count); addProperty("roomId", roomId)
            add("toUids", JsonArray().apply { add(to) })
        }
        TestBackend.backend.http.answer("POST", "gift/send", "http://localhost/api/gift/send".toHttpUrl(), from.token, gift.toString())
    }

    @Test
    fun theSeasonsStarsAreTheMembersWhoGaveAndGotTheMostGiftsAndTheirRoom() {
        val backend = TestBackend.backend
        val owner = backend.state.login("family-stars-owner-${System.nanoTime()}")
        val member = backend.state.login("family-stars-member-${System.nanoTime()}")
        val family = backend.state.createFamily(owner.uid, "Swifts ${owner.uid}", "")!!
        backend.state.joinLeaveFamily(member.uid, family.familyId, true)
        val room = backend.state.roomOrCreate(owner.uid)!!
        gift(member, owner.uid, 3, room.roomId)
        TestBackend.signIn(owner)
        val (host, home) = openHome(family.familyId)
        try {
            fun stars(): List<String>? = home.get().findViewById<RecyclerView>(R.id.rv_family_list)?.findViewHolderForAdapterPosition(1)
                ?.itemView?.findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
                    (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
                }
            val names = synchronized(backend.state) { listOf(member.uid, owner.uid).map { backend.state.profiles.getValue(it).name } }
            waitFor { stars() == names + room.name }
        } finally {
            home.close()
            host.close()
        }
    }

    @Test
    fun membersGiftsThatReachTheNextLevelLiftTheFamilyAndOpenItsLevelDialog() {
        val backend = TestBackend.backend
        val owner = backend.state.login("family-levelup-owner-${System.nanoTime()}")
        val member = backend.state.login("family-levelup-member-${System.nanoTime()}")
        val family = backend.state.createFamily(owner.uid, "Kites ${owner.uid}", "")!!
        backend.state.joinLeaveFamily(member.uid, family.familyId, true)
        TestBackend.connect(owner)
        // A manager of this test's app: the app's own one listens to the socket of the app that made it.
        LevelManager()
        val (host, home) = openHome(family.familyId)
        try {
            fun taskCard(): View? = home.get().findViewById<RecyclerView>(R.id.rv_family_list)?.findViewHolderForAdapterPosition(0)?.itemView
            waitFor { taskCard()?.findViewById<TextView>(R.id.tv_month_exp_progress)?.text?.endsWith("0/1000") == true }
            // 490 coins sent and received: 980 points, below level 1; ten more reach it
            gift(member, owner.uid, 49, 0)
            gift(member, owner.uid, 1, 0)
            waitFor { home.get().supportFragmentManager.fragments.any { it is FamilyLevelUpgradeDialog && it.view != null } }
            val dialog = home.get().supportFragmentManager.fragments.filterIsInstance<FamilyLevelUpgradeDialog>().single()
            assertEquals("Lv.1", dialog.requireView().findViewById<TextView>(com.lanlatix.weparty.level.R.id.tv_family_level).text.toString())
            assertEquals(1, family.level)
        } finally {
            home.close()
            host.close()
        }
    }

    /** Opens "/family/home" of [familyId] from a host activity, as the app's router does. */
    private fun openHome(familyId: Long): Pair<ActivityController<FragmentHostActivity>, ActivityController<FamilyHomeActivity>> {
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup()
        Router.build(host.get(), "/family/home").withValue("family_id", familyId).navigate()
        return host to Robolectric.buildActivity(FamilyHomeActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup()
    }
}
