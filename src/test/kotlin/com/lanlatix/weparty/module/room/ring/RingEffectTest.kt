/*
 * Renders a ring-giving effect inside an EffectView hosted by a bare Robolectric activity, reads
 * the three text views the effect fills, then taps it and checks that playback has stopped.
 */
package com.lanlatix.weparty.module.room.ring

import android.app.Activity
import android.widget.TextView
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.profile.data.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ring.RingEffect

/** A ring given: its effect shows the giver's and the receiver's names and the ring; a tap ends it. */
@RunWith(RobolectricTestRunner::class)
class RingEffectTest {

    @Test
    fun theRingShowsBothNamesAndATapEndsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val effectView = EffectView(activity)
        activity.setContentView(effectView)

        // Both users carry empty avatar urls and zero birthdays, and only their names are read
        // back below. The text views are looked up straight after adding the effect, with no
        // looper idling in between.
        effectView.addEffect(RingEffect(UserInfo(uid = 1L, name = "alice", url = "", birthday = 0L),
            UserInfo(uid = 2L, name = "bob", url = "", birthday = 0L), "Star ring", "https://localhost/ring.svga"))
        // The giver's name is expected with a trailing space and the receiver's with a leading
        // one, so these asserts pin the exact spacing around each name.
        assertEquals("alice ", effectView.findViewById<TextView>(R.id.left_name_text).text.toString())
        assertEquals(" bob", effectView.findViewById<TextView>(R.id.right_name_text).text.toString())
        assertEquals("Star ring", effectView.findViewById<TextView>(R.id.desc_text).text.toString())

        (effectView.getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        // The tap goes to the first child of the effect view's first child. After it, the effect
        // view must report that nothing is playing.
        assertFalse(effectView.isPlaying())
    }
}
