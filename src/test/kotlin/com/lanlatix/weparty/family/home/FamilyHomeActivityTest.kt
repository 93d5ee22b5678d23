package com.lanlatix.weparty.family.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.family.memberlist.FamilyMemberListActivity
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/**
 * "/family/home" (as the rank boards open it, by `family_id`) shows the family on its page; a user
 * who is not in it joins it there, and the join button goes; its member list then holds the owner
 * and the new member.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyHomeActivityTest {

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aFamilysHomeOpensByItsIdAndAVisitorJoinsIt() {
        val backend = TestBackend.backend
        val owner = backend.state.login("family-home-owner-${System.nanoTime()}")
        val family = backend.state.createFamily(owner.uid, "Wrens ${owner.uid}", "")!!
        val visitor = backend.state.login("family-home-visitor-${System.nanoTime()}")
        TestBackend.signIn(visitor)
        // The visitor has no family: an earlier test's user's is not kept (as at a logout).
        FamilyModule.clear()

        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.build(host, "/family/home").withValue("family_id", family.familyId).navigate()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(FamilyHomeActivity::class.java.name, intent.component?.className)
        val home = Robolectric.buildActivity(FamilyHomeActivity::class.java, intent).setup().get()

        // The family's page (FamilyDetailFragment): its header row, and the join button.
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        fun header() = list.findViewHolderForAdapterPosition(0)?.itemView
        val join = home.findViewById<View>(R.id.join_family_button)
        waitFor { header()?.findViewById<TextView>(R.id.name_tv)?.text?.toString() == family.name }
        assertTrue(join.visibility == View.VISIBLE)

        join.performClick()
        waitFor { join.visibility == View.GONE }
        assertTrue(visitor.uid in backend.state.families.getValue(family.familyId).members)

        header()!!.findViewById<View>(R.id.member_num_tv).performClick()
        val members = Robolectric.buildActivity(FamilyMemberListActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        waitFor { members.adapter.itemCount == 2 }
        assertEquals(setOf(owner.uid, visitor.uid), members.adapter.items.map { (it as UserInfo).uid }.toSet())
    }
}
