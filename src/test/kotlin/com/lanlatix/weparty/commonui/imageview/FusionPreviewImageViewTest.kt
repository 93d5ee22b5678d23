/*
 * Checks that FusionPreviewImageView replaces its single child according to the path it is given:
 * a remote png is shown in a ZoomableDraweeView and a local gif in a NetworkImageView. Fresco is
 * set up before the view is created.
 */
package com.lanlatix.weparty.commonui.imageview

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.image.view.zoomable.ZoomableDraweeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FusionPreviewImageViewTest {

    @Test
    fun aStillImageIsShownZoomableAndAGifAsIs() {
        Fresco.initialize(RuntimeEnvironment.getApplication())
        val view = FusionPreviewImageView(RuntimeEnvironment.getApplication())

        view.setImagePath("https://h.test/a.png")
        assertEquals(1, view.childCount)
        assertTrue(view.getChildAt(0) is ZoomableDraweeView)

        view.setImagePath("/sdcard/b.gif")
        // There is still one child after the second path, so the old child is replaced rather than
        // kept beside the new one.
        assertEquals(1, view.childCount)
        assertTrue(view.getChildAt(0) is NetworkImageView)
    }
}
