/*
 * Sets an SVIP level on SVipLabelView and checks the level it keeps and whether the view shows.
 */
package com.lanlatix.weparty.module.level.view

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SVipLabelViewTest {

    @Test
    fun showsTheLabelOfAnSVipLevelAndHidesAtZero() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SVipLabelView(activity)
        activity.setContentView(view)

        view.setSVipLabel(3)
        // Posted work runs before visibility is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(3, view.sVipLevel)
        assertEquals(View.VISIBLE, view.visibility)

        view.setSVipLabel(0)
        ShadowLooper.idleMainLooper()
        // Level 0 hides the label.
        assertEquals(View.GONE, view.visibility)
    }
}
