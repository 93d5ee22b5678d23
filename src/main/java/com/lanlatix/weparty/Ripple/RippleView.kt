/*
 * Draws concentric circles that grow from the view's centre and fade out, and drives its own
 * animation by posting an invalidate after every frame while running. XML attributes set the
 * colour, radii, count, speed, stroke and style, and may start the animation at inflation;
 * setRipple changes most of them later. pause and resume stop and restart the frame loop, reset
 * empties it, and start may tie it to a LifecycleOwner through RippleLifecycleObserver. Each frame
 * moves every circle outward, drops those past maxRadius and adds a new one once the newest has
 * moved one spacing out.
 */
package com.lanlatix.weparty.Ripple

import SS55sSs55.RippleLifecycle
import SS55sSs55.RippleLifecycleObserver
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.weparty.R
import java.util.LinkedList
import kotlin.math.min

internal class RippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_WIDTH = 200
        private const val DEFAULT_HEIGHT = 200
    }

    /**
     * Read by addRippleIfSpaceAvailable to split the travel from minRadius to maxRadius into equal
     * spacings.
     */
    private var rippleCount = 5
    private var rippleColor = Color.RED
    private var strokeWidth = 3.0f
    private var minRadius = 0f
    private var style = Paint.Style.FILL
    /**
     * running gates drawRipples; pendingRestart records that pause stopped a running animation, so
     * only then does resume restart it.
     */
    private var running = false
    private var pendingRestart = false
    /**
     * Pixels added to each circle's radius per drawn frame.
     */
    private var speed = 0.5f

    /**
     * New circles are appended, so last is always the newest one.
     */
    private val ripples = LinkedList<RippleCircle>()
    private val paint = Paint()

    private val rippleLifecycle by lazy {
        RippleLifecycle(this)
    }

    init {
        // Attributes are read before applyPaint so the paint takes the inflated colour, stroke and
        // style; if the start attribute set running, start seeds the first circle with no
        // lifecycle owner.
        attrs.readAttributes()
        paint.applyPaint()
        if (running) {
            start()
        }
    }

    fun pause() {
        // Only a running view is marked for restart, so pausing an idle or reset view leaves
        // resume with nothing to do.
        if (running) {
            pendingRestart = true
            running = false
        }
    }

    fun resume() {
        if (pendingRestart) {
            running = true
            pendingRestart = false
            // drawRipples stops posting invalidates while not running, so this redraw is what
            // restarts the frame loop.
            postInvalidate()
        }
    }

    /**
     * With an owner, its lifecycle gets a RippleLifecycleObserver around the lazily made
     * RippleLifecycle; one circle at minRadius is then added to seed the loop.
     */
    fun start(owner: LifecycleOwner? = null) {
        owner.observeLifecycle()
        running = true
        addRipple()
        postInvalidate()
    }

    fun reset() {
        pendingRestart = false
        running = false
        // The view stays blank until start seeds a new circle, because addRippleIfSpaceAvailable
        // never adds to an empty list.
        ripples.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRipples(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val finalWidth = resolveSpecSize(widthMeasureSpec, DEFAULT_WIDTH)
        val finalHeight = resolveSpecSize(heightMeasureSpec, DEFAULT_HEIGHT)
        // The view is kept square: the smaller of the two resolved sizes is used for both sides.
        val finalSize = min(finalWidth, finalHeight)
        setMeasuredDimension(finalSize, finalSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Seeds another circle at minRadius whenever the size changes.
        addRipple()
    }

    /**
     * Half the width less the stroke, truncated: width 200 and stroke 3 give (100 - 3.0).toInt() =
     * 97.
     */
    private val maxRadius: Int
        get() = (width / 2 - strokeWidth).toInt()

    fun setRipple(@ColorInt color: Int, radius: Float, count: Int, speed: Float, strokeWidth: Float) {
        this.rippleColor = color
        this.minRadius = radius
        this.rippleCount = count
        this.speed = speed
        this.strokeWidth = strokeWidth
        // Paint holds copies of colour and stroke width, so it must be refreshed after the fields
        // change; style is not changed here.
        paint.applyPaint()
    }

    private fun Paint.applyPaint() {
        this.style = this@RippleView.style
        this.strokeWidth = this@RippleView.strokeWidth
        this.isDither = true
        this.isAntiAlias = true
        this.color = rippleColor
    }

    private fun AttributeSet?.readAttributes() {
        val typedArray = context.obtainStyledAttributes(this, R.styleable.RippleView)
        val attributeCount = typedArray.indexCount
        for (i in 0 until attributeCount) {
            val index = typedArray.getIndex(i)
            if (index == R.styleable.RippleView_ripple_circle_color) {
                rippleColor = typedArray.getColor(index, Color.RED)
            } else if (index == R.styleable.RippleView_ripple_circle_min_radius) {
                minRadius = typedArray.getDimension(index, 0f)
            } else if (index == R.styleable.RippleView_ripple_circle_count) {
                rippleCount = typedArray.getInt(index, 2)
            } else if (index == R.styleable.RippleView_ripple_speed) {
                speed = typedArray.getFloat(index, speed)
            } else if (index == R.styleable.RippleView_ripple_circle_stroke_width) {
                strokeWidth = typedArray.getDimension(index, strokeWidth)
            } else if (index == R.styleable.RippleView_ripple_circle_style) {
                // Any stored value other than the ordinal of FILL maps to STROKE.
                val unknownStyle = typedArray.getInt(index, Paint.Style.FILL.ordinal)
                style = if (unknownStyle == Paint.Style.FILL.ordinal) {
                    Paint.Style.FILL
                } else {
                    Paint.Style.STROKE
                }
            } else if (index == R.styleable.RippleView_ripple_circle_start) {
                running = typedArray.getBoolean(index, false)
            }
        }
        // The TypedArray goes back to the framework and must not be read after this.
        typedArray.recycle()
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the default by it and UNSPECIFIED keeps the
     * default: AT_MOST 150 gives 150, AT_MOST 500 gives 200.
     */
    private fun resolveSpecSize(spec: Int, def: Int): Int {
        var finalValue = def
        val mode = MeasureSpec.getMode(spec)
        val value = MeasureSpec.getSize(spec)
        if (mode == MeasureSpec.EXACTLY) {
            finalValue = value
        } else if (mode == MeasureSpec.AT_MOST) {
            finalValue = min(def, value)
        }
        return finalValue
    }

    private fun LifecycleOwner?.observeLifecycle() {
        this@observeLifecycle?.lifecycle?.addObserver(RippleLifecycleObserver(rippleLifecycle))
    }

    /**
     * Each pass draws every circle at its current radius and alpha, then grows it by speed, so the
     * first frame of a circle is at minRadius; when not running nothing is drawn and no next frame
     * is posted.
     */
    private fun drawRipples(canvas: Canvas) {
        if (!running) {
            return
        }
        val iterator = ripples.iterator()
        while (iterator.hasNext()) {
            val ripple = iterator.next()
            paint.alpha = ripple.alpha
            canvas.drawCircle(width / 2f, height / 2f, ripple.radius, paint)
            ripple.radius += speed
            // Circles past the edge are removed first, so the alpha below is computed only for
            // radii up to maxRadius and stays between 0 and 255.
            if (ripple.radius > maxRadius) {
                iterator.remove()
                continue
            }
            // Alpha fades linearly with radius: at 48.5 of a 97 maxRadius, 255 - 127.5 = 127.5,
            // truncated to 127.
            ripple.alpha = (255 - 255 * (ripple.radius / maxRadius)).toInt()
        }
        addRippleIfSpaceAvailable()
        postInvalidate()
    }

    private fun addRippleIfSpaceAvailable() {
        if (ripples.size <= 0) {
            return
        }
        // With maxRadius 97, minRadius 0 and count 5 the spacing is 19.4, so a new circle starts
        // once the newest passes radius 19.4.
        val spaceBetweenRipple = (maxRadius - minRadius)/ rippleCount
        val distanceOfLastRipple = ripples.last.radius
        if (distanceOfLastRipple > (minRadius + spaceBetweenRipple)) {
            addRipple()
        }
    }

    private fun addRipple() {
        // New circles start fully opaque at minRadius.
        ripples.add(RippleCircle(minRadius, 255))
    }
}
