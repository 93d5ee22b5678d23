/*
 * Checks that OverlappingAvatarView adds one child for each OverlappingData entry, including an
 * entry with a null url, and that tapping a child passes that entry's id to the callback.
 */
package com.lanlatix.weparty.commonui.imageview

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import com.lanlatix.frame.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverlappingAvatarViewTest {

    @Test
    fun showsOneAvatarPerUserAndReportsTheTappedUser() {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        Fresco.initialize(RuntimeEnvironment.getApplication())
        val view = OverlappingAvatarView(RuntimeEnvironment.getApplication())
        var tapped = 0L
        // The first entry has a null url and still gets its own view, as the count of 2 shows.
        view.setAvatarUrls(listOf(OverlappingData(11, null), OverlappingData(22, "https://h.test/a.png"))) { tapped = it }
        assertEquals(2, view.childCount)
        view.getChildAt(1).performClick()
        // 22 is the first field of the second entry, matching the child at index 1.
        assertEquals(22L, tapped)
    }
}
