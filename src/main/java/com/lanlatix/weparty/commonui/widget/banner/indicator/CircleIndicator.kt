/*
 * Holds all drawing state in indicatorConfig. onMeasure sizes the row from that state and onDraw
 * paints one circle per page. onPageSelected only redraws. A change to pageSize, the widths or the
 * spacing needs a requestLayout from the caller to be measured; Banner calls it after setting
 * pageSize.
 */
package com.lanlatix.weparty.commonui.widget.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of pageSize dots, the selected page's in checkedColor and checkedWidth, the others in
 * normalColor and normalWidth, indicatorSpace apart. Set indicatorConfig, then tell it each
 * selected page.
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Widths and spacing are in pixels, and each dot's diameter equals its width.
     */
    class IndicatorConfig {
        var normalWidth = 0
        var normalColor = Color.GRAY
        var checkedWidth = 0
        var checkedColor = Color.WHITE
        var indicatorSpace = 0
        var pageSize = 0
        var currentPosition = 0
    }

    val indicatorConfig = IndicatorConfig()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun onPageSelected(position: Int) {
        indicatorConfig.currentPosition = position
        // Only redraws. The selected dot's size can differ, but the measured width already allows
        // for exactly one checked dot.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val c = indicatorConfig
        val count = c.pageSize
        // The measured width allows for one checked dot plus pageSize − 1 normal dots and their
        // gaps. For example, 5 pages with normal 10, space 6 and checked 14 give 4 × 16 + 14 = 78
        // px.
        val width = if (count > 0) (count - 1) * (c.normalWidth + c.indicatorSpace) + c.checkedWidth else 0
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(maxOf(c.normalWidth, c.checkedWidth) + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val c = indicatorConfig
        // Dots are centred vertically, so a smaller dot sits in the middle of the row's height.
        val cy = height / 2f
        var left = paddingLeft.toFloat()
        for (i in 0 until c.pageSize) {
            // A currentPosition outside 0 until pageSize marks no dot, and every dot is drawn in
            // the normal style.
            val checked = i == c.currentPosition
            val size = if (checked) c.checkedWidth else c.normalWidth
            paint.color = if (checked) c.checkedColor else c.normalColor
            canvas.drawCircle(left + size / 2f, cy, size / 2f, paint)
            // Each dot advances the drawing position by its own width plus the gap, which matches
            // the width formula in onMeasure.
            left += size + c.indicatorSpace
        }
    }
}
