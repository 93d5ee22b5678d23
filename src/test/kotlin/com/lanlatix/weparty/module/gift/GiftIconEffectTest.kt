/*
 * Adds a GiftIconEffect to an EffectView laid over a sender and two receiver views, then moves the
 * main looper's clock. It checks that one icon appears for each receiver and that the effect
 * clears itself.
 */
package com.lanlatix.weparty.module.gift

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.frame.util.ViewClickUtils
import com.lanlatix.weparty.module.gift.effect.GiftIconEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A gift's icon effect: an icon a receiver flies from the sender's view to the receiver's, then the effect ends. */
@RunWith(RobolectricTestRunner::class)
class GiftIconEffectTest {

    @Test
    fun anIconFliesToEachReceiver() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        val sender = View(activity)
        val receivers = listOf(View(activity), View(activity))
        val effectView = EffectView(activity)
        root.addView(sender, FrameLayout.LayoutParams(40, 40))
        receivers.forEach { root.addView(it, FrameLayout.LayoutParams(40, 40)) }
        // The effect view is added last, so it sits above the sender and receivers, at 720×1280.
        root.addView(effectView, FrameLayout.LayoutParams(720, 1280))
        activity.setContentView(root)
        // The effect's lambdas resolve uids to views through this map, which gives sender 1 and
        // receivers 2 and 3.
        val views = mapOf(1L to sender, 2L to receivers[0], 3L to receivers[1])

        // Both location lambdas return the effect view's own window position.
        effectView.addEffect(GiftIconEffect("", 20, 1L, listOf(2L, 3L), { views[it] }, { uids -> uids.map { views[it] }.toSet() },
            { ViewClickUtils.getLocationInWindow(effectView) }, { ViewClickUtils.getLocationInWindow(effectView) }))
        // The effect's icons live in the first child of the effect view.
        val icons = effectView.getChildAt(0) as ViewGroup
        assertTrue(effectView.isPlaying())
        // Two receivers give two icons.
        assertEquals(2, icons.childCount)

        // 1500 ms of looper time is enough for every icon to be removed and for playback to end.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertEquals(0, icons.childCount)
        assertFalse(effectView.isPlaying())
    }
}
