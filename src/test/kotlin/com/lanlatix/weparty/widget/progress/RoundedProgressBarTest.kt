package com.lanlatix.weparty.widget.progress

import com.lanlatix.weparty.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rounded progress bar as a layout sets it up. */
@RunWith(RobolectricTestRunner::class)
class RoundedProgressBarTest {

    @Test
    fun aLayoutsMaxAbove100HoldsItsProgressAbove100() {
        val attrs = Robolectric.buildAttributeSet()
            // Both attributes take references: the system's integers 500 and 400.
            .addAttribute(R.attr.max, "@android:integer/config_longAnimTime")
            .addAttribute(R.attr.progress, "@android:integer/config_mediumAnimTime")
            .build()
        val bar = RoundedProgressBar(RuntimeEnvironment.getApplication(), attrs)
        assertEquals(500 to 400, bar.max to bar.progress)
    }
}
