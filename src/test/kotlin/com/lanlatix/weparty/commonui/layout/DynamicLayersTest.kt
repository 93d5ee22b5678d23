/*
 * Checks that DynamicLayers places views in the base layout by their position in the given id
 * order, not by the order in which they are shown. The factory makes a full-width TextView for any
 * id. Three handles are shown for ids 13, 11 and 12, with the main looper idled after each show,
 * and the base's children must end up ordered 11, 12, 13.
 */
package com.lanlatix.weparty.commonui.layout

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicLayersTest {

    private val factory = object : DynamicViewFactory<FrameLayout.LayoutParams> {
        @Suppress("UNCHECKED_CAST")
        override fun <V : View> createView(id: Int, context: Context): V = TextView(context) as V
        override fun createLayoutParams(id: Int, context: Context) =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @Test
    fun viewsShownLaterTakeTheirPlaceInTheLayerOrder() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val base = FrameLayout(activity).also { activity.setContentView(it) }
        val layers = DynamicLayers(activity, base, intArrayOf(11, 12, 13), factory)
        // Each handle ties the shared layers to one id, in the order 13, 11, 12.
        val views = intArrayOf(13, 11, 12).map { object : IDynamicView<TextView>(layers, it) {} }

        // Idling after each show lets any posted insertion finish before the next view is shown.
        views.forEach { it.show(); ShadowLooper.idleMainLooper() }

        assertEquals(listOf(11, 12, 13), (0 until base.childCount).map { base.getChildAt(it).id })
        // views[0] is the handle for id 13; it was shown first but placed last.
        assertEquals(true, views[0].isVisible())
    }
}
