/*
 * Opens FamilyDetailFragment in FragmentHostActivity and feeds it a family through the
 * FamilyHomeViewModel scoped to the host activity. It then checks the header row, the three tabs
 * and the order of the contribution list. The backend is changed directly, under its lock, before
 * any screen reads it: the member scores 50 and the owner 10, so Max is expected before Olga. Rows
 * are looked up by adapter position on every check, because view holders exist only after layout.
 */
package com.lanlatix.weparty.family.detail

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.family.home.FamilyHomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** A family's page: its header, its tabs, and the members of its contribution tab, most first. */
@RunWith(RobolectricTestRunner::class)
class FamilyDetailFragmentTest {

    /**
     * Runs pending main-looper tasks every 20 ms until the condition holds, failing after 30 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theFamilysPageShowsItsHeaderItsTabsAndItsMembersByContribution() {
        val backend = TestBackend.backend
        val owner = backend.state.login("family-detail-owner-${System.nanoTime()}")
        val member = backend.state.login("family-detail-member-${System.nanoTime()}")
        // Reuses a family the owner already has, else creates one. A null from createFamily fails
        // through !!.
        val family = backend.state.families.values.firstOrNull { it.ownerUid == owner.uid }
            ?: backend.state.createFamily(owner.uid, "Wrens ${owner.uid}", "")!!
        // true makes this a join rather than a leave, which gives the family the two members the
        // header count expects.
        backend.state.joinLeaveFamily(member.uid, family.familyId, true)
        // The profile and score maps are changed while holding the backend state's own lock.
        synchronized(backend.state) {
            backend.state.profiles.getValue(owner.uid).name = "Olga"
            backend.state.profiles.getValue(member.uid).name = "Max"
            family.memberScores[0] = hashMapOf(owner.uid to 10L, member.uid to 50L)
        }
        TestBackend.signIn(member)
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, FamilyDetailFragment::class.java.name)
        ).setup().get()
        // As the family home loads the family for its page.
        ViewModelProvider(host)[FamilyHomeViewModel::class.java].loadData(family.familyId)

        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)?.itemView
        // Row 0 is the header. The family name appearing there shows the load has reached the
        // fragment.
        waitFor { row(0)?.findViewById<TextView>(R.id.name_tv)?.text?.toString() == family.name }
        // 2 counts the owner and the joined member, out of the backend's member limit.
        assertEquals("2/${standin.BackendState.FAMILY_MEMBER_LIMIT}", row(0)!!.findViewById<TextView>(R.id.member_num_tv).text.toString())

        // Row 1 holds the tab layout. Its tab count is polled because the tabs can be added after
        // the row first appears.
        waitFor { row(1)?.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 3 }
        val tabs = row(1)!!.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Family", "Contribution", "Room"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })

        // Moves the pager to the second tab, Contribution, without smooth scrolling.
        row(1)!!.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        // Collects names from the contribution rows that have holders, skipping the rest. It gives
        // null while the list is not there yet.
        fun contributors() = host.findViewById<RecyclerView>(R.id.rv_family_contribution)?.let { rv ->
            (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.name_tv)?.text?.toString() }
        }
        waitFor { contributors()?.size == 2 }
        assertEquals(listOf("Max", "Olga"), contributors())
    }
}
