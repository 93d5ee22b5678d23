/*
 * Creates a RouletteView on the plain Application after initializing Fresco, then calls
 * loadCenterImage with a GIF file URI. The test passes as long as that call returns without
 * throwing.
 */
package com.lanlatix.weparty.commonui.widget.roulette

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouletteViewTest {

    @Test
    fun aCenterGifThatIsNotDecodedYetLoadsOnceAndReturns() {
        Fresco.initialize(RuntimeEnvironment.getApplication())
        val view = RouletteView(RuntimeEnvironment.getApplication())
        // The picture is fetched in the background; the call returns at once.
        view.loadCenterImage("file:///sdcard/center.gif")
    }
}
