/*
 * Shows a network-loaded avatar as a circle, with a default avatar drawable and center-crop
 * scaling. onMeasure rebuilds a circular path from the measured size, and onDraw clips the canvas
 * to that path before the image is drawn, so each draw uses the shape from the last measure.
 */
package com.lanlatix.weparty.commonui.imageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.R
import com.facebook.drawee.drawable.ScalingUtils
import kotlin.math.min

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NetworkImageView(context, attrs, defStyleAttr) {
    private val circlePath = Path()
    init {
        this.setIsAsCircle(true)
        this.setDefaultImageResId(R.drawable.common_default_avatar_ic)
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(circlePath)
        canvas.save()
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The radius comes from the shorter side, e.g. 100x60 gives radius 30 centred at (50, 30).
        val radius = min(measuredWidth, measuredHeight) / 2f
        circlePath.reset()
        circlePath.addCircle(
            measuredWidth / 2f,
            measuredHeight / 2f,
            radius,
            Path.Direction.CW
        )
        circlePath.close()
    }
}
