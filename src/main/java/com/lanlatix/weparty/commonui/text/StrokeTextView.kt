/*
 * Draws the text once as an outline with the view's own paint, then lets the normal drawing fill
 * it in on top.
 */
package com.lanlatix.weparty.commonui.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text has a dark outline under its fill, so that it stays readable over a
 * picture.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val strokeColor = Color.parseColor("#99000000")
    private val strokeWidth = 2 * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        if (layout != null) {
            // Repeats the text view's vertical gravity so the outline sits exactly under the fill;
            // a layout taller than the box gets no offset.
            val box = height - extendedPaddingTop - extendedPaddingBottom
            val offset = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.CENTER_VERTICAL -> (box - layout.height) / 2
                Gravity.BOTTOM -> box - layout.height
                else -> 0
            }
            val textPaint = paint
            val color = textPaint.color
            // The shared paint is switched to a 2 dp stroke for this pass and set back to fill and
            // its color before super draws.
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = strokeWidth
            textPaint.color = strokeColor
            canvas.save()
            canvas.translate(compoundPaddingLeft.toFloat(), (extendedPaddingTop + maxOf(offset, 0)).toFloat())
            layout.draw(canvas)
            canvas.restore()
            textPaint.style = Paint.Style.FILL
            textPaint.color = color
        }
        // The fill, drawn last, covers the inner half of the stroke.
        super.onDraw(canvas)
    }
}
