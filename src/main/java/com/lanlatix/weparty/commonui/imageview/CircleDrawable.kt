package com.lanlatix.weparty.commonui.imageview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.widget.ImageView.ScaleType

/**
 * The circle of CircleRippleImageView: an inner border ring, and around it, in the outer border
 * band, rings that move outwards while the ripple runs. A started ripple keeps full strength for
 * rippleStartAlphaDuration, then fades out over rippleEndAlphaDuration and stops; starting it
 * again meanwhile keeps it at full strength. The rings move one ring step (rippleWidth +
 * rippleSpace) every rippleSpeed milliseconds.
 */
class CircleDrawable private constructor(private val width: Int, private val height: Int) : Drawable() {
    companion object {
        fun create(width: Int, height: Int) = CircleDrawable(width, height)

        fun defaultColor(): Int = Color.parseColor("#80FFFFFF")
    }

    private var scaleType: ScaleType? = null
    private var outerBorderWidth = 0
    private var outerBorderColor = defaultColor()
    private var innerBorderWidth = 0
    private var innerBorderColor = defaultColor()
    private var rippleColor = defaultColor()
    private var rippleEndAlphaDuration = 500L
    private var rippleSpace = 5f
    private var rippleSpeed = 500L
    private var rippleStartAlphaDuration = 1000L
    private var rippleWidth = 2f
    private var shaderOuterBorder = true
    private var showInnerBorderAlways = false
    private var alpha = 255
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /** When the ripple began, and when it was last started; -1 while it does not run. */
    private var rippleBeginTime = -1L
    private var rippleStartTime = -1L

    fun setScaleType(scaleType: ScaleType?) = apply { this.scaleType = scaleType }

    fun setOuterBorderWidth(width: Int) = apply { outerBorderWidth = width; invalidateSelf() }

    fun setOuterBorderColor(color: Int) = apply { outerBorderColor = color; invalidateSelf() }

    fun setInnerBorderWidth(width: Int) = apply { innerBorderWidth = width; invalidateSelf() }

    fun setInnerBorderColor(color: Int) = apply { innerBorderColor = color; invalidateSelf() }

    fun setRippleColor(color: Int) = apply { rippleColor = color; invalidateSelf() }

    fun setRippleEndAlphaDuration(duration: Long) = apply { rippleEndAlphaDuration = duration }

    fun setRippleSpace(space: Float) = apply { rippleSpace = space }

    fun setRippleSpeed(speed: Long) = apply { rippleSpeed = speed }

    fun setRippleStartAlphaDuration(duration: Long) = apply { rippleStartAlphaDuration = duration }

    fun setRippleWidth(width: Float) = apply { rippleWidth = width }

    fun setShaderOuterBorder(shader: Boolean) = apply { shaderOuterBorder = shader; invalidateSelf() }

    fun setShowInnerBorderAlways(showAlways: Boolean) = apply { showInnerBorderAlways = showAlways; invalidateSelf() }

    /** Starts the ripple, or keeps a running one at full strength. */
    fun startRipple() {
        val now = SystemClock.uptimeMillis()
        if (!isRippling()) rippleBeginTime = now
        rippleStartTime = now
        invalidateSelf()
    }

    /** Starts the ripple if it does not run. */
    fun beginRipple() {
        if (!isRippling()) startRipple()
    }

    fun isRippling(): Boolean =
        rippleStartTime >= 0 && SystemClock.uptimeMillis() - rippleStartTime < rippleStartAlphaDuration + rippleEndAlphaDuration

    /** The ripple's strength now, 1 at full and 0 once it has faded out. */
    private fun rippleStrength(now: Long): Float {
        val elapsed = now - rippleStartTime
        if (elapsed < rippleStartAlphaDuration) return 1f
        if (rippleEndAlphaDuration <= 0) return 0f
        return (1f - (elapsed - rippleStartAlphaDuration).toFloat() / rippleEndAlphaDuration).coerceIn(0f, 1f)
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val cx = b.exactCenterX()
        val cy = b.exactCenterY()
        val radius = minOf(b.width(), b.height()) / 2f
        val innerRadius = radius - outerBorderWidth
        val rippling = isRippling()
        if ((rippling || showInnerBorderAlways) && innerBorderWidth > 0) {
            paint.strokeWidth = innerBorderWidth.toFloat()
            paint.color = innerBorderColor
            paint.alpha = Color.alpha(innerBorderColor) * alpha / 255
            canvas.drawCircle(cx, cy, innerRadius - innerBorderWidth / 2f, paint)
        }
        if (!rippling) return
        val now = SystemClock.uptimeMillis()
        val strength = rippleStrength(now)
        val step = rippleWidth + rippleSpace
        if (outerBorderWidth > 0 && step > 0 && rippleWidth > 0) {
            // How far the rings have moved within one step.
            val shift = if (rippleSpeed > 0) ((now - rippleBeginTime) % rippleSpeed) * step / rippleSpeed else 0f
            paint.strokeWidth = rippleWidth
            var offset = shift
            while (offset + rippleWidth / 2 <= outerBorderWidth) {
                // With the shader the rings fade as they move out.
                val fade = if (shaderOuterBorder) 1f - offset / outerBorderWidth else 1f
                paint.color = rippleColor
                paint.alpha = (Color.alpha(rippleColor) * strength * fade * alpha / 255).toInt()
                canvas.drawCircle(cx, cy, innerRadius + offset + rippleWidth / 2, paint)
                offset += step
            }
        }
        invalidateSelf()
    }

    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
