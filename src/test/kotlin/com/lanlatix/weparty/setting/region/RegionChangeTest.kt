/*
 * User test: the profile region is set to IN on the backend, and ChangeRegionActivity must list
 * one row per AccountApi.REGIONS entry and show IN as current. The change button on the PK row
 * must save PK, start MainActivity and finish the screen. Official test: the
 * OfficialChangeRegionActivity's current region is loaded first, then the "TR" entry is clicked.
 * The backend's roomListRegions must then hold TR for the user, and the screen must show it.
 */
package com.lanlatix.weparty.setting.region

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.MainActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AccountApi

/** A user moves to another region (the app restarts); an official sets the region of the room list. */
@RunWith(RobolectricTestRunner::class)
class RegionChangeTest {
    private val backend = AccountBackend()

    @Test
    fun aUserMovesToAnotherRegionAndTheAppRestarts() {
        val me = backend.signIn("region-mover")
        // Set on the backend before the screen opens, so the current region it reads is IN.
        backend.standIn.state.profiles.getValue(me.uid).region = "IN"
        val activity = Robolectric.buildActivity(ChangeRegionActivity::class.java).setup().get()
        val regions = activity.findViewById<RecyclerView>(R.id.rv_regions)
        // The list is complete once its count equals the number of regions.
        waitFor { regions.adapter?.itemCount == AccountApi.REGIONS.size }
        assertTrue(activity.findViewById<TextView>(R.id.tv_cur_region).text.contains("IN"))

        // The adapter position is taken as the index of "PK" in REGIONS, so the test relies on
        // rows following that order.
        val row = AccountApi.REGIONS.indexOf("PK")
        waitFor { regions.findViewHolderForAdapterPosition(row) != null }
        regions.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.cl_change_btn).performClick()
        // peek leaves the intent queued, so nextStartedActivity below still reads it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals("PK", backend.standIn.state.profiles.getValue(me.uid).region)
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOfficialSetsTheRegionOfTheRoomList() {
        val me = backend.signIn("region-official")
        val activity = Robolectric.buildActivity(OfficialChangeRegionActivity::class.java).setup().get()
        val list = activity.findViewById<View>(R.id.region_list)
        val found = ArrayList<View>()
        // The current region is read first, so that its answer can't come after the change.
        waitFor { activity.findViewById<TextView>(R.id.tv_current_region).text.isNotEmpty() }
        // found is cleared before each poll so that matches from earlier polls do not pile up;
        // findViewsWithText only appends.
        waitFor { found.apply { clear(); list.findViewsWithText(this, "TR", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        var item = found.first()
        // Climbs from the matched text to the nearest clickable ancestor.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        // The backend must hold TR before the displayed region is checked on the next line.
        waitFor { backend.account.roomListRegions[me.uid] == "TR" }
        waitFor { activity.findViewById<TextView>(R.id.tv_current_region).text.contains("TR") }
    }
}
