/*
 * Network image view that clips its drawing to the shape in the Fresco hierarchy's rounding
 * params. That shape is a rounded rectangle from the corner radii, or a circle when
 * round-as-circle is set. onMeasure rebuilds the path from the measured size, and onDraw clips to
 * it only when it is non-empty. With no rounding params the path stays empty and drawing is not
 * clipped.
 */
package com.lanlatix.weparty.commonui.imageview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.lanlatix.frame.image.view.NetworkImageView

open class GIFImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NetworkImageView(context, attrs, defStyleAttr) {
    private var circlePath: Path? = null

    override fun onDraw(canvas: Canvas) {
        // The path is null before the first measure and empty without rounding params; in both
        // cases there is no clip.
        circlePath?.let { if (!it.isEmpty) canvas.clipPath(it) }
        canvas.save()
        super.onDraw(canvas)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Created once and cleared on each later measure.
        if (null == circlePath) {
            circlePath = Path()
        }
        circlePath?.reset()
        val mHierarchy = hierarchy
        val roundingParams = mHierarchy?.getRoundingParams()
        // Adds a rounded rect only when getRoundAsCircle() is false; with no rounding params the radii are
        // null and nothing is added.
        if (roundingParams == null || !roundingParams.getRoundAsCircle()) {
            // Path.addRoundRect needs at least eight values, a radius pair for each corner.
            val radii: FloatArray? = roundingParams?.getCornersRadii()
            val rect = RectF(
                0F,
                0F,
                measuredWidth.toFloat(),
                measuredHeight.toFloat()
            )
            radii?.let {
                circlePath?.addRoundRect(rect, it, Path.Direction.CW)
            }
        }
        hierarchy?.apply {
            getRoundingParams()?.let {
                //设置圆形
                if (it.getRoundAsCircle()) {
                    // The radius is half the shorter side with integer division, e.g. 81x120 gives
                    // radius 40 centred at (40.5, 60).
                    val radius =
                        if (measuredHeight > measuredWidth) measuredWidth / 2
                        else measuredHeight / 2
                    circlePath?.addCircle(
                        measuredWidth / 2.toFloat(),
                        measuredHeight / 2.toFloat(),
                        radius.toFloat(),
                        Path.Direction.CW
                    )
                }
            }

        }
    }
}
