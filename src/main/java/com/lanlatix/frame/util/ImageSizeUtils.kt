package com.lanlatix.frame.util

/**
 * Fits an image's size into a box, keeping its aspect ratio.
 */
object ImageSizeUtils {
    /** [width] x [height] scaled down to fit [maxWidth] x [maxHeight], as {width, height}; a size that fits stays. */
    fun calculateSize(width: Int, height: Int, maxWidth: Int, maxHeight: Int): IntArray {
        if (width <= 0 || height <= 0) return intArrayOf(maxWidth, maxHeight)
        val scale = minOf(1f, maxWidth.toFloat() / width, maxHeight.toFloat() / height)
        return intArrayOf((width * scale).toInt(), (height * scale).toInt())
    }
}
