package com.lanlatix.weparty.effect

import android.app.Activity
import android.os.Looper
import decor.model.AvatarFrameConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class AvatarFrameViewTest {

    @Test
    fun anSvgaFrameLoadsThroughTheSvgaPlayerAndReportsItsStart() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AvatarFrameView(activity)
        activity.setContentView(view)
        val svga = File(activity.filesDir, "frame.svga")
        // An SVGA file here is a zip, so a single movie.spec entry is enough for the player to
        // read the movie size.
        ZipOutputStream(svga.outputStream()).use {
            it.putNextEntry(ZipEntry("movie.spec"))
            it.write("""{"movie":{"viewBox":{"width":120,"height":120}}}""".toByteArray())
        }
        val events = mutableListOf<String>()
        val listener = object : WeAnimView.EffectPlayListener {
            override fun onPlayStart() { events += "start" }
            override fun onError(errorCode: String) { events += "error" }
        }

        view.updateFrame(AvatarFrameConfig("file://${svga.path}", 1f, null, null, 0), listener)
        // Polls at most 50 times with 20 ms sleeps, about one second in all, idling the main
        // looper each time and stopping at the first event.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (events.isNotEmpty()) break
            Thread.sleep(20)
        }

        // A list of only "start" means that no error was reported.
        assertEquals(listOf("start"), events)
    }
}
