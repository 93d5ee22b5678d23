/*
 * Writes a tiny deflated SVGA movie to a temp file and loads it into a WenextSvgaView. A logger
 * callback captures the LogExtra reported on load. The test polls the main looper until that
 * callback fires, then checks the size it reports, the height of the loaded drawable, and that the
 * view is animating.
 */
package com.opensource.svgaplayer

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.opensource.svgaplayer.control.SvgaLogger
import entity.LogExtra
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.DeflaterOutputStream

@RunWith(RobolectricTestRunner::class)
class WenextSvgaViewTest {

    /** An SVGA 2 file: a zlib-packed MovieEntity whose params give a 300x150 view box. */
    private fun svgaFile(): File {
        // Ten bytes in total: two one-byte markers, each followed by a four-byte little-endian
        // float.
        val floats = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
            .put(0x0D).putFloat(300f).put(0x15).putFloat(150f).array()
        // Prefixes the float bytes with a marker byte and their length, 10.
        val movie = byteArrayOf(0x12, floats.size.toByte()) + floats
        // The use block closes the deflater, which finishes the stream, so the buffer is complete
        // before toByteArray is called.
        val packed = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(movie) } }
        return File.createTempFile("movie", ".svga").apply { writeBytes(packed.toByteArray()) }
    }

    @Test
    fun fileIsLoadedIntoTheViewAndReported() {
        val view = WenextSvgaView(RuntimeEnvironment.getApplication())
        view.setControllerByPost(false)
        view.attachPlayer()
        var shown: LogExtra? = null
        // The logger's only job is to capture the LogExtra passed with the load message, which the
        // loop below waits for.
        view.setFile(svgaFile(), null, object : SvgaLogger {
            override fun logInfo(msg: String?, svgaEntity: LogExtra?) {
                shown = svgaEntity
            }
        })
        // Waits up to 3000 × 10 ms, about 30 s. Once shown is set, the rest of the iterations do
        // nothing.
        repeat(3000) {
            if (shown == null) {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper()
            }
        }
        assertEquals(300f, shown!!.width())
        assertEquals(150f, (view.drawable as SVGADrawable).videoItem.height)
        assertTrue(view.isAnimating)
    }
}
