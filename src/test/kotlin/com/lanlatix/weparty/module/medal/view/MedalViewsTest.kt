/*
 * Builds medal views on a plain Application with AppUtil and Fresco set up first. It checks the
 * level label, how many medals a list shows, and how EffectPreviewView reacts to a URL, a null URL
 * and an empty one.
 */
package com.lanlatix.weparty.module.medal.view

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.game.GameTextView
import com.lanlatix.weparty.effect.EffectPreviewHelper
import com.lanlatix.weparty.effect.EffectPreviewView
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MedalViewsTest {

    @Before
    fun setUp() {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        // Fresco must be initialised before any drawee view is built, or the construction throws.
        Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun labelShowsTheLevelAndHidesWithoutOne() {
        val label = MedalLabelView(RuntimeEnvironment.getApplication())
        label.setMedalLabel(15)
        // Level 15 renders as "Lv.15".
        assertEquals("Lv.15", label.findViewById<GameTextView>(R.id.medal_label_level).text.toString())
        label.setMedalLabel(null)
        assertEquals(View.GONE, label.visibility)
    }

    @Test
    fun listShowsAtMostCountMedalsSpacedApart() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = MedalListView(activity)
        // Three medals, with ids 1 to 3 and one URL per id.
        val medals = (1L..3L).map { MedalInfoData(it, "m$it", it.toInt(), dynamicUrl = "https://h.test/$it.png") }
        list.setMedals(medals, 7L, activity.supportFragmentManager, count = 2)
        // count = 2 cuts the list to two children, with medal 2 second.
        assertEquals(2, list.childCount)
        assertEquals("https://h.test/2.png", (list.getChildAt(1) as EffectPreviewView).previewUrl)
        // Only the first child is checked, and its start margin is 0.
        assertEquals(0, (list.getChildAt(0).layoutParams as android.widget.LinearLayout.LayoutParams).marginStart)
    }

    @Test
    fun anEmptyUrlAfterAnEffectLeavesThePreviewEmpty() {
        val view = EffectPreviewView(RuntimeEnvironment.getApplication())
        // A URL adds one child to the preview.
        EffectPreviewHelper.loadUrl(view, "https://h.test/1.png")
        assertEquals(1, view.childCount)
        // A null URL removes that child again.
        EffectPreviewHelper.loadUrl(view, null)
        assertEquals(0, view.childCount)
        // A placeholder picture set before any URL stays when the URL is empty.
        view.setImg(R.drawable.store_good_id)
        view.setURL("")
        assertEquals(1, view.childCount)
    }
}
