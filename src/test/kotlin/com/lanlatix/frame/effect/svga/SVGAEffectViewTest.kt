/*
 * Checks that EffectView plays queued SVGA gift effects one after another and reports each to its
 * PlayerListener. The movies are written to temporary files: one unreadable file and one small
 * deflate-packed movie built in code. Each test alternates short sleeps with main-looper runs, up
 * to a fixed number of rounds, until the expected events have arrived. The second test steps the
 * looper one task at a time to catch the movie while it plays. It then pauses and resumes the
 * movie and expects a single completion.
 */
package com.lanlatix.frame.effect.svga

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import app.player.PlayerListener
import com.lanlatix.frame.effect.svga.data.PathType
import com.lanlatix.frame.effect.view.EffectView
import com.opensource.svgaplayer.SVGAImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import svga.SVGAEffectEntity
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.DeflaterOutputStream

@RunWith(RobolectricTestRunner::class)
class SVGAEffectViewTest {

    /** An SVGA 2 movie: a zlib-packed MovieEntity whose params give a 300x150 view box. */
    private fun svgaFile(): File {
        // The buffer is sized exactly for the two single bytes and two four-byte floats put into
        // it, so array() has no trailing zeros.
        val floats = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
            .put(0x0D).putFloat(300f).put(0x15).putFloat(150f).array()
        val movie = byteArrayOf(0x12, floats.size.toByte()) + floats
        // Closing the DeflaterOutputStream through use finishes the compressed stream before its
        // bytes are taken.
        val packed = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(movie) } }
        return File.createTempFile("gift", ".svga").apply { writeBytes(packed.toByteArray()) }
    }

    @Test
    fun giftEffectsPlayInTurnAndABrokenMovieIsAnError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The EffectView is made the activity's content so it is attached to a window while
        // effects play.
        val effectView = EffectView(activity)
        activity.setContentView(effectView)
        val events = mutableListOf<String>()
        fun listener(name: String) = object : PlayerListener {
            override fun onPlayStart() { events += "$name start" }
            override fun onComplete() { events += "$name complete" }
            override fun onError(errorCode: Int) { events += "$name error $errorCode" }
        }
        // Plain text in an .svga file can't be parsed, which produces the error event.
        val broken = File.createTempFile("broken", ".svga").apply { writeText("not a movie") }
        effectView.addEffect(SVGAEffectEntity(broken.path, PathType.FILE, playListener = listener("broken")))
        effectView.addEffect(SVGAEffectEntity(svgaFile().path, PathType.FILE, playListener = listener("rose")))
        // Up to 3000 rounds of 10 ms each, about 30 s at most; once four events have arrived, the
        // remaining rounds do nothing.
        repeat(3000) {
            if (events.size < 4) {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper()
            }
        }
        // The broken movie's error comes before the second movie starts, so a failed effect does
        // not block the queue.
        assertEquals(listOf("broken start", "broken error 101", "rose start", "rose complete"), events)
    }

    @Test
    fun aGiftEffectPausedWhilePlayingGoesOnWhenPlayedAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val effectView = EffectView(activity)
        activity.setContentView(effectView)
        val events = mutableListOf<String>()
        effectView.addEffect(SVGAEffectEntity(svgaFile().path, PathType.FILE, playListener = object : PlayerListener {
            override fun onComplete() { events += "rose complete" }
            override fun onError(errorCode: Int) { events += "rose error $errorCode" }
        }))
        // The SVGAImageView is reached as the first child of EffectView's first child, so this
        // depends on how EffectView nests its views.
        val movie = (effectView.getChildAt(0) as ViewGroup).getChildAt(0) as SVGAImageView
        val looper = shadowOf(Looper.getMainLooper())
        // the main thread's messages are run one by one, so the movie is paused while it plays
        repeat(3000) {
            if (!movie.isAnimating) {
                // When the looper is idle the test waits for loading; otherwise it runs exactly
                // one message, so the loop stops just after animation begins.
                if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
            }
        }
        effectView.pause()
        effectView.play()
        // Up to 100 rounds, about 1 s, for the completion to arrive.
        repeat(100) {
            if (events.isEmpty()) {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper()
            }
        }
        // Exactly one completion and no error are expected after the pause and resume.
        assertEquals(listOf("rose complete"), events)
    }
}
