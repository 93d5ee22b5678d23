/*
 * Seeds the shared test backend with two couples whose intimacy exceeds every couple already
 * stored. It then opens "/couple_ranking" through the Router from a host activity and polls the
 * ranking list and the self row until they show the expected names and score. The backend state is
 * shared by the whole run, so writes happen under its lock and logins carry nanoTime suffixes. The
 * steps run in order: seed, sign in, navigate, build the started activity, wait.
 */
package com.lanlatix.weparty.couple

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.CoupleApi
import standin.TestBackend
import java.util.Locale

/** The week's couple ranking ("/couple_ranking"): the couples by intimacy, and the user's own couple's place. */
@RunWith(RobolectricTestRunner::class)
class CoupleRankingTest {
    /**
     * A getter rather than a stored value, so each access reads whatever TestBackend.backend holds
     * at that moment.
     */
    private val backend get() = TestBackend.backend

    /**
     * Polls the condition, idling the main looper and sleeping 20 ms between tries so that both
     * main-thread and background work can advance; it fails with "timed out" once 30 seconds have
     * passed.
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
    fun theRankingListsTheCouplesByIntimacyAndTheUsersOwnPlace() {
        // The nanoTime suffix keeps these logins distinct from those of every other test sharing
        // the backend.
        val me = backend.state.login("couple-ranking-me-${System.nanoTime()}")
        val partner = backend.state.login("couple-ranking-partner-${System.nanoTime()}")
        val top = backend.state.login("couple-ranking-top-${System.nanoTime()}")
        val topPartner = backend.state.login("couple-ranking-top-partner-${System.nanoTime()}")
        // the run's other couples rank too: this test's two couples have more intimacy than any of them
        val most = synchronized(backend.state) { backend.http.coupleApi.couples.maxOfOrNull { it.exp } ?: 0L }
        synchronized(backend.state) {
            listOf(me to "Ana", partner to "Ben", top to "Cleo", topPartner to "Dan").forEach { (user, name) ->
                backend.state.profiles.getValue(user.uid).name = name
            }
            // Drops any couple that already holds the user or the top user, so each of them
            // belongs only to the couple added below.
            backend.http.coupleApi.couples.removeAll { me.uid in it.users || top.uid in it.users }
            backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(me.uid, partner.uid)).apply { exp = most + 300 })
            backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(top.uid, topPartner.uid)).apply { exp = most + 900 })
        }
        TestBackend.signIn(me)
        // A host holding an empty Fragment serves only as the context from which the Router starts
        // the ranking page.
        val opener = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(opener, "/couple_ranking").start()
        // Robolectric does not launch started activities on its own, so the intent the Router
        // fired is taken from the shadow and built into the page here.
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()

        val list = page.findViewById<RecyclerView>(com.lanlatix.weparty.couple.R.id.rv_couple_ranking)
        fun names(position: Int) = list.findViewHolderForAdapterPosition(position)?.itemView?.let {
            it.findViewById<TextView>(R.id.tv_name1).text.toString() to it.findViewById<TextView>(R.id.tv_name2).text.toString()
        }
        // Waiting for position 1 means both rows are bound, because the list fills in only after
        // the ranking loads.
        waitFor { names(1) != null }
        // The couple with the most intimacy comes first; each row names both users (by uid order).
        assertEquals(setOf("Cleo", "Dan"), names(0)!!.toList().toSet())
        // The names are compared as sets, because which name sits in tv_name1 follows uid order.
        assertEquals(setOf("Ana", "Ben"), names(1)!!.toList().toSet())

        val self = page.findViewById<View>(com.lanlatix.weparty.couple.R.id.couple_ranking_self)
        assertEquals(View.VISIBLE, self.visibility)
        assertEquals("Ana", self.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Ben", self.findViewById<TextView>(R.id.tv_name2).text.toString())
        // The score must use US-style grouping; with most at 1,200 this expects "1,500".
        assertEquals(String.format(Locale.US, "%,d", most + 300), self.findViewById<TextView>(R.id.tv_score).text.toString())
    }
}
