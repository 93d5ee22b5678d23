/*
 * Checks that FastFlowLayout wraps fixed-size word views into rows within 300 px, shows only
 * shrinkRows rows plus an expand view while collapsed, and passes taps on words to the adapter's
 * click callback. layOut measures at exactly 300 wide with unlimited height and then lays out at
 * the measured height. The test runs it again after each change.
 */
package com.lanlatix.weparty.commonui.text

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FastFlowLayoutTest {

    private fun FastFlowLayout.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 300, measuredHeight)
    }

    @Test
    fun wordsWrapIntoRowsAndFoldToTheShrunkRowsUntilExpanded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Collapsed, at most 1 row is shown; expanded, up to 3.
        val flow = FastFlowLayout(activity).apply { shrinkRows = 1; expandRows = 3 }
        var clicked: String? = null
        val words = listOf("one", "two", "three", "four", "five", "six")
        // Each word view is 100 by 40 and the expand view 50 by 40, so one 300 px row holds three
        // words, or two words plus the expand view.
        flow.adapter = FastFlowAdapter(words, { _, parent, word, _ ->
            TextView(parent.context).apply { text = word; width = 100; height = 40 }
        }, { _, word, _ -> clicked = word }, expandViewFactory = { _, parent ->
            TextView(parent.context).apply { text = "more"; width = 50; height = 40 }
        })
        flow.layOut()
        // folded: one row of two words and the expand view
        assertEquals(40, flow.measuredHeight)
        // Children 0 to 5 are the six words and child 6 is the expand view; the second word starts
        // at 100.
        assertEquals(100, flow.getChildAt(1).left)
        // The third word would not fit next to the expand view, so it is measured to width 0 in
        // the folded row.
        assertEquals(0, flow.getChildAt(2).width)
        // The expand view follows the two shown words at 0 + 100 + 100 = 200.
        assertEquals(200, flow.getChildAt(6).left)

        flow.getChildAt(6).performClick()
        // Tapping the expand view expands the layout, so measuring and layout run again before
        // positions are read.
        flow.layOut()
        assertTrue(flow.isExpanded())
        // Expanded, three 100 px words fill the first row, so the fourth word starts the second
        // row at top 40.
        assertEquals(40, flow.getChildAt(3).top)
        flow.getChildAt(3).performClick()
        assertEquals("four", clicked)
    }
}
