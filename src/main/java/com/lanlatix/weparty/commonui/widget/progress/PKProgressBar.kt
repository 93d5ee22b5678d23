package com.lanlatix.weparty.commonui.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The room PK's bar: the red team's share of both scores from the left, the blue's the rest; half each at 0 to 0. */
class PKProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val redPaint = Paint().apply { color = Color.parseColor("#FF4D6A") }
    private val bluePaint = Paint().apply { color = Color.parseColor("#3D8BFF") }

    var redRatio = 0.5f
        private set

    fun setScores(red: Long, blue: Long) {
        redRatio = if (red + blue <= 0L) 0.5f else red.toFloat() / (red + blue)
        invalidate()
    }

    /** The betting PK's name for [setScores]: the owner's score on the left, the other side's on the right. */
    fun setProgress(left: Long, right: Long) = setScores(left, right)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val split = width * redRatio
        canvas.drawRect(0f, 0f, split, height.toFloat(), redPaint)
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), bluePaint)
    }
}
