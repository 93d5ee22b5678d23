/*
 * Opens the family party square for a family and reads every text in its list in view order, so
 * section titles and party rows can be compared by position. One family gets a running party
 * activity made through the square API by its signed-in owner. A second, newly made family has
 * none and must show the empty row. Loading is awaited by idling the main looper and laying the
 * list out by hand until the expected text appears.
 */
package com.lanlatix.weparty.party

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.party.activity.CreatePartyActivityReq
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.party.data.PartyActivityConfigInfo
import com.lanlatix.weparty.party.square.FamilyPartySquareActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import party.square.api.SquareActivityApi
import standin.TestBackend

/** A party list shows its sections under their titles, and its empty row when it has none ("/party/family_party_square"). */
@RunWith(RobolectricTestRunner::class)
class PartyListSectionsTest {

    private val backend get() = TestBackend.backend

    /**
     * Depth-first in child order, so a text's index in the result follows its place in the view
     * tree.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Stops once expected shows or after 30 seconds, but does not fail on timeout: it returns
     * whatever shows and lets the caller's assertion print it. Each round measures and lays the
     * list out at 720×1280, because a RecyclerView adds and binds its rows only during layout.
     */
    private fun familySquareTexts(familyId: Long, expected: String): List<String> {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/party/family_party_square").withLong("family_id", familyId).start()
        val square = Robolectric.buildActivity(FamilyPartySquareActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val list = square.findViewById<RecyclerView>(com.lanlatix.weparty.party.R.id.rv_party)
        val end = System.currentTimeMillis() + 30_000
        while (expected !in texts(list) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 1280)
            Thread.sleep(20)
        }
        return texts(list)
    }

    @Test
    fun aFamilysRunningPartyShowsUnderItsTitleAndAFamilyWithNoneShowsTheEmptyRow() {
        val owner = backend.state.login("party-sections-owner-${System.nanoTime()}")
        val family = backend.state.createFamily(owner.uid, "Finches ${owner.uid}", "")!!
        TestBackend.signIn(owner)
        // Seconds, because the config's start time below is in seconds.
        val now = System.currentTimeMillis() / 1000
        // Started 60 seconds ago and running for an hour, so the party is ongoing when the square
        // loads.
        val config = PartyActivityConfigInfo(activityType = 1, activityStartupTime = now - 60, activityDuration = 3600, topic = "karaoke")
        runBlocking { App.instance.networkService.getService(SquareActivityApi::class.java).createActivity(CreatePartyActivityReq(configInfo = config)) }

        val shown = familySquareTexts(family.familyId, "karaoke")
        // indexOf gives -1 for a missing title, so the range check needs "Ongoing" present and
        // above the topic, for example 2 in 0 until 3.
        assertTrue(shown.toString(), shown.indexOf("Ongoing") in 0 until shown.indexOf("karaoke"))
        assertTrue(shown.toString(), "Coming up" !in shown)

        val lonely = backend.state.login("party-sections-lonely-${System.nanoTime()}")
        val empty = backend.state.createFamily(lonely.uid, "Robins ${lonely.uid}", "")!!
        // The second family is made by a different user and never gets an activity.
        assertTrue(familySquareTexts(empty.familyId, "Nothing here yet").contains("Nothing here yet"))
    }
}
