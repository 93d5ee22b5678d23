/*
 * Takes a user with no family from the join guide to a completed join. The router shows
 * JoinFamilyGuideDialog on a bare FragmentHostActivity, and its reward grid is read once two names
 * appear. Its Join button starts FamilyHomeActivity, which is built by hand from the started
 * intent. After the home's join button is clicked and goes away, the backend must show the balance
 * raised by 100 and good 11 owned.
 */
package com.lanlatix.weparty.family.guide

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.family.home.FamilyHomeActivity
import com.lanlatix.weparty.module.family.FamilyModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/**
 * "/family/family_join_guide" for a family lists the rewards of a first join by name; its Join opens
 * the family's home, whose join gives them: the coins to the balance, the good to the backpack.
 */
@RunWith(RobolectricTestRunner::class)
class JoinFamilyGuideDialogTest {

    @Test
    fun theGuideListsTheFirstJoinRewardsAndTheJoinGivesThem() {
        val backend = TestBackend.backend
        val owner = backend.state.login("join-guide-owner-${System.nanoTime()}")
        val family = backend.state.createFamily(owner.uid, "Finches ${owner.uid}", "")!!
        val user = backend.state.login("join-guide-user-${System.nanoTime()}")
        TestBackend.signIn(user)
        // Drops cached family state so the app does not treat this user as a member from an
        // earlier sign-in.
        FamilyModule.clear()

        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.build(host, "/family/family_join_guide").withLong("family_id", family.familyId).start()
        // Forces the pending add so the dialog is in the fragment list for the lookup that
        // follows.
        host.supportFragmentManager.executePendingTransactions()
        val guide = host.supportFragmentManager.fragments.filterIsInstance<JoinFamilyGuideDialog>().single().requireView()
        val grid = guide.findViewById<RecyclerView>(R.id.grid_layout)
        // Reads only the grid's attached children, so both rewards must be laid out to be counted.
        fun names() = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.reward_name).text.toString() }
        waitFor { names().size == 2 }
        assertEquals(listOf("100 coins", "frame"), names())

        // The balance is read before the join so the reward can be checked as a difference.
        val coins = backend.state.profiles.getValue(user.uid).coins
        guide.findViewById<View>(R.id.btn_join).performClick()
        val home = Robolectric.buildActivity(FamilyHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val join = home.findViewById<View>(R.id.join_family_button)
        waitFor { join.visibility == View.VISIBLE }
        join.performClick()
        // The button going away is the sign that the join has completed.
        waitFor { join.visibility == View.GONE }
        assertEquals(coins + 100, backend.state.profiles.getValue(user.uid).coins)
        // orEmpty treats a user with no goods entry as owning nothing, so the check fails instead
        // of throwing.
        assertTrue(11L in backend.state.ownedGoods[user.uid].orEmpty())
    }
}
