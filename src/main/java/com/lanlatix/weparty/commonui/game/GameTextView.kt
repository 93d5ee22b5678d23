/*
 * Draws game-style text by running the TextView's own draw up to four times, each time with its
 * shared paint temporarily reconfigured: a shadow pass, a gradient or solid outline pass, an
 * optional slanted line, and a fill pass that is plain or gradient. Styling starts from XML
 * attributes parsed once in init, or from the setter methods, and is held in plain fields.
 * updatePaints turns those fields into four private Paint objects and requests a redraw. The
 * with*Paint helpers copy one private Paint's settings onto the inherited paint, run the callback,
 * then put the saved settings back. Shaders depend on width and lineHeight, so onSizeChanged
 * rebuilds them after layout.
 */
package com.lanlatix.weparty.commonui.game

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

open class GameTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseTextView(context, attrs) {

    private var strokeColor: Int = 0 // 描边颜色

    private var strokeWidth: Float = 0f // 描边宽度

    /**
     * Compared with GradientDrawable.LINEAR_GRADIENT, which is 0 and is also the default: a match
     * gives a vertical gradient over one lineHeight, and any other value gives a horizontal one
     * across the view width.
     */
    private var strokeOrientation: Int = 0 // 描边渐变方向

    private var shadowDx = 0f // 阴影

    private var shadowDy = 0f  // 阴影
    private var shadowRadius = 0f
    private var shadowColor = 0

    /**
     * Chooses the fill gradient's direction by the same rule as strokeOrientation.
     */
    private var gradientOrientation: Int = 0

    private var diagonalColor = 0

    private var diagonalWidth: Float = 0f

    /**
     * Parsed from comma-separated attribute strings; these arrays are only used when both are
     * non-null, non-empty and the same length, as checked in updatePaints and hasFillGradient.
     */
    private var strokeColors: Array<Int>? = null
    private var strokePositions: Array<Float>? = null
    private var gradientColors: Array<Int>? = null
    private var gradientPositions: Array<Float>? = null

    /**
     * Private paints act only as setting holders; text is always drawn with the inherited paint
     * after the with*Paint helpers copy these settings onto it.
     */
    private val gradientStrokePaint: Paint = Paint()
    private val shadowStrokePaint: Paint = Paint()
    private val fillPaint: Paint = Paint()
    private val diagonalPaint: Paint = Paint()

    /**
     * SRC_ATOP draws the source only where the destination already has pixels.
     */
    private val srcAtopMode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

    init {
        initAttributes(context, attrs)
    }
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // In the layout editor every field keeps its zero or null default and updatePaints is not
        // called.
        if (isInEditMode) return

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.GameTextView,
            0,
            0
        )

        strokeColor = a.getColor(
            R.styleable.GameTextView_strokeColor,
            ResourceUtils.resColor(R.color.black)
        )
        strokeWidth = a.getDimension(
            R.styleable.GameTextView_strokeWidth,
            0f
        )
        val strokeColors = a.getString(R.styleable.GameTextView_strokeColors)
        val strokePositions =
            a.getString(R.styleable.GameTextView_strokePosition)
        strokeOrientation = a.getInt(R.styleable.GameTextView_gradientOrientation, 0)
        if (strokeColors != null && strokePositions != null) {
            // For example, strokeColors "#FF0000,#0000FF," and strokePosition "0,1" give two
            // colors and stops [0.0, 1.0]. dropLastWhile removes the empty piece left by a
            // trailing comma.
            val colorRes = strokeColors.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray<String>()
            val stopRes = strokePositions.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray<String>()
            // If the counts differ, for example three colors and two stops, the attribute pair is
            // ignored and the text color is left as it was.
            if (colorRes.isNotEmpty() && colorRes.size == stopRes.size) {
                val colors: MutableList<Int> = ArrayList(colorRes.size)
                for (colorHex in colorRes) {
                    // Color.parseColor throws IllegalArgumentException on a malformed entry, and
                    // toFloat below throws NumberFormatException, so a bad attribute value fails
                    // inflation.
                    colors.add(Color.parseColor(colorHex))
                }
                this.strokeColors = colors.toTypedArray<Int>()
                val stops: MutableList<Float> = ArrayList(stopRes.size)
                for (stop in stopRes) {
                    stops.add(stop.toFloat())
                }
                this.strokePositions = stops.toTypedArray<Float>()
                // With a shader set, only the paint color's alpha is applied, so opaque white lets
                // the gradient show at full strength.
                setTextColor(Color.WHITE)
            }
        }
        shadowDx = a.getFloat(
            R.styleable.GameTextView_shadowDx,
            0f
        )
        shadowDy = a.getFloat(
            R.styleable.GameTextView_shadowDy,
            0f
        )
        shadowRadius = a.getFloat(
            R.styleable.GameTextView_shadowRadius,
            0f
        )
        shadowColor = a.getColor(
            R.styleable.GameTextView_shadowColor,
            ResourceUtils.resColor(R.color.black)
        )
        val gradientColors = a.getString(R.styleable.GameTextView_gradientColors)
        val gradientPositions =
            a.getString(R.styleable.GameTextView_gradientPosition)
        gradientOrientation = a.getInt(R.styleable.GameTextView_gradientOrientation, 0)
        if (gradientColors != null && gradientPositions != null) {
            val colorRes = gradientColors.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray<String>()
            val stopRes = gradientPositions.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray<String>()
            if (colorRes.isNotEmpty() && colorRes.size == stopRes.size) {
                val colors: MutableList<Int> = ArrayList(colorRes.size)
                for (colorHex in colorRes) {
                    colors.add(Color.parseColor(colorHex))
                }
                this.gradientColors = colors.toTypedArray<Int>()
                val stops: MutableList<Float> = ArrayList(stopRes.size)
                for (stop in stopRes) {
                    stops.add(stop.toFloat())
                }
                this.gradientPositions = stops.toTypedArray<Float>()
                setTextColor(Color.WHITE)
            }
        }
        diagonalColor = a.getColor(
            R.styleable.GameTextView_diagonalColor,
            0
        )
        diagonalWidth = a.getDimension(
            R.styleable.GameTextView_diagonalWidth,
            0f
        )
        // The typed array has to be recycled after its last read; every value it yielded is
        // already copied into fields.
        a.recycle()
        updatePaints()
    }

    /**
     * Only the fill-related settings and the shader are swapped; color, stroke width and shadow
     * stay as the caller left them, and everything swapped here is restored after the callback.
     */
    fun withFillPaint(onPaint2: () -> Unit) {
        val isAntiAlias = paint.isAntiAlias
        val isDither = paint.isDither
        val isFilterBitmap = paint.isFilterBitmap
        val shader = paint.shader
        val strokeJoin = paint.strokeJoin
        val strokeCap = paint.strokeCap
        val style = paint.style
        paint.isAntiAlias = fillPaint.isAntiAlias
        paint.isDither = fillPaint.isDither
        paint.isFilterBitmap = fillPaint.isFilterBitmap
        paint.shader = fillPaint.shader
        paint.strokeJoin = fillPaint.strokeJoin
        paint.strokeCap = fillPaint.strokeCap
        paint.style = fillPaint.style
        onPaint2.invoke()
        paint.isAntiAlias = isAntiAlias
        paint.isDither = isDither
        paint.isFilterBitmap = isFilterBitmap
        paint.shader = shader
        paint.strokeJoin = strokeJoin
        paint.strokeCap = strokeCap
        paint.style = style
    }

    fun withStrokePaint(onPaint2: () -> Unit) {
        val isAntiAlias = paint.isAntiAlias
        val isDither = paint.isDither
        val isFilterBitmap = paint.isFilterBitmap
        val strokeWidth = paint.strokeWidth
        // Saved but never restored; the shadow layer is taken straight from the shadow fields, not
        // from shadowStrokePaint, and is cleared afterwards rather than restored.
        val colors = textColors
        val strokeJoin = paint.strokeJoin
        val strokeCap = paint.strokeCap
        val style = paint.style
        paint.isAntiAlias = shadowStrokePaint.isAntiAlias
        paint.isDither = shadowStrokePaint.isDither
        paint.isFilterBitmap = shadowStrokePaint.isFilterBitmap
        paint.strokeWidth = shadowStrokePaint.strokeWidth
        paint.strokeJoin = shadowStrokePaint.strokeJoin
        paint.strokeCap = shadowStrokePaint.strokeCap
        paint.style = shadowStrokePaint.style
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        onPaint2.invoke()
        paint.isAntiAlias = isAntiAlias
        paint.isDither = isDither
        paint.isFilterBitmap = isFilterBitmap
        paint.strokeWidth = strokeWidth
        paint.strokeJoin = strokeJoin
        paint.strokeCap = strokeCap
        paint.style = style
        paint.clearShadowLayer()
    }

    /**
     * Swaps in the stroke width, outline shader and STROKE style, so the callback draws only the
     * glyph outlines. Afterwards it restores the saved settings and clears any shadow layer.
     */
    fun withGradientStrokePaint(onPaint2: () -> Unit) {
        val isAntiAlias = paint.isAntiAlias
        val isDither = paint.isDither
        val isFilterBitmap = paint.isFilterBitmap
        val strokeWidth = paint.strokeWidth
        val shader = paint.shader
        val strokeJoin = paint.strokeJoin
        val strokeCap = paint.strokeCap
        val style = paint.style
        paint.isAntiAlias = gradientStrokePaint.isAntiAlias
        paint.isDither = gradientStrokePaint.isDither
        paint.isFilterBitmap = gradientStrokePaint.isFilterBitmap
        paint.strokeWidth = gradientStrokePaint.strokeWidth
        paint.shader = gradientStrokePaint.shader
        paint.strokeJoin = gradientStrokePaint.strokeJoin
        paint.strokeCap = gradientStrokePaint.strokeCap
        paint.style = gradientStrokePaint.style
        onPaint2.invoke()
        paint.isAntiAlias = isAntiAlias
        paint.isDither = isDither
        paint.isFilterBitmap = isFilterBitmap
        paint.strokeWidth = strokeWidth
        paint.shader = shader
        paint.strokeJoin = strokeJoin
        paint.strokeCap = strokeCap
        paint.style = style
        paint.clearShadowLayer()
    }

    /**
     * Needs width and lineHeight for the shaders. When it is called from init these are normally 0
     * before layout, which is why onSizeChanged calls it again through setStroke and setGradient.
     */
    fun updatePaints() {
        shadowStrokePaint.isAntiAlias = true
        shadowStrokePaint.isDither = true
        shadowStrokePaint.isFilterBitmap = true
        shadowStrokePaint.strokeWidth = strokeWidth
        shadowStrokePaint.strokeJoin = Paint.Join.ROUND
        shadowStrokePaint.strokeCap = Paint.Cap.ROUND
        shadowStrokePaint.style = Paint.Style.FILL_AND_STROKE
        // Only attached when both offsets are positive, while hasTextShadow needs just one, so the
        // shadow pass still runs for an offset such as (2, 0).
        if (shadowDx > 0 && shadowDy > 0) {
            shadowStrokePaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        } else {
            shadowStrokePaint.clearShadowLayer()
        }
        gradientStrokePaint.isAntiAlias = true
        gradientStrokePaint.isDither = true
        gradientStrokePaint.isFilterBitmap = true
        gradientStrokePaint.strokeWidth = strokeWidth
        val strokeColorArray = strokeColors
        val strokePositionArray = strokePositions
        if (strokeColorArray != null && strokePositionArray != null
            && strokeColorArray.isNotEmpty() && strokeColorArray.size == strokePositionArray.size
        ) {
            gradientStrokePaint.shader = if (strokeOrientation == GradientDrawable.LINEAR_GRADIENT) LinearGradient(
                0f,
                0f,
                0f,
                lineHeight.toFloat(),
                strokeColorArray.toIntArray(),
                strokePositionArray.toFloatArray(),
                Shader.TileMode.CLAMP
            ) else LinearGradient(
                0f,
                0f,
                width.toFloat(),
                0f,
                strokeColorArray.toIntArray(),
                strokePositionArray.toFloatArray(),
                Shader.TileMode.CLAMP
            )
        } else {
            // Without a valid gradient, the same color at both ends gives a solid strokeColor
            // shader, so the outline pass always has a shader to copy.
            gradientStrokePaint.shader = LinearGradient(
                0f,
                0f,
                0f,
                lineHeight.toFloat(),
                strokeColor,
                strokeColor,
                Shader.TileMode.CLAMP
            )
        }
        gradientStrokePaint.strokeJoin = Paint.Join.ROUND
        gradientStrokePaint.strokeCap = Paint.Cap.ROUND
        gradientStrokePaint.style = Paint.Style.STROKE
        gradientStrokePaint.xfermode = srcAtopMode
        // 描边时在文本末尾补一个空格
        if(strokeWidth!=0f &&!text.contains(" ")){
            text = text.padEnd(text.length + 1)
        }

        fillPaint.isAntiAlias = true
        fillPaint.isDither = true
        fillPaint.isFilterBitmap = true
        val gradientColorArray = gradientColors
        val gradientPositionArray = gradientPositions
        if (gradientColorArray != null && gradientPositionArray != null
            && gradientColorArray.isNotEmpty() && gradientColorArray.size == gradientPositionArray.size
        ) {
            fillPaint.shader = if (gradientOrientation == GradientDrawable.LINEAR_GRADIENT) LinearGradient(
                0f,
                0f,
                0f,
                lineHeight.toFloat(),
                gradientColorArray.toIntArray(),
                gradientPositionArray.toFloatArray(),
                Shader.TileMode.CLAMP
            ) else LinearGradient(
                0f,
                0f,
                width.toFloat(),
                0f,
                gradientColorArray.toIntArray(),
                gradientPositionArray.toFloatArray(),
                Shader.TileMode.CLAMP
            )
        } else {
            // Clearing the shader makes the fill pass use the normal text color, and
            // hasFillGradient returns false in this case anyway.
            fillPaint.shader = null
        }
        fillPaint.strokeJoin = Paint.Join.ROUND
        fillPaint.strokeCap = Paint.Cap.ROUND
        fillPaint.style = Paint.Style.FILL
        gradientStrokePaint.xfermode = srcAtopMode

        // 对角线画笔设置
        diagonalPaint.isAntiAlias = true
        diagonalPaint.strokeWidth = diagonalWidth
        diagonalPaint.strokeCap = Paint.Cap.ROUND
        diagonalPaint.color = diagonalColor
        diagonalPaint.style= Paint.Style.STROKE
        // postInvalidate asks for a redraw from any thread, so setters that call updatePaints show
        // their change.
        postInvalidate()
    }

    // 渐变色
    fun hasFillGradient(): Boolean {
        val colors = gradientColors
        val positions = gradientPositions
        // Applies the same validity check as updatePaints, so the fill pass and the fill shader
        // agree on whether a gradient is in use.
        return colors != null && positions != null && colors.isNotEmpty() && colors.size == positions.size
    }

    // 描边
    fun hasStroke(): Boolean {
        return strokeWidth > 0
    }

    // 阴影
    fun hasTextShadow(): Boolean {
        return shadowDx > 0 || shadowDy > 0
    }

    // 对角线
    fun hasDiagonal(): Boolean {
        return diagonalWidth > 0
    }

    /**
     * Passes are layered back to front: shadow, outline, slanted line, then the fill on top. Each
     * pass repeats the full TextView draw with the shared paint switched for that pass.
     */
    override fun onDraw(canvas: Canvas) {
        if (hasTextShadow()) {
            withStrokePaint {
                super.onDraw(canvas)
            }
        }
        if (hasStroke()) {
            withGradientStrokePaint {
                super.onDraw(canvas)
            }
        }
        if (hasDiagonal()) {
            drawDiagonal(canvas)
        }
        if (hasFillGradient()) {
            withFillPaint {
                super.onDraw(canvas)
            }
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds both shaders now that width and lineHeight are known. Missing gradient arrays
        // become empty lists, which keeps hasFillGradient false.
        setStroke(strokeColor, strokeWidth)
        setGradient(gradientColors?.toList()?: listOf(),gradientPositions?.toList()?: listOf(),gradientOrientation)
    }

    /**
     * Passing lists of different lengths, or empty ones, turns the fill gradient off instead of
     * throwing.
     */
    fun setGradient(colors: List<Int>, positions: List<Float>, orientation: Int = 0) {
        gradientOrientation = orientation
        gradientColors = colors.toTypedArray()
        gradientPositions = positions.toTypedArray()
        updatePaints()
    }

    fun setStroke(color: Int, width: Float) {
        this.strokeColor = color
        this.strokeWidth = width
        updatePaints()
    }

    fun setShadow(radius: Float, dx: Float, dy: Float, color: Int) {
        shadowRadius = radius
        shadowDx = dx
        shadowDy = dy
        shadowColor = color
        updatePaints()
    }

    /**
     * Does not call updatePaints or invalidate; onDraw reads the new value on the next redraw, and
     * it can switch the shadow pass on or off through hasTextShadow.
     */
    fun setShadowDx(float: Float) {
        shadowDx = float
    }

    fun setShadowDy(float: Float) {
        shadowDy = float
    }

    /**
     * Like setShadowDx, this only stores the value; withStrokePaint applies it on the next draw.
     */
    fun setShadowColor(color: Int) {
        shadowColor = color
    }

    /**
     * Same as setShadow with a parsed color; Color.parseColor throws IllegalArgumentException on a
     * malformed string.
     */
    fun setShadowLayer(radius: Float, dx: Float, dy: Float, color: String) {
        setShadow(radius, dx, dy, Color.parseColor(color))
    }

    /**
     * Draws from the left edge at 40% of the height to the right edge at 60%. For a 100x50 view
     * that is (0, 20) to (100, 30). The paint is reset here as well, so changes to diagonalColor
     * or diagonalWidth take effect without calling updatePaints.
     */
    fun drawDiagonal(canvas: Canvas) {
        if (diagonalWidth > 0) {
            // 使用独立画笔设置颜色
            diagonalPaint.apply {
                color = diagonalColor
                strokeWidth = diagonalWidth
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                isAntiAlias = true
            }
            // 绘制倾斜的线条
            canvas.drawLine(
                0f,
                (height * 0.4).toFloat(),
                width.toFloat(),
                (height * 0.6).toFloat(),
                diagonalPaint
            )
        }
    }

    /**
     * Empty companion object, kept so members can be added at class level.
     */
    companion object
}
