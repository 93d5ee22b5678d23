package com.lanlatix.weparty.game.rocket.floatview

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.rocket.data.RocketUpgradeNotify
import com.lanlatix.weparty.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A rocket upgrade's headline floats over the screens as the rocket headline view, with the rocket's room; a tap (which opens the room) takes it down. */
@RunWith(RobolectricTestRunner::class)
class RocketHeadlineFloatViewTest {

    @Test
    fun theHeadlineShowsTheRocketsRoomAndGoesOnATap() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val headline = RocketHeadlineFloatView(RocketHeadlineData(1, RocketUpgradeNotify(5L, "", "host", 3, null)))
        var removed = false
        headline.setOnSelfRemovedCallback { removed = true }
        assertEquals("A rocket took off in room 5", headline.findViewById<TextView>(R.id.title_tv).text.toString())

        headline.findViewById<android.view.View>(R.id.click_area).performClick()
        assertTrue(removed)
    }
}
