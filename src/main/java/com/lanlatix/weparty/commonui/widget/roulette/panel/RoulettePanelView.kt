/*
 * Draws a pie-style wheel split into equal wedges, each filled with a color cycled from a fixed
 * palette. onSizeChanged stores the view's midpoint in center. onDraw moves the canvas origin
 * there, rotates it so wedges start at the top, sizes the arc box from the width and padding, then
 * calls drawPartition once per wedge. drawPartition remembers each wedge's first color in
 * usedColors, so an index keeps its color on later redraws.
 */
package com.lanlatix.weparty.commonui.widget.roulette.panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RoulettePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private val defaultColors = listOf(
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFE2F4"),
            Color.parseColor("#FFFFF2F3")
        )
    }

    private var partitionCount = 0
    private var colors = defaultColors
    private var paint = Paint()

    private val bounds = RectF()

    private var usedColors = mutableListOf<Int>()

    init {
        initPaint()
    }

    private fun initPaint() {
        paint.color = colors[0]
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    /**
     * Sweep of one wedge: with 4 partitions each spans 90 degrees, and a zero or negative count
     * gives a full 360 so the wheel is one disc.
     */
    private fun getEachPartitionDegree() = if (partitionCount <= 0) 360F else 360F / partitionCount
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.translate(center.x.toFloat(), center.y.toFloat())
        canvas.rotate(-90f)
        // The box is a square of the view's width, centered on the translated origin and inset by
        // padding; height plays no part.
        bounds.set(
            -(width / 2).toFloat() + paddingLeft,
            -(width / 2).toFloat() + paddingTop,
            (width / 2).toFloat() - paddingRight,
            (width / 2).toFloat() - paddingBottom
        )
        // With no partitions, one full-circle wedge is drawn in palette color 0; a start of 360
        // lands at the same spot as 0.
        if (partitionCount == 0) drawPartition(canvas, 0, getEachPartitionDegree())

        var startAngle = 0F
        // Start angles build up: for 4 partitions they are 0, 90, 180 and 270.
        for (i in 0 until partitionCount) {
            drawPartition(canvas, i, startAngle)
            startAngle += getEachPartitionDegree()
        }
    }

    var center = Point(0, 0)

    /**
     * 绘制各个分区
     */
    private fun drawPartition(canvas: Canvas?, index: Int, startAngle: Float) {
        // A new index takes palette[index % size] (index 4 of 3 colors gets the second) and caches
        // it, so a redraw reuses the cached color.
        paint.color = if (index < usedColors.size) {
            usedColors[index]
        } else {
            val newColor = colors[index % colors.size]
            usedColors.add(newColor)
            newColor
        }
        // useCenter true closes the arc through the origin into a filled wedge.
        canvas?.drawArc(bounds, startAngle, getEachPartitionDegree(), true, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // onDraw translates to this point, so it must be set before the first draw.
        center.x = w / 2
        center.y = h / 2
    }
}
