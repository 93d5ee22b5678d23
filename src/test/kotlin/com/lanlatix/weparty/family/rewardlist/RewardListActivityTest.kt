/*
 * Opens "/family/family_reward_list" through the Router and reads the RecyclerView's text in
 * layout order. The backend is seeded with a family whose score under key 2 is very large, and
 * with a weekly reward of count 3 under key 1. The test then checks the first five non-empty
 * texts. Robolectric does not lay the list out by itself, so the test measures and lays it out by
 * hand while idling the looper, until the members heading appears or 30 s pass.
 */
package com.lanlatix.weparty.family.rewardlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** "/family/family_reward_list": the week's first family shows under its heading with its reward tile, then the members' part. */
@RunWith(RobolectricTestRunner::class)
class RewardListActivityTest {

    /**
     * A getter over the shared TestBackend.backend.
     */
    private val backend get() = TestBackend.backend

    /**
     * Walks the views depth-first, in child order: a TextView gives its text, a ViewGroup gives
     * its children's texts in order, and any other view gives nothing. The list therefore follows
     * on-screen order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theWeeksFirstFamilyShowsWithItsRewardTile() {
        val owner = backend.state.login("reward-list-owner-${System.nanoTime()}")
        val family = backend.state.createFamily(owner.uid, "Herons ${owner.uid}", "")!!
        // This score is far above ordinary values, so the family should come first among all
        // families on the shared backend.
        family.scores[2] = Long.MAX_VALUE / 2
        // The reward has an empty image URL and a count of 3; the count is checked through the
        // reward_count string below.
        backend.http.familyBoards.weeklyRewards[1] = listOf(JsonObject().apply {
            addProperty("rewardResourceUrl", "")
            addProperty("rewardNum", 3)
        })
        TestBackend.signIn(owner)

        // A plain FragmentActivity serves only as the context the Router starts from; its started
        // intent is captured next.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/family/family_reward_list").start()
        // The intent the Router fired is turned into a real RewardListActivity by Robolectric.
        val screen = Robolectric.buildActivity(RewardListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.family_list)
        // This loop does not fail on timeout; if the heading never appears, the assertEquals below
        // reports the texts that were shown.
        val end = System.currentTimeMillis() + 30_000
        while ("Top contributors" !in texts(list) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // A fixed 720x4000 exact size gives the RecyclerView room to bind and lay out its rows
            // without a real window.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 4000)
            Thread.sleep(20)
        }
        val shown = texts(list)
        // The row text is formatted with 1, the family name and 0.
        val first = screen.getString(R.string.family_reward_row, 1, family.name, 0)
        // Empty texts, such as blank image labels, are dropped before the first five are compared.
        assertEquals(
            listOf("Family rankings", first, screen.getString(R.string.reward_count, 3L), "Top contributors",
                "Members with 50 contribution exp get the rewards"),
            shown.filter { it.isNotEmpty() }.take(5)
        )
    }
}
