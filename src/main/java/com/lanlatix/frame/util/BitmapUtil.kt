package com.lanlatix.frame.util

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.min

object BitmapUtil {
    /**
     * Blurs the mutable [bitmap] in place with a box blur of [radius] pixels (two passes, rows then
     * columns) and returns it.
     */
    fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        val r = radius.toInt()
        if (r < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        boxBlur(pixels, w, h, r, 1, w)
        boxBlur(pixels, h, w, r, w, 1)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** Averages each of [lines] lines of [length] pixels over a window of 2 * [r] + 1. */
    private fun boxBlur(pixels: IntArray, length: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        for (l in 0 until lines) {
            val start = l * lineStep
            for (i in 0 until length) line[i] = pixels[start + i * step]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                val from = max(0, i - r)
                val to = min(length - 1, i + r)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                pixels[start + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
