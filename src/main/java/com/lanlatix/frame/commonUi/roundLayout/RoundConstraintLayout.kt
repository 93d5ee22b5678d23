/*
 * Rounds a ConstraintLayout's corners, draws an optional border stroke inside its edge, and adds a
 * ripple, either as the platform foreground on API 23 and up or as a drawable it manages itself on
 * older versions. Attributes are read once in init. setCornerRadii and onSizeChanged rebuild the
 * border path from the shared cornerRadii array. The outline provider clips children using the
 * single cornerRadius value. Before API 23, dispatchDraw, drawableStateChanged and verifyDrawable
 * together draw the ripple, feed it state and let its invalidations reach this view.
 */
package com.lanlatix.frame.commonUi.roundLayout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanlatix.frame.commonui.R

import kotlin.math.max

class RoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val outlinePath = Path()
    private val borderPath = Path()

    private val bounds = RectF()

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Holds an x,y radius pair per corner in the order top-left, top-right, bottom-right,
     * bottom-left, which is the layout Path.addRoundRect and GradientDrawable expect; for example,
     * indices 2 and 3 are top-right.
     */
    private val cornerRadii = FloatArray(8)

    /**
     * Serves as the default for each per-corner attribute during init; setCornerRadii then
     * replaces it with the largest corner, and the outline uses it for every corner.
     */
    private var cornerRadius: Float = 0f

    private var borderWidth: Float = 0f

    private var borderColor: Int = 0

    private var rippleColor: Int = 0

    private var rippleDrawable: Drawable? = null

    init {
        // A ViewGroup skips onDraw by default; without this call the border would never be drawn.
        setWillNotDraw(false)

        context.obtainStyledAttributes(attrs, R.styleable.RoundLayout, 0, 0).apply {
            cornerRadius = getDimension(R.styleable.RoundLayout_round_corner_radius, 0f)
            // At this point borderWidth is still 0 and the size is 0, so no border path is built
            // here; onSizeChanged rebuilds it once both are known.
            setCornerRadii(
                getDimension(R.styleable.RoundLayout_round_corner_top_left_radius, cornerRadius),
                getDimension(R.styleable.RoundLayout_round_corner_top_right_radius, cornerRadius),
                getDimension(R.styleable.RoundLayout_round_corner_bottom_right_radius, cornerRadius),
                getDimension(R.styleable.RoundLayout_round_corner_bottom_left_radius, cornerRadius)
            )
            borderWidth = getDimension(R.styleable.RoundLayout_round_border_width, 0f)
            borderColor = getColor(R.styleable.RoundLayout_round_border_color, 0)
            rippleColor = getColor(R.styleable.RoundLayout_round_ripple_color, 0)
            // View.setForeground exists only from API 23. An explicit android:foreground wins over
            // round_ripple_color, and the white ColorDrawable mask limits the ripple to the view's
            // rectangle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasValue(R.styleable.RoundLayout_android_foreground)) {
                    foreground = getDrawable(R.styleable.RoundLayout_android_foreground)
                } else if (rippleColor != 0) {
                    foreground = RippleDrawable(ColorStateList.valueOf(rippleColor), null, ColorDrawable(Color.WHITE))
                }
            } else {
                if (rippleColor != 0) {
                    rippleDrawable = RippleDrawable(ColorStateList.valueOf(rippleColor), null, ColorDrawable(Color.WHITE))
                    // The callback lets the ripple's animation frames invalidate this view, which
                    // verifyDrawable must accept.
                    rippleDrawable?.callback = this@RoundConstraintLayout
                }
            }
            recycle()
        }

        // Gives the layout editor preview a gray fill with the same corner shape.
        if (isInEditMode) {
            val backgroundDrawable = GradientDrawable().apply {
                cornerRadii = this@RoundConstraintLayout.cornerRadii
                setColor(Color.LTGRAY)
            }
            background = backgroundDrawable
        }

        // Clips children to the rounded rect that the provider below reports.
        setClipToOutline(true)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawing after the children keeps the ripple on top of them.
        rippleDrawable?.draw(canvas)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        rippleDrawable?.let {
            // Passing pressed and focused state to the ripple is what starts and ends its
            // animation.
            it.state = drawableState
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderWidth > 0) {
            with(borderPaint) {
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
                color = borderColor
                canvas.drawPath(borderPath, this)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildPaths()
        // A drawable with no bounds draws nothing, so the ripple is sized to the view here.
        rippleDrawable?.setBounds(0, 0, w, h)
        // The outline depends on width and height, so it is requested again after each size
        // change.
        invalidateOutline()
    }

    private fun rebuildPaths() {
        outlinePath.reset()
        borderPath.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        with(outlinePath) {
            addRoundRect(bounds, cornerRadii, Path.Direction.CW)
        }
        if (borderWidth > 0) {
            // Stroke is centred on the path, so shrink bounds and radii by half the width
            val offset = borderWidth / 2
            val borderBounds = RectF(bounds)
            borderBounds.inset(offset, offset)
            val borderCornerRadii = cornerRadii.map { max(it - offset, 0f) }.toFloatArray()
            with(borderPath) {
                addRoundRect(borderBounds, borderCornerRadii, Path.Direction.CW)
            }
        }
    }

    fun setCornerRadii(topLeftRadius: Float, topRightRadius: Float, bottomRightRadius: Float, bottomLeftRadius: Float) {
        with(cornerRadii) {
            this[0] = topLeftRadius
            this[1] = topLeftRadius
            this[2] = topRightRadius
            this[3] = topRightRadius
            this[4] = bottomRightRadius
            this[5] = bottomRightRadius
            this[6] = bottomLeftRadius
            this[7] = bottomLeftRadius
        }
        // For radii 4, 12, 0 and 0 this gives 12.
        cornerRadius = maxOf(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
        // Uses the current width and height, so a call made before layout gives an empty rect
        // until onSizeChanged runs.
        rebuildPaths()
        invalidate()
    }

    /** Each of these sets one corner's radius and keeps the other three. */
    fun setTopLeftRadius(radius: Int) = setCornerRadii(radius.toFloat(), cornerRadii[2], cornerRadii[4], cornerRadii[6])

    /**
     * Each setter reads the x value of the other corners' pairs (indices 0, 2, 4 and 6) and
     * converts the Int radius to Float.
     */
    fun setTopRightRadius(radius: Int) = setCornerRadii(cornerRadii[0], radius.toFloat(), cornerRadii[4], cornerRadii[6])

    fun setBottomRightRadius(radius: Int) = setCornerRadii(cornerRadii[0], cornerRadii[2], radius.toFloat(), cornerRadii[6])

    fun setBottomLeftRadius(radius: Int) = setCornerRadii(cornerRadii[0], cornerRadii[2], cornerRadii[4], radius.toFloat())

    override fun verifyDrawable(who: Drawable): Boolean {
        // Returning true for the ripple lets its invalidateDrawable calls trigger a redraw of this
        // view.
        return super.verifyDrawable(who) || who == rippleDrawable
    }
}
