/*
 * Zooms and pans a Fresco picture through a matrix that onDraw applies. Pinching scales the matrix
 * around the fingers' focus, dragging moves it, and a double tap resets it. keepInside clamps the
 * translation after every scale or pan.
 */
package com.lanlatix.frame.image.view.zoomable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.facebook.drawee.view.SimpleDraweeView

/**
 * An image view (through Fresco) that the user zooms with two fingers (1x to [MAX_SCALE]), pans
 * while zoomed, and puts back to 1x with a double tap.
 */
open class ZoomableDraweeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr) {

    /**
     * Only equal x and y scales and translations go in, so scale can read MSCALE_X alone.
     */
    private val zoom = Matrix()
    private val values = FloatArray(9)

    val scale: Float get() = zoom.getValues(values).let { values[Matrix.MSCALE_X] }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the target scale, then divides back to the step to apply. At 2.5x with a
            // factor of 1.5, the target 3.75 is clamped to 3, so the step is 1.2.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE) / scale
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            keepInside()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At 1x the drag is left unhandled, so nothing pans.
            if (scale <= 1f) return false
            zoom.postTranslate(-distanceX, -distanceY)
            keepInside()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoom.reset()
            invalidate()
            return true
        }
    })

    /** Keeps the zoomed picture covering the view: no gap shows at any edge. */
    private fun keepInside() {
        zoom.getValues(values)
        val s = values[Matrix.MSCALE_X]
        // Translation stays between width*(1-s) and 0. At s=2 on a 500-px-wide view, x stays in
        // -500..0, so no edge moves inward.
        values[Matrix.MTRANS_X] = values[Matrix.MTRANS_X].coerceIn(width * (1 - s), 0f)
        values[Matrix.MTRANS_Y] = values[Matrix.MTRANS_Y].coerceIn(height * (1 - s), 0f)
        zoom.setValues(values)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed, stops the parent from intercepting the drag.
        if (scale > 1f) parent?.requestDisallowInterceptTouchEvent(true)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // Saving and restoring the canvas keeps the zoom off anything drawn afterwards.
        val saved = canvas.save()
        canvas.concat(zoom)
        super.onDraw(canvas)
        canvas.restoreToCount(saved)
    }

    companion object {
        const val MAX_SCALE = 3f
    }
}
