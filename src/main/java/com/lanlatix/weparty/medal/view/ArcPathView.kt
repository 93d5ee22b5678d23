/*
 * Strokes one quadratic arc with a horizontal gradient that fades out at both ends. onSizeChanged
 * rebuilds the path and paint from the new size, and onDraw only strokes the stored path, so
 * nothing shows before the first sizing.
 */
package com.lanlatix.weparty.medal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * 弧形 自定义路径 View
 */
class ArcPathView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Public, but reset() at each size change clears any edits made from outside.
     */
    val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.apply {
            reset()
            moveTo(0F, h * 0.7F)
            // Both ends sit 70% down, and the control point is 5% down at mid-width. The apex is
            // 0.25·0.7h + 0.5·0.05h + 0.25·0.7h, so h=100 peaks at y=37.5.
            quadTo(w * 0.5f, h * 0.05F, w.toFloat(), h * 0.7F)
        }
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 6F
            // Alpha rises from 0 to 204 over the first 24% of the width, holds, then falls back to
            // 0 over the last 24%.
            shader = LinearGradient(
                0F, 0F, w.toFloat(), 0F, intArrayOf(
                    Color.argb(0, 160, 124, 75),
                    Color.argb(204, 160, 124, 75),
                    Color.argb(204, 160, 124, 75),
                    Color.argb(0, 160, 124, 75)
                ),
                floatArrayOf(0F, 0.24F, 0.76F, 1F), Shader.TileMode.CLAMP
            )
        }
    }
}
