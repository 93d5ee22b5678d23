/*
 * Draws a TextView's text in up to three passes: a blurred shadow, an outline stroke, and a fill
 * that uses a linear-gradient shader when a valid gradient is set. Values from XML or the public
 * setters are stored in fields. updatePaints copies them into three private Paint objects and
 * requests a redraw. In onDraw, each with…Paint helper copies one of those Paints' settings onto
 * the view's own paint, runs super.onDraw, and then restores the previous settings. onSizeChanged
 * rebuilds the shaders because they depend on lineHeight and width.
 */
package com.lanlatix.weparty.commonui.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.game.BaseTextView

/**
 * 描边渐变TextView
 *
 * 支持描边和渐变效果渲染的自定义TextView
 */
open class WenextTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseTextView(context, attrs) {

    companion object

    /**描边颜色值*/
    private var strokeColor = 0

    /**描边宽度*/
    private var strokeWidth = 0f

    /**阴影半径*/
    private var shadowRadius = 0f

    /**阴影X轴偏移量*/
    private var shadowDx = 0f

    /**阴影Y轴偏移量*/
    private var shadowDy = 0f

    /**阴影颜色值*/
    private var shadowColor = 0

    /**渐变颜色值数组*/
    private var gradientColors: Array<Int>? = null

    /**渐变颜色对应位置数组*/
    private var gradientPositions: Array<Float>? = null

    /**渐变方向。0为垂直，其他为水平*/
    private var gradientOrientation = 0

    /**描边笔刷*/
    private val strokePaint = Paint()

    /**阴影笔刷*/
    private val shadowPaint = Paint()

    /**文字笔刷*/
    private val fillPaint = Paint()

    /**笔刷裁剪混合模式*/
    private val xfermode: PorterDuffXfermode =
        PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the three Paints
     * and xfermode already exist when initAttributes reaches updatePaints.
     */
    init {
        initAttributes(context, attrs)
    }

    /**
     * 以阴影笔刷作为当前笔刷做绘制处理
     * @param paintAction 绘制操作
     */
    private fun withShadowPaint(paintAction: () -> Unit) {
        // super.onDraw draws with the view's own paint, so each pass works by changing that paint
        // and then writing these captured values back, so the next pass starts from the earlier
        // state.
        val oldAntiAlias = paint.isAntiAlias
        val oldDither = paint.isDither
        val oldFilterBitmap = paint.isFilterBitmap
        val oldStrokeWidth = paint.strokeWidth
        val oldColor = textColors
        val oldStrokeJoin = paint.strokeJoin
        val oldStrokeCap = paint.strokeCap
        val oldStyle = paint.style

        paint.apply {
            isAntiAlias = shadowPaint.isAntiAlias
            isDither = shadowPaint.isDither
            isFilterBitmap = shadowPaint.isFilterBitmap
            strokeWidth = shadowPaint.strokeWidth
            strokeJoin = shadowPaint.strokeJoin
            strokeCap = shadowPaint.strokeCap
            style = shadowPaint.style
            // The shadow comes from the fields directly, so setShadow values apply on the next
            // draw. A radius of 4 with dx 2 and dy 2 draws a copy blurred by 4px, shifted 2px
            // right and 2px down.
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        }

        paintAction()

        paint.apply {
            isAntiAlias = oldAntiAlias
            isDither = oldDither
            isFilterBitmap = oldFilterBitmap
            strokeWidth = oldStrokeWidth
            strokeJoin = oldStrokeJoin
            strokeCap = oldStrokeCap
            style = oldStyle
            // Clearing the layer keeps the shadow out of the stroke and fill passes that run after
            // this one.
            clearShadowLayer()
        }
    }

    /**
     * 以描边笔刷作为当前笔刷做绘制处理
     * @param paintAction 绘制操作
     */
    private fun withStrokePaint(paintAction: () -> Unit) {
        // This pass swaps in strokePaint's shader but leaves the colour alone. A shader takes over
        // from the paint colour, so the outline appears in strokeColor whatever the text colour
        // is.
        val oldAntiAlias = paint.isAntiAlias
        val oldDither = paint.isDither
        val oldFilterBitmap = paint.isFilterBitmap
        val oldStrokeWidth = paint.strokeWidth
        val oldShader = paint.shader
        val oldStrokeJoin = paint.strokeJoin
        val oldStrokeCap = paint.strokeCap
        val oldStyle = paint.style

        paint.apply {
            isAntiAlias = strokePaint.isAntiAlias
            isDither = strokePaint.isDither
            isFilterBitmap = strokePaint.isFilterBitmap
            strokeWidth = strokePaint.strokeWidth
            shader = strokePaint.shader
            strokeJoin = strokePaint.strokeJoin
            strokeCap = strokePaint.strokeCap
            style = strokePaint.style
        }

        paintAction()

        paint.apply {
            isAntiAlias = oldAntiAlias
            isDither = oldDither
            isFilterBitmap = oldFilterBitmap
            strokeWidth = oldStrokeWidth
            shader = oldShader
            strokeJoin = oldStrokeJoin
            strokeCap = oldStrokeCap
            style = oldStyle
            clearShadowLayer()
        }
    }

    /**
     * 以文字笔刷作为当前笔刷做绘制处理
     * @param paintAction 绘制操作
     */
    private fun withFillPaint(paintAction: () -> Unit) {
        // strokeWidth is left as it is here because style becomes FILL, and a filled glyph ignores
        // stroke width.
        val oldAntiAlias = paint.isAntiAlias
        val oldDither = paint.isDither
        val oldFilterBitmap = paint.isFilterBitmap
        val oldShader = paint.shader
        val oldStrokeJoin = paint.strokeJoin
        val oldStrokeCap = paint.strokeCap
        val oldStyle = paint.style

        paint.apply {
            isAntiAlias = fillPaint.isAntiAlias
            isDither = fillPaint.isDither
            isFilterBitmap = fillPaint.isFilterBitmap
            shader = fillPaint.shader
            strokeJoin = fillPaint.strokeJoin
            strokeCap = fillPaint.strokeCap
            style = fillPaint.style
        }

        paintAction()

        paint.apply {
            isAntiAlias = oldAntiAlias
            isDither = oldDither
            isFilterBitmap = oldFilterBitmap
            shader = oldShader
            strokeJoin = oldStrokeJoin
            strokeCap = oldStrokeCap
            style = oldStyle
        }
    }

    /**
     * 是否启用了阴影效果
     */
    private fun hasTextShadow() = shadowRadius > 0

    /**
     * 是否启用了描边效果
     */
    private fun hasStroke() = strokeWidth > 0

    /**
     * This check matches the one in updatePaints. With colors [red, blue] and positions [0, 1] it
     * passes; with positions [0] it fails and onDraw draws plain text.
     */
    private fun hasValidGradient(): Boolean {
        return gradientColors != null // 成员变量不为Null
            && gradientPositions != null // 成员变量不为Null
            && gradientColors!!.isNotEmpty() // 数组长度不为0
            && gradientColors!!.size == gradientPositions!!.size // 数组长度相同
    }

    /**
     * Each pass draws the whole text, and later passes paint over earlier ones: the shadow is at
     * the bottom, then the outline, then the fill. A stroke straddles the glyph edge, so the fill
     * hides its inner half and leaves the outer half visible.
     */
    public override fun onDraw(canvas: Canvas) {
        if (hasTextShadow()) {
            withShadowPaint {
                super.onDraw(canvas)
            }
        }
        if (hasStroke()) {
            withStrokePaint {
                super.onDraw(canvas)
            }
        }
        if (hasValidGradient()) {
            withFillPaint {
                super.onDraw(canvas)
            }
        } else {
            // Without a valid gradient the text is still drawn once, in its normal text colour.
            super.onDraw(canvas)
        }
    }

    /**
     * lineHeight and width are only final after layout, so both setters run again here to rebuild
     * the shaders at the new size. Each setter calls updatePaints.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setStroke(strokeColor, strokeWidth)
        // A null gradient becomes empty arrays. hasValidGradient rejects an empty colour array, so
        // drawing is the same as with null.
        val colors = gradientColors?.toList().orEmpty()
        val positions = gradientPositions?.toList().orEmpty()
        setVerticalLinearGradient(colors, positions)
    }

    /**
     * 初始化XML中的自定义属性
     *
     * @param context 上下文环境
     * @param attrs 属性值封装
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // 查询自定义属性关联
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.WenextTextView,
            0,
            0
        )

        // 描边属性
        strokeColor = attributes.getColor(
            R.styleable.WenextTextView_stroke_color,
            ResourceUtils.getColor(R.color.black)
        )
        // getDimension converts dp or sp to pixels. The default of 0 turns the stroke pass off.
        strokeWidth = attributes.getDimension(R.styleable.WenextTextView_stroke_width, 0f)
        // 阴影属性
        shadowDx = attributes.getFloat(R.styleable.WenextTextView_shadow_dx, 0f)
        shadowDy = attributes.getFloat(R.styleable.WenextTextView_shadow_dy, 0f)
        // The default radius of 0 turns the shadow pass off.
        shadowRadius = attributes.getFloat(R.styleable.WenextTextView_shadow_radius, 0f)
        shadowColor = attributes.getColor(
            R.styleable.WenextTextView_shadow_color,
            ResourceUtils.getColor(R.color.black)
        )
        // 渐变属性
        val colorsStr = attributes.getString(R.styleable.WenextTextView_gradient_colors)
        val positionsStr = attributes.getString(R.styleable.WenextTextView_gradient_position)
        // 0, the default, means vertical; any other value means horizontal.
        gradientOrientation = attributes.getInt(R.styleable.WenextTextView_gradient_orientation, 0)

        // 需要做下渐变属性校验（两个属性都存在时才进行校验）
        if (colorsStr != null && positionsStr != null) {
            // Dropping trailing empty pieces lets a trailing comma pass: "#FF0000,#0000FF," gives
            // two entries. Pieces are not trimmed, so " #0000FF" reaches Color.parseColor
            // unchanged, and it throws IllegalArgumentException for strings it cannot parse.
            val colorsArr = colorsStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val positionsArr = positionsStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // 当颜色数组不为空，且两个数组长度相等时才开启渐变
            if (colorsArr.isNotEmpty() && colorsArr.size == positionsArr.size) {
                gradientColors = colorsArr.map { colorStr -> Color.parseColor(colorStr) }.toTypedArray()
                gradientPositions = positionsArr.map { posStr -> posStr.toFloat() }.toTypedArray()

                // 渐变需要使用白色作为底色
                setTextColor(Color.WHITE)
            }
        }

        // 释放资源
        attributes.recycle()

        // 设置控件属性
        updatePaints()
    }

    /**
     * 更新各笔刷属性并重绘
     */
    private fun updatePaints() {
        // 阴影笔刷
        shadowPaint.apply {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
            strokeWidth = this@WenextTextView.strokeWidth
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // FILL_AND_STROKE with the stroke width makes the shadow follow the thickened outline,
            // not just the bare glyph.
            style = Paint.Style.FILL_AND_STROKE
            if (hasTextShadow()) {
                setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
            } else {
                clearShadowLayer()
            }
        }
        // 描边笔刷
        strokePaint.apply {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
            strokeWidth = this@WenextTextView.strokeWidth
            // 使用线性渐变，纵向排列
            val lg = LinearGradient(
                0f, 0f,
                0f, lineHeight.toFloat(),
                strokeColor, strokeColor,
                Shader.TileMode.CLAMP
            )
            // Both gradient ends are strokeColor, so this shader is one flat colour at any size.
            shader = lg
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // STROKE draws only the glyph outline, centred on its edge, with round joins and caps.
            style = Paint.Style.STROKE
            xfermode = this@WenextTextView.xfermode
        }
        // 渐变渲染
        fillPaint.apply {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
            // 使用线性渐变，方向由gradientOrientation决定
            if (gradientColors != null
                && gradientPositions != null
                && gradientColors!!.isNotEmpty()
                && gradientColors!!.size == gradientPositions!!.size
            ) {
                // The vertical gradient runs from y 0 to lineHeight, and the horizontal one from x
                // 0 to width. With CLAMP, and lineHeight 50 and positions [0, 1], y 25 is a half
                // blend and anything past 50 gets the last colour, so lines below the first are
                // one solid colour.
                val lg = if (gradientOrientation == 0) {
                    // 垂直渐变
                    LinearGradient(
                        0f,
                        0f,
                        0f,
                        lineHeight.toFloat(),
                        gradientColors!!.toIntArray(),
                        gradientPositions!!.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                } else {
                    // 水平渐变
                    LinearGradient(
                        0F,
                        0F,
                        width.toFloat(),
                        0F,
                        gradientColors!!.toIntArray(),
                        gradientPositions!!.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )
                }
                shader = lg
            } else {
                // With no shader, the fill pass draws in the plain text colour.
                shader = null
            }
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }
        strokePaint.xfermode = xfermode

        // 重绘
        postInvalidate()
    }

    /**
     * 设置描边颜色与宽度
     * @param color 描边颜色
     * @param width 描边宽度
     */
    fun setStroke(color: Int, width: Float) {
        // A width of 0 or less turns the stroke pass off at the next draw.
        strokeColor = color
        strokeWidth = width
        updatePaints()
    }

    /**
     * 设置描边颜色与阴影颜色
     * @param strokeColor 描边
     * @param shadowColor 阴影
     */
    fun setColors(strokeColor: Int, shadowColor: Int) {
        // Only the colours change here; stroke width and shadow radius keep their current values.
        this.strokeColor = strokeColor
        this.shadowColor = shadowColor
        updatePaints()
    }

    /**
     * 设置垂直渐变效果
     *
     * @param colors 渐变全颜色
     * @param positions 渐变阶梯百分比（0F~1F）
     */
    fun setVerticalLinearGradient(colors: List<Int>, positions: List<Float>) {
        // Orientation is left unchanged, so a view whose XML set a non-zero orientation still
        // draws this gradient horizontally. Unlike the XML path, this does not set the text colour
        // to white. Lists of different lengths are stored but fail hasValidGradient.
        gradientColors = colors.toTypedArray()
        gradientPositions = positions.toTypedArray()
        updatePaints()
    }

    /**
     * 设置文字阴影效果参数
     *
     * @param shadowRadius 模糊半径
     * @param dx 水平偏移量/x轴偏移
     * @param dy 垂直偏移量/y轴偏移
     * @param shadowColor 阴影颜色
     */
    fun setShadow(shadowRadius: Float, dx: Float, dy: Float, shadowColor: Int) {
        // A radius of 0 or less turns the shadow pass off, whatever the offsets and colour are.
        this.shadowRadius = shadowRadius
        shadowDx = dx
        shadowDy = dy
        this.shadowColor = shadowColor
        updatePaints()
    }

    /**
     * This overloads TextView.setShadowLayer; it does not override it. It is setShadow with a parsed
     * color. An invalid color string throws.
     */
    fun setShadowLayer(radius: Float, dx: Float, dy: Float, color: String) {
        setShadow(radius, dx, dy, Color.parseColor(color))
    }
}
