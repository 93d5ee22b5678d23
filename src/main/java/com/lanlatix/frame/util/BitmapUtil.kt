/*
 * Bitmap effects: an in-place box blur, a round crop with a coloured ring, and rounded corners.
 * blur runs boxBlur twice over one pixel array, first along rows and then along columns. The other
 * two methods draw the source through a BitmapShader onto a new ARGB_8888 bitmap.
 */
package com.lanlatix.frame.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import kotlin.math.max
import kotlin.math.min

object BitmapUtil {
    /**
     * Blurs the mutable [bitmap] in place with a box blur of [radius] pixels (two passes, rows then
     * columns) and returns it.
     */
    fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        val r = radius.toInt()
        // A radius below 1, such as 0.9, truncates to 0 and returns the bitmap unchanged.
        if (r < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        // Rows pass: each line is w pixels with step 1, and lines start w apart. Columns pass:
        // each line is h pixels with step w, and lines start 1 apart.
        boxBlur(pixels, w, h, r, 1, w)
        boxBlur(pixels, h, w, r, w, 1)
        // setPixels requires a mutable bitmap; an immutable one throws.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** Averages each of [lines] lines of [length] pixels over a window of 2 * [r] + 1. */
    private fun boxBlur(pixels: IntArray, length: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        for (l in 0 until lines) {
            val start = l * lineStep
            // The line is copied first, so each average reads the pass's input and not pixels
            // already blurred in this pass.
            for (i in 0 until length) line[i] = pixels[start + i * step]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                // The window is clipped at the edges: with r = 2 at i = 0 it covers 0..2, so n =
                // 3.
                val from = max(0, i - r)
                val to = min(length - 1, i + r)
                for (j in from..to) {
                    val c = line[j]
                    // ushr keeps alpha from sign-extending; each channel is summed on its own and
                    // then divided by n.
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                pixels[start + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    /** A round copy of [bitmap] inside a ring of [borderWidth] pixels in [color]. */
    fun addBorder(bitmap: Bitmap, borderWidth: Int, color: Int): Bitmap {
        // The shorter side plus the ring on both sides; 100x80 with a border of 4 gives 88.
        val size = min(bitmap.width, bitmap.height) + borderWidth * 2
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color })
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(android.graphics.Matrix().apply {
                // Centres the source in the square; the inner circle clips away the overflow of
                // the longer side.
                setTranslate(radius - bitmap.width / 2f, radius - bitmap.height / 2f)

            })
        }
        // The inner radius, size / 2 - borderWidth, equals half the shorter side, so the outer
        // circle shows only as the ring.
        canvas.drawCircle(radius, radius, radius - borderWidth, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader })
        return result
    }

    /** A copy of [bitmap] with its corners rounded by [radius] pixels. */
    fun roundCorner(bitmap: Bitmap, radius: Int): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        Canvas(result).drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radius.toFloat(), radius.toFloat(), paint)
        return result
    }
}
