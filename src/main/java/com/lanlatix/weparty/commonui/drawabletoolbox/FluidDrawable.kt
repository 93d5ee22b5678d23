/*
 * Draws a moving border: an endless linear ValueAnimator takes angle from 0 to 360 once per
 * duration and redraws on each update. Each draw builds a new sweep gradient rotated by that
 * angle. start and stop only drive the animator, while alpha and the colour filter go to the one
 * stroke paint.
 */
package com.lanlatix.weparty.commonui.drawabletoolbox

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * A frame that flows: a rounded stroke [strokeGap] inside the bounds, painted with a sweep of
 * [colors] at [positions] that turns once round every [duration] ms while it runs.
 */
class FluidDrawable(
    strokeWidth: Float,
    private val strokeGap: Float,
    private val colors: IntArray,
    private val positions: FloatArray,
    duration: Long,
) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
    }
    private val rect = RectF()
    private val rotation = Matrix()
    private var angle = 0f

    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        this.duration = duration
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        // Half the stroke is added because a stroke is centred on its path, so the whole stroke
        // stays inside the bounds plus the gap; e.g. gap 4 and stroke 6 inset each side by 7.
        val inset = strokeGap + paint.strokeWidth / 2
        rect.set(bounds)
        rect.inset(inset, inset)
        // Bounds too small for the inset leave nothing to draw.
        if (rect.isEmpty) return
        // An empty positions array becomes null, which spreads the colours evenly.
        val shader = SweepGradient(rect.centerX(), rect.centerY(), colors, positions.takeIf { it.isNotEmpty() })
        // Rotating the shader's local matrix about the centre turns the colours while the shape
        // stays put.
        rotation.setRotate(angle, rect.centerX(), rect.centerY())
        shader.setLocalMatrix(rotation)
        paint.shader = shader
        // Half the height as corner radius makes the short sides fully round.
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() = animator.start()

    /**
     * Cancelling leaves angle as it was, so the frame stays at its last turn.
     */
    override fun stop() = animator.cancel()

    override fun isRunning(): Boolean = animator.isRunning
}
