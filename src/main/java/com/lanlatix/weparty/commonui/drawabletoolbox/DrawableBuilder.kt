/*
 * Collects shape settings through chained calls that each return the builder; build then turns
 * them into a GradientDrawable and, with ripple on, wraps it in a RippleDrawable. Solid and
 * gradient modes exclude each other, so the last call of solid() or linearGradient() decides which
 * one is used.
 */
package com.lanlatix.weparty.commonui.drawabletoolbox

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

/**
 * Builds a shape drawable in code: a solid colour or a linear gradient, round corners, a stroke,
 * and optionally a ripple over it.
 */
class DrawableBuilder {
    private var shape = GradientDrawable.RECTANGLE
    private var solidColor: Int? = null
    private var radius = 0f
    private var radii: FloatArray? = null
    private var strokeWidth = 0
    private var strokeColor = 0
    private var gradient = false
    private var orientation = GradientDrawable.Orientation.TOP_BOTTOM
    private var startColor = 0
    private var endColor = 0
    private var dither = false
    private var ripple = false
    private var rippleColor = 0x33000000

    fun shape(shape: Int) = apply { this.shape = shape }
    fun setShape(shape: Int) = shape(shape)
    fun rectangle() = shape(GradientDrawable.RECTANGLE)
    fun solid() = apply { gradient = false }
    fun solidColor(color: Int) = apply { solidColor = color }
    fun setSolidColor(color: Int) = solidColor(color)
    fun cornerRadius(radius: Number) = apply { this.radius = radius.toFloat() }
    fun setCornerRadius(radius: Number) = cornerRadius(radius)

    private fun corner(index: Int, radius: Number) = apply {
        // The first per-corner call makes all eight values (an x and a y radius per corner) from
        // the uniform radius set so far; e.g. cornerRadius(8) then topLeftRadius(16) gives
        // 16,16,8,8,8,8,8,8. A later cornerRadius call no longer changes this array.
        val r = radii ?: FloatArray(8) { this.radius }.also { radii = it }
        r[index * 2] = radius.toFloat()
        r[index * 2 + 1] = radius.toFloat()
    }
    fun topLeftRadius(radius: Number) = corner(0, radius)
    /**
     * GradientDrawable reads the corners clockwise from top-left, so index 3 is bottom-left.
     */
    fun bottomLeftRadius(radius: Number) = corner(3, radius)

    fun strokeWidth(width: Int) = apply { strokeWidth = width }
    fun linearGradient() = apply { gradient = true }
    fun horizontal() = apply { orientation = GradientDrawable.Orientation.LEFT_RIGHT }
    fun startColor(color: Int) = apply { startColor = color }
    fun endColor(color: Int) = apply { endColor = color }
    fun gradientDither(dither: Boolean) = apply { this.dither = dither }
    fun ripple(ripple: Boolean) = apply { this.ripple = ripple }
    fun rippleColor(color: Int) = apply { rippleColor = color }

    fun build(): Drawable {
        val shapeDrawable = GradientDrawable().apply {
            shape = this@DrawableBuilder.shape
            // In gradient mode solidColor is ignored; in solid mode with no colour set, the shape
            // gets no fill.
            if (gradient) {
                orientation = this@DrawableBuilder.orientation
                colors = intArrayOf(startColor, endColor)
                setDither(dither)
            } else {
                solidColor?.let { setColor(it) }
            }
            // Once any corner was set, the per-corner array wins over the uniform radius.
            radii?.let { cornerRadii = it } ?: run { cornerRadius = radius }
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
        // With a null mask the ripple is masked against the shape itself, so it keeps the shape's
        // corners.
        return if (ripple) RippleDrawable(ColorStateList.valueOf(rippleColor), shapeDrawable, null) else shapeDrawable
    }
}
