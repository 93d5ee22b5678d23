/*
 * Starts loading the image when the span is made and keeps it in bitmap; getSize reserves the
 * width and stretches the line's metrics to fit the height, and draw paints the circle from the
 * loaded bitmap, if any, plus the ring. Nothing here redraws the text when loading ends; the image
 * appears on a later draw.
 */
package com.lanlatix.weparty.commonui.text.span

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan
import com.lanlatix.frame.image.getImageService
import imageload.BitmapLoadListener

/**
 * A round image of [url], [width] by [height] px, inside a ring of [strokeWidth] in [strokeColor],
 * that stands for the text it covers; the image is drawn once the image service has loaded it.
 */
class ImageSpan private constructor(
    private val url: String,
    private val width: Int,
    private val height: Int,
    private val strokeWidth: Int,
    private val strokeColor: Int,
) : ReplacementSpan() {

    /**
     * Written from the load callback and read in draw, which may run on different threads.
     */
    @Volatile
    private var bitmap: Bitmap? = null

    init {
        getImageService().loadBitmap(url, object : BitmapLoadListener {
            override fun onSuccess(bitmap: Bitmap) {
                this@ImageSpan.bitmap = bitmap
            }
        })
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let {
            // Centred on the text's own line.
            val textHeight = it.descent - it.ascent
            // Example: ascent -30 and descent 8 (38 high) with a 60 px image: ascent becomes -41
            // and descent 19, adding 11 px on each side.
            it.ascent = it.ascent - (height - textHeight).coerceAtLeast(0) / 2
            it.descent = it.ascent + maxOf(height, textHeight)
            it.top = it.ascent
            it.bottom = it.descent
        }
        return width
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The circle takes the smaller side; the bitmap is scaled to the full width by height box,
        // so a non-square span shows the middle of a stretched image.
        val radius = minOf(width, height) / 2f
        val cx = x + width / 2f
        val cy = (top + bottom) / 2f
        bitmap?.let { image ->
            val shader = BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            shader.setLocalMatrix(Matrix().apply {
                setScale(width.toFloat() / image.width, height.toFloat() / image.height)
                postTranslate(cx - width / 2f, cy - height / 2f)
            })
            canvas.drawCircle(cx, cy, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader })
        }
        if (strokeWidth > 0) {
            // The ring is inset by half its width so its outer edge meets the image's edge.
            canvas.drawCircle(cx, cy, radius - strokeWidth / 2f, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = this@ImageSpan.strokeWidth.toFloat()
                color = strokeColor
            })
        }
    }

    /** Builds the span of the image at [url]. */
    class Builder(private val url: String) {
        private var width = 0
        private var height = 0
        private var strokeWidth = 0
        private var strokeColor = 0

        fun size(width: Int, height: Int) = apply { this.width = width; this.height = height }

        fun stroke(width: Int, color: Int) = apply { strokeWidth = width; strokeColor = color }

        fun build() = ImageSpan(url, width, height, strokeWidth, strokeColor)
    }
}
