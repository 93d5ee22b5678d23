// Stand-in for the SVGA player's movie, drawable, dynamic content and parser (not served; a
// renderer): the parser reads a movie's size from its file (the zlib-packed protobuf of SVGA 2, or
// the movie.spec JSON in the zip of SVGA 1) without decoding its frames, and the drawable draws
// nothing.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import org.json.JSONObject
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.InflaterInputStream
import java.util.zip.ZipInputStream

/** The outcome of the SVGA checker for one movie. */
class SVGACheckResult(private val passed: Boolean, val message: String) {
    fun isPassed() = passed
}

class SVGAVideoEntity(val key: String, val width: Float, val height: Float) {
    var volume = 1f
        private set
    val checkResult = SVGACheckResult(width > 0 && height > 0, "view box ${width}x$height")

    fun setVolume(volume: Float) {
        this.volume = volume
    }
}

class SVGADynamicEntity {
    val dynamicImages = mutableMapOf<String, Any>()
    val dynamicTexts = mutableMapOf<String, String>()

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        dynamicImages[forKey] = bitmap
    }

    fun setDynamicImage(url: String, forKey: String) {
        dynamicImages[forKey] = url
    }

    fun setDynamicText(text: String, textPaint: TextPaint, forKey: String) {
        dynamicTexts[forKey] = text
    }
}

class SVGADrawable(val videoItem: SVGAVideoEntity, val dynamicItem: SVGADynamicEntity? = null) : Drawable() {
    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSPARENT
}

object SVGAParser {
    fun parse(key: String, bytes: ByteArray): SVGAVideoEntity {
        if (bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
            ZipInputStream(bytes.inputStream()).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (entry.name == "movie.spec") {
                        val viewBox = JSONObject(zip.readBytes().decodeToString()).getJSONObject("movie").getJSONObject("viewBox")
                        return SVGAVideoEntity(key, viewBox.getDouble("width").toFloat(), viewBox.getDouble("height").toFloat())
                    }
                }
            }
            throw IOException("no movie.spec in $key")
        }
        val movie = InflaterInputStream(bytes.inputStream()).use { it.readBytes() }
        // MovieEntity: field 2 is MovieParams, whose fields 1 and 2 are viewBoxWidth and viewBoxHeight.
        val params = protoField(movie, 2) as? ByteArray ?: throw IOException("no movie params in $key")
        val width = protoField(params, 1) as? Float ?: 0f
        val height = protoField(params, 2) as? Float ?: 0f
        return SVGAVideoEntity(key, width, height)
    }

    /** The first value of a protobuf field: a ByteArray, a Float or a Long. */
    private fun protoField(data: ByteArray, number: Int): Any? {
        val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        fun varint(): Long {
            var result = 0L
            var shift = 0
            while (true) {
                val b = buffer.get().toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
        }
        while (buffer.hasRemaining()) {
            val tag = varint()
            val value: Any = when ((tag and 7).toInt()) {
                0 -> varint()
                1 -> buffer.getLong()
                2 -> ByteArray(varint().toInt()).also { buffer.get(it) }
                5 -> buffer.getFloat()
                else -> throw IOException("bad protobuf wire type")
            }
            if ((tag ushr 3).toInt() == number) return value
        }
        return null
    }
}
