/*
 * Image view whose image is always the single circleDrawable, with border, ripple and scale
 * settings kept in fields and pushed into it by applyParams. The constructor reads styled
 * attributes, calls updateDrawable, installs the drawable through super.setImageDrawable and then
 * calls applyRippleParams. The border width setters, setOuterBorderColor and setScaleType re-apply
 * every setting to both circleDrawable and rippleDrawable. The inner border color and ripple color
 * setters change only circleDrawable. Ripple animation is started through the synchronized
 * startRipple and ensureRippleStarted.
 */
package com.lanlatix.weparty.commonui.imageview

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.ImageView.ScaleType
import androidx.appcompat.widget.AppCompatImageView
import com.lanlatix.weparty.R

class CircleRippleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Indexed directly by the integer read from android:scaleType, so the order must match
         * that attribute's values.
         */
        private val scaleTypes = arrayOf(
            ScaleType.MATRIX,
            ScaleType.FIT_XY,
            ScaleType.FIT_START,
            ScaleType.FIT_CENTER,
            ScaleType.FIT_END,
            ScaleType.CENTER,
            ScaleType.CENTER_CROP,
            ScaleType.CENTER_INSIDE
        )
    }

    /**
     * Stays null until init calls setScaleType; getScaleType relies on that with !!.
     */
    private var scaleType: ScaleType? = null
    /**
     * Equal values are ignored; any other value re-applies all settings to both drawables and
     * redraws. Each assignment in init runs this setter too.
     */
    var outerBorderWidth = 0
        set(width) {
            if (field == width) {
                return
            }
            field = width
            updateDrawable()
            applyRippleParams()
            invalidate()
        }
    private var outerBorderColor = 0
    var innerBorderWidth = 0
        set(width) {
            if (field == width) {
                return
            }
            field = width
            updateDrawable()
            applyRippleParams()
            invalidate()
        }
    private var innerBorderColor = 0
    private var circleBackground = false
    // The ripple values are only stored; they reach the drawables on the next updateDrawable or
    // applyRippleParams, e.g. via a border width or scale type change.
    var rippleSpeed = 0
    var rippleSpace = 0
    private var rippleColor = 0
    var rippleWidth = 0
    var rippleStartAlphaDuration: Long = 0
    var rippleEndAlphaDuration: Long = 0
    private var shaderOuterBorder = false
    private var rippleDrawable: Drawable? = null
    /**
     * Declared as Drawable, so every use checks `is CircleDrawable` before calling ripple or
     * border methods.
     */
    private val circleDrawable: Drawable = CircleDrawable.create(30, 30)

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CircleRippleImageView, defStyleAttr, 0)

        // 如果在styles.xml中设置过scaleType，那么从Attributes中获取的就是设置好的值
        val index = arr.getInt(R.styleable.CircleRippleImageView_android_scaleType, -1)
        // getInt yields -1 when the attribute is absent, which selects the CENTER_CROP default.
        if (index >= 0) {
            setScaleType(scaleTypes[index])
        } else {
            // 如果scaleType没有设置则默认为CENTER_CROP
            setScaleType(ScaleType.CENTER_CROP)
        }
        // A negative dimension is clamped to 0, which sends a second pass through the setter.
        outerBorderWidth = arr.getDimensionPixelSize(R.styleable.CircleRippleImageView_outer_border_width, 10)
        if (outerBorderWidth < 0) {
            outerBorderWidth = 0
        }
        outerBorderColor = arr.getColor(
            R.styleable.CircleRippleImageView_outer_border_color,
            CircleDrawable.defaultColor()
        )
        innerBorderWidth = arr.getDimensionPixelSize(R.styleable.CircleRippleImageView_inner_border_width, 3)
        if (innerBorderWidth < 0) {
            innerBorderWidth = 0
        }
        innerBorderColor = arr.getColor(
            R.styleable.CircleRippleImageView_inner_border_color,
            CircleDrawable.defaultColor()
        )
        circleBackground = arr.getBoolean(R.styleable.CircleRippleImageView_circle_background, false)
        rippleSpeed = arr.getInt(R.styleable.CircleRippleImageView_ripple_speed, 500)
        rippleSpace = arr.getDimensionPixelSize(R.styleable.CircleRippleImageView_ripple_space, 5)
        // -0x1 marks "not set", so a ripple color equal to -0x1 also falls back to the default
        // color.
        rippleColor = arr.getColor(R.styleable.CircleRippleImageView_ripple_color, -0x1)
        if (rippleColor == -0x1) {
            rippleColor = CircleDrawable.defaultColor()
        }
        rippleWidth = arr.getDimensionPixelSize(R.styleable.CircleRippleImageView_ripple_width, 2)
        rippleStartAlphaDuration = arr.getInt(R.styleable.CircleRippleImageView_ripple_start_alpha_duration, 1000).toLong()
        rippleEndAlphaDuration = arr.getInt(R.styleable.CircleRippleImageView_ripple_end_alpha_duration, 500).toLong()
        shaderOuterBorder = arr.getBoolean(R.styleable.CircleRippleImageView_shader_outer_border, true)
        // Settings go into circleDrawable before it becomes the image; the ripple drawable is
        // handled afterwards.
        updateDrawable()
        super.setImageDrawable(circleDrawable)
        applyRippleParams()
        // Recycled only after the last attribute read; reading after this is not allowed.
        arr.recycle()
    }

    /**
     * 根据新的参数更新imageView使用的Drawable
     */
    fun updateDrawable() {
        applyParams(circleDrawable, false)
    }

    @Synchronized
    fun startRipple() {
        if (circleDrawable is CircleDrawable) {
            circleDrawable.startRipple()
        }
    }

    /**
     * Calls beginRipple only when no ripple is running, so repeated calls do not restart an active
     * ripple, whereas startRipple always calls through.
     */
    @Synchronized
    fun ensureRippleStarted() {
        if (circleDrawable is CircleDrawable) {
            if (!circleDrawable.isRippling()) {
                circleDrawable.beginRipple()
            }
        }
    }

    fun applyRippleParams() {
        applyParams(rippleDrawable, true)
    }

    /**
     * 给传入的Drawable设置参数
     *
     * @param drawable        用来设置参数的Drawable
     * @param isRippleDrawable 是否为涟漪Drawable
     */
    private fun applyParams(drawable: Drawable?, isRippleDrawable: Boolean) {
        if (drawable == null) {
            return
        }
        // For the ripple drawable without circleBackground, both border widths are forced to 0,
        // e.g. outer 10 and inner 3 both become 0.
        if (drawable is CircleDrawable) {
            val circleDrawable = drawable
            circleDrawable.setScaleType(scaleType)
                .setOuterBorderWidth(if (isRippleDrawable && !circleBackground) 0 else outerBorderWidth)
                .setOuterBorderColor(outerBorderColor)
                .setInnerBorderWidth(if (isRippleDrawable && !circleBackground) 0 else innerBorderWidth)
                .setInnerBorderColor(innerBorderColor)
                .setRippleColor(rippleColor)
                .setRippleEndAlphaDuration(rippleEndAlphaDuration)
                .setRippleSpace(rippleSpace.toFloat())
                .setRippleSpeed(rippleSpeed.toLong())
                .setRippleStartAlphaDuration(rippleStartAlphaDuration)
                .setRippleWidth(rippleWidth.toFloat())
                .setShaderOuterBorder(shaderOuterBorder)
        } else if (drawable is LayerDrawable) {
            // Every layer gets the same settings, and nested LayerDrawables are handled by
            // recursion.
            for (i in 0 until drawable.numberOfLayers) {
                applyParams(drawable.getDrawable(i), isRippleDrawable)
            }
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    /**
     * Return the view's outer border color.
     *
     * @return outer border color
     */
    fun getOuterBorderColor(): Int {
        return outerBorderColor
    }

    /**
     * Throws if read while scaleType is still null.
     */
    override fun getScaleType(): ScaleType {
        return scaleType!!
    }

    /**
     * Set the view's inner border color.
     *
     *
     * details see [CircleDrawable.setInnerBorderColor]
     *
     * @param borderColor inner border color
     */
    fun setInnerBorderColor(borderColor: Int) {
        // Not compared with the old value and not re-applied to the ripple drawable; only
        // circleDrawable receives the color.
        innerBorderColor = borderColor
        if (circleDrawable is CircleDrawable) {
            circleDrawable.setInnerBorderColor(borderColor)
        }
    }

    /**
     * Set the view's outer border color.
     *
     *
     * details see [CircleDrawable.setOuterBorderColor]
     *
     * @param borderColor outer border color
     */
    fun setOuterBorderColor(borderColor: Int) {
        // Unlike the inner border color, this re-applies all settings to both drawables but does
        // not call invalidate.
        if (outerBorderColor == borderColor) {
            return
        }
        outerBorderColor = borderColor
        updateDrawable()
        applyRippleParams()
    }

    /**
     * Set the view's ripple color.
     *
     * details see [CircleDrawable.setRippleColor]
     *
     * @param rippleColor ripple color
     */
    fun setRippleColor(rippleColor: Int) {
        this.rippleColor = rippleColor
        if (circleDrawable is CircleDrawable) {
            circleDrawable.setRippleColor(rippleColor)
        }
    }

    override fun setScaleType(scaleType: ScaleType) {
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType
            when (scaleType) {
                // Every type except MATRIX reaches ImageView as FIT_XY; the requested type stays
                // in the field and reaches the drawable through applyParams, e.g. CENTER_CROP
                // gives ImageView FIT_XY and circleDrawable CENTER_CROP.
                ScaleType.CENTER, ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE, ScaleType.FIT_CENTER, ScaleType.FIT_START, ScaleType.FIT_END, ScaleType.FIT_XY -> super.setScaleType(
                    ScaleType.FIT_XY
                )
                else -> super.setScaleType(scaleType)
            }
            updateDrawable()
            applyRippleParams()
            invalidate()
        }
    }

    /**
     * Not kept in a field, so applyParams never sets it again.
     */
    fun setShowInnerBorderAlways(showAlways: Boolean) {
        if (circleDrawable is CircleDrawable) {
            circleDrawable.setShowInnerBorderAlways(showAlways)
        }
    }
}
