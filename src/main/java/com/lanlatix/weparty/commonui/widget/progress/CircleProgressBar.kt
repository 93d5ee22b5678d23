package com.lanlatix.weparty.commonui.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that shows a progress of 0 to [max] (100) as an arc, drawn clockwise from [setStartDegree]
 * (0 is three o'clock, -90 twelve o'clock).
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0
    /** The progress that fills the ring. */
    var max = 100
    private var startDegree = -90
    private val oval = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FFFFC83D")
        strokeWidth = 4 * resources.displayMetrics.density
    }

    fun getProgress(): Int = progress

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    fun setStartDegree(degree: Int) {
        startDegree = degree
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(oval, startDegree.toFloat(), 360f * progress / max, false, paint)
    }
}
