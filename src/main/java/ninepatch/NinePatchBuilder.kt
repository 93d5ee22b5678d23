/*
 * Builds a NinePatchDrawable from a bitmap by collecting stretch divisions and padding and
 * serializing them into a binary chunk. Setters return the builder, so calls can be chained.
 * resize and scale replace the bitmap and update the width and height that toChunk falls back to
 * when no divisions were added. toDrawable builds the chunk and wraps the current bitmap, and
 * returns null when the builder was made from sizes alone.
 */
package ninepatch

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable

import java.nio.ByteBuffer
import java.nio.ByteOrder

class NinePatchBuilder(private var width: Int, private var height: Int) {

    private var bitmap: Bitmap? = null

    private var resources: Resources? = null

    private val xDivs = arrayListOf<Int>()

    private val yDivs = arrayListOf<Int>()

    private val padding = Rect()

    constructor(resources: Resources?, bitmap: Bitmap) : this(bitmap.width, bitmap.height) {
        this.bitmap = bitmap
        this.resources = resources
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int): NinePatchBuilder {
        padding.set(left, top, right, bottom)
        return this
    }

    /**
     * Each call appends a start and end pair, so start 10 with length 20 stores 10 and 30.
     */
    fun addXDivision(start: Int, length: Int) = also {
        xDivs += start
        xDivs += start + length
    }

    fun addYDivision(start: Int, length: Int) = also {
        yDivs += start
        yDivs += start + length
    }

    // Serializes the nine-patch chunk: header, padding, x/y divisions and 9 region colors
    fun toChunk(): ByteArray {
        // With no divisions, the whole width becomes one span stored as 0 and width. This changes
        // xDivs itself, so later calls keep that pair even after a resize.
        if (xDivs.size == 0) {
            xDivs += 0
            xDivs += width
        }
        if (yDivs.size == 0) {
            yDivs += 0
            yDivs += height
        }
        // Size in 4-byte units is 8 (the 4-byte header plus seven ints), then one unit per
        // division, then 9 colors. For example, two x and two y divs give 21 ints, or 84 bytes.
        val buffer = ByteBuffer.allocate((xDivs.size + 8 + yDivs.size + 9) * 4).order(ByteOrder.nativeOrder())
        buffer.put(1.toByte())
        buffer.put(xDivs.size.toByte())
        buffer.put(yDivs.size.toByte())
        buffer.put(9.toByte())
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(padding.left)
        buffer.putInt(padding.right)
        buffer.putInt(padding.top)
        buffer.putInt(padding.bottom)
        buffer.putInt(0)
        for (div in xDivs) buffer.putInt(div)
        for (div in yDivs) buffer.putInt(div)
        repeat(9) { buffer.putInt(1) }
        return buffer.array()
    }

    fun resize(width: Int, height: Int) = also {
        // Without a bitmap the elvis returns early, leaving width and height unchanged.
        bitmap = bitmap?.let { Bitmap.createScaledBitmap(it, width, height, true) } ?: return this
        this.width = width
        this.height = height
    }

    fun scale(scale: Float): NinePatchBuilder {
        // The product is truncated, so a width of 101 at scale 0.5 gives 50.
        val scaledWidth = ((bitmap ?: return this).width * scale).toInt()
        val scaledHeight = ((bitmap ?: return this).height * scale).toInt()
        return resize(scaledWidth, scaledHeight)
    }

    fun toDrawable(): NinePatchDrawable? {
        val chunk = toChunk()
        // The same padding rect goes both into the chunk and to the drawable constructor.
        return bitmap?.let { NinePatchDrawable(resources, it, chunk, padding, "") }
    }
}
