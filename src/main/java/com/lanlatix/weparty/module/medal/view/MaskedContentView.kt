/*
 * Draws fading colour strips over the left and right edges of a FrameLayout's children. This lets
 * content appear to dissolve into the background. Two GradientDrawables hold the gradients, and
 * updateMaskGradient rebuilds them whenever the colour changes. dispatchDraw paints them on top
 * after the children each frame. The width, colour and per-side switches come from XML attributes
 * or setters, and each setter triggers a redraw.
 */
package com.lanlatix.weparty.module.medal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import app.ui.utils.dpToPxInt

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

class MaskedContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
):FrameLayout(context, attrs) {
    // 遮罩宽度
    var maskWidth = dpToPxInt(16)
        set(value) {
            field = value
            invalidate()
        }

    // 遮罩颜色
    @ColorInt
    var maskColor = ResourceUtils.getColor(R.color.color_FF101116)
        set(value) {
            // The drawables keep their own colour arrays, so they are rebuilt here before the
            // redraw, or the old colour would stay visible.
            field = value
            updateMaskGradient()
            invalidate()
        }

    // 是否显示左侧遮罩
    var showLeftMask: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    // 是否显示右侧遮罩
    var showRightMask: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    // 左侧遮罩的渐变绘制对象（从左到右渐变）
    private val leftMaskDrawable = GradientDrawable()

    // 右侧遮罩的渐变绘制对象（从右到左渐变）
    private val rightMaskDrawable = GradientDrawable()

    init {
        // Each attribute falls back to the property's current value, so an attribute left out of
        // the layout keeps the code default; assigning through the setters also runs their side
        // effects.
        context.obtainStyledAttributes(attrs, R.styleable.MaskedContentView).apply {
            maskWidth = getDimensionPixelSize(
                R.styleable.MaskedContentView_maskWidth,
                maskWidth
            )
            maskColor = getColor(
                R.styleable.MaskedContentView_maskColor,
                maskColor
            )
            showLeftMask = getBoolean(R.styleable.MaskedContentView_showLeftMask, true)
            showRightMask = getBoolean(R.styleable.MaskedContentView_showRightMask, true)
            recycle()
        }
        updateMaskGradient()
    }

    /**
     * The masks are drawn after super so they cover the children rather than sitting beneath them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val viewHeight = height
        val viewWidth = width

        if (showLeftMask) {
            leftMaskDrawable.setBounds(0, 0, maskWidth, viewHeight)
            leftMaskDrawable.draw(canvas)
        }

        if (showRightMask) {
            // The right strip is anchored to the right edge: with width 300 px and maskWidth 48 px
            // it spans 252 to 300. If maskWidth exceeds half the width, the two strips overlap.
            rightMaskDrawable.setBounds(viewWidth - maskWidth, 0, viewWidth, viewHeight)
            rightMaskDrawable.draw(canvas)
        }

    }

    /**
     * LEFT_RIGHT places maskColor at the outer left edge and fades to transparent inward, and
     * RIGHT_LEFT mirrors this for the right side.
     */
    fun updateMaskGradient() {
        leftMaskDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        rightMaskDrawable.orientation = GradientDrawable.Orientation.RIGHT_LEFT
        leftMaskDrawable.colors = intArrayOf(maskColor, Color.TRANSPARENT)
        rightMaskDrawable.colors = intArrayOf(maskColor, Color.TRANSPARENT)
    }
}
