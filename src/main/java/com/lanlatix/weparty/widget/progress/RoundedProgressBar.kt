/*
 * Draws a horizontal pill-shaped progress bar: first a rounded background across the full width,
 * then a rounded fill whose width is currentProgress / max of the view width. The fill can use a
 * linear gradient, and an optional bitmap indicator sits centred on the fill's leading edge. The
 * public setters clamp their values and redraw. Setting progress moves the drawn value at once,
 * while setProgressAnimated drives currentProgress through a ValueAnimator. Drawing and
 * progressIndicatorCenter both read currentProgress, so they follow the animation rather than
 * progress. In right-to-left layouts the fill grows from the right edge.
 */
package com.lanlatix.weparty.widget.progress

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.lanlatix.weparty.R

class RoundedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Clamped to 0..max, so 150 with max 100 stores 100. A running animation from
     * setProgressAnimated is not cancelled here, so its next frame writes currentProgress again.
     */
    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, max)
            currentProgress = field.toFloat()
            invalidate()
        }
    /**
     * Values of zero or below become 1, which keeps max positive so currentProgress / max stays
     * finite.
     */
    var max: Int = 100
        set(value) {
            field = if (value <= 0) 1 else value
            invalidate()
        }
    var barBackgroundColor: Int = Color.parseColor("#33FFFFFF")
        set(value) {
            field = value
            backgroundPaint.color = value
            invalidate()
        }
    /**
     * Only copied into progressPaint inside onDraw, and only when showGradient is false.
     */
    var barProgressColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    /**
     * startColor and endColor are used only when showGradient is true; setting them does not
     * redraw, so they show at the next draw.
     */
    var startColor: Int = Color.YELLOW
    var endColor: Int = Color.WHITE
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    var showGradient = false
    /**
     * Drawn at its own pixel size with no scaling.
     */
    var progressIndicator: Bitmap? = null
    /**
     * The value actually drawn; it is a float so an animation can pass through fractional
     * positions between whole progress steps.
     */
    private var currentProgress = 0f
    private var animator: ValueAnimator? = null

    /**
     * Uses the same math as onDraw. Example: width 200, max 100, currentProgress 50 and a
     * 40px-wide bitmap give cx 100 (LTR), clamped into 20..180, and cy height / 2.
     */
    val progressIndicatorCenter: Pair<Float, Float>?
        get() {
            val drawable = progressIndicator ?: return null
            // Null when there is no bitmap, nothing to show, or the view has not been laid out
            // yet.
            if (currentProgress <= 0f || width == 0 || height == 0) return null
            val w = width.toFloat()
            val barProgressWidth = currentProgress / max * w
            val cx = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                w - barProgressWidth
            } else {
                0 + barProgressWidth
            }.coerceIn(
                (0 + drawable.width / 2f),
                (w - drawable.width / 2f)
            )
            val cy = (height / 2f)
            return cx to cy
        }

    init {
        backgroundPaint.style = Paint.Style.FILL
        progressPaint.style = Paint.Style.FILL
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RoundedProgressBar,
            0, 0
        ).apply {
            try {
                // Max is read first, so progress is clamped against the max of the XML.
                max = getInt(R.styleable.RoundedProgressBar_max, 100)
                // Goes through the setter, so it is clamped against the max set just above.
                progress = getInt(R.styleable.RoundedProgressBar_progress, 0)
                barBackgroundColor = getColor(
                    R.styleable.RoundedProgressBar_barBackgroundColor,
                    barBackgroundColor
                )
                barProgressColor = getColor(
                    R.styleable.RoundedProgressBar_barProgressColor,
                    Color.WHITE
                )
                startColor = getColor(
                    R.styleable.RoundedProgressBar_barStartColor,
                    Color.YELLOW
                )
                endColor = getColor(
                    R.styleable.RoundedProgressBar_barEndColor,
                    Color.WHITE
                )
                showGradient =
                    getBoolean(R.styleable.RoundedProgressBar_showGradient, false)
                val progressIndicatorId =
                    getResourceId(R.styleable.RoundedProgressBar_progressIndicatorSrc, 0)
                if (progressIndicatorId != 0) {
                    progressIndicator = BitmapFactory.decodeResource(resources, progressIndicatorId)
                }
            } finally {
                // In finally so the typed array is released even if reading an attribute throws.
                recycle()
            }
        }
        backgroundPaint.color = barBackgroundColor
        currentProgress = progress.toFloat()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height gives fully semicircular ends.
        val radius = height / 2f
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val w = width.toFloat()

        // 背景
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint)

        // At zero progress only the background track is drawn.
        if (currentProgress <= 0f) return

        // Example: currentProgress 25, max 100, width 400 gives a 100px fill.
        val barProgressWidth = currentProgress / max * w
        if (showGradient) {
            // The gradient spans only the filled part, so startColor is always at the bar's start
            // edge and endColor at its leading edge, whatever the progress. A new shader is built
            // on every draw, which the DrawAllocation suppression covers.
            val gradientShader = if (isRtl) {
                LinearGradient(
                    w,
                    0f,
                    w - barProgressWidth,
                    0f,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            } else {
                LinearGradient(
                    0f,
                    0f,
                    barProgressWidth,
                    0f,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            }
            progressPaint.shader = gradientShader
        } else {
            progressPaint.shader = null
            progressPaint.color = barProgressColor
        }

        // A fill narrower than the radius would be too thin to round, so a height-by-height circle
        // is drawn at the start edge instead. Example: height 20 with a 6px fill shows a 20px dot.
        if (barProgressWidth <= radius) {
            rect.set(
                if (isRtl) w - height.toFloat() else 0f,
                0f,
                if (isRtl) w else height.toFloat(),
                height.toFloat()
            )
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        } else {
            // Otherwise the fill runs from the start edge to the progress edge, mirrored under
            // RTL.
            val left = if (isRtl) w - barProgressWidth else 0f
            val right = if (isRtl) w else barProgressWidth
            rect.set(left, 0f, right, height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
        progressIndicator?.also { drawable ->
            val cx = if (isRtl) {
                w - barProgressWidth
            } else {
                barProgressWidth
            }.coerceIn(
                (0 + drawable.width / 2f),
                (w - drawable.width / 2f)
            )
            // Converts the clamped centre to a left edge; the second clamp keeps the whole bitmap
            // within 0..w.
            val indicatorLeft = cx - drawable.width / 2f
            val maxLeft = 0f
            val maxRight = w - drawable.width
            val adjustedLeft = indicatorLeft.coerceIn(maxLeft, maxRight)
            // Centred vertically; a bitmap taller than the view extends above and below it.
            val indicatorTop = (height - drawable.height) / 2f
            canvas.drawBitmap(
                drawable,
                adjustedLeft,
                indicatorTop,
                null
            )
        }
    }

    /**
     * Starts from the currently drawn value, not from progress, so a call made mid-animation
     * continues from where the bar is. Example: drawn at 30 with target 80 moves linearly 30→80
     * over 400 ms.
     */
    fun setProgressAnimated(targetProgress: Int, duration: Long = 400L) {
        val clampedTarget = targetProgress.coerceIn(0, max)

        // 取消之前的动画
        animator?.cancel()

        animator = ValueAnimator.ofFloat(currentProgress, clampedTarget.toFloat()).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener { anim ->
                currentProgress = anim.animatedValue as Float
                invalidate()
            }
        }
        animator?.start()
        // Stored right away, so progress reports the final value while the bar is still moving.
        progress = clampedTarget
    }
}
