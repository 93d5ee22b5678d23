package com.lanlatix.frame.effect.svga

import android.app.Activity
import app.player.PlayerListener
import com.lanlatix.frame.effect.svga.data.PathType
import com.lanlatix.frame.effect.view.EffectView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        val floats = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
            .put(0x0D).putFloat(300f).put(0x15).putFloat(150f).array()
        val movie = byteArrayOf(0x12, floats.size.toByte()) + floats
        val packed = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(movie) } }
        return File.createTempFile("gift", ".svga").apply { writeBytes(packed.toByteArray()) }
    }

    @Test
    fun giftEffectsPlayInTurnAndABrokenMovieIsAnError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val effectView = EffectView(activity)
        activity.setContentView(effectView)
        val events = mutableListOf<String>()
        fun listener(name: String) = object : PlayerListener {
            override fun onPlayStart() { events += "$name start" }
            override fun onComplete() { events += "$name complete" }
            override fun onError(errorCode: Int) { events += "$name error $errorCode" }
        }
        val broken = File.createTempFile("broken", ".svga").apply { writeText("not a movie") }
        effectView.addEffect(SVGAEffectEntity(broken.path, PathType.FILE, playListener = listener("broken")))
        effectView.addEffect(SVGAEffectEntity(svgaFile().path, PathType.FILE, playListener = listener("rose")))
        repeat(3000) {
            if (events.size < 4) {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper()
            }
        }
        assertEquals(listOf("broken start", "broken error 101", "rose start", "rose complete"), events)
    }
}
