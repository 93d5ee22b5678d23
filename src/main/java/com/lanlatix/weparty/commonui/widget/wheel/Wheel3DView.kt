/*
 * Keeps one float, offset, as the wheel's state. Drags add to it, an OverScroller animates it
 * after release, and updateIndex turns it into the chosen index and tells the listener when that
 * index changes. Drawing places the entries near the middle on a circle whose radius is half the
 * view's height, squashing and fading each one by the cosine of its angle. A release always ends
 * with a scroll that lands offset on a whole multiple of itemHeight.
 */
package com.lanlatix.weparty.commonui.widget.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt

/**
 * A picker wheel: its entries turn on a drum, the one in the middle is the chosen one. A drag or
 * a fling turns it and it stops on an entry; the listener hears each change of the chosen index
 * (the view, the old index, the new one).
 */
class Wheel3DView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private companion object {
        const val VISIBLE_ITEMS = 5
    }

    private var entries: List<CharSequence> = emptyList()
    private var listener: ((Wheel3DView, Int, Int) -> Unit)? = null
    private val density = resources.displayMetrics.density
    private val itemHeight = 40 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 18 * density
        textAlign = Paint.Align.CENTER
        color = Color.parseColor("#FF222222")
    }
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var lastY = 0f

    /** How far the wheel has turned, in pixels: entry i is in the middle at i * itemHeight. */
    private var offset = 0f
    private var currentIndex = 0

    fun setEntries(entries: List<CharSequence>) {
        this.entries = entries
        // Keeps the chosen index inside the new list and tells the listener if it moves. Shrinking
        // the list from 31 to 30 entries moves index 30 to 29, and an empty list gives 0.
        setCurrentIndex(currentIndex.coerceIn(0, maxOf(entries.size - 1, 0)))
        requestLayout()
    }

    fun setOnWheelChangedListener(listener: (view: Wheel3DView, oldIndex: Int, newIndex: Int) -> Unit) {
        this.listener = listener
    }

    fun setCurrentIndex(index: Int) {
        // Stops any running scroll first, so an animation cannot carry offset away from the new
        // index afterwards.
        scroller.forceFinished(true)
        offset = index * itemHeight
        updateIndex()
        invalidate()
    }

    fun getCurrentIndex() = currentIndex

    private fun maxOffset() = maxOf(entries.size - 1, 0) * itemHeight

    private fun updateIndex() {
        // Rounds to the nearest entry. With itemHeight 40, offset 100 gives 2.5, which rounds up
        // to 3. The listener runs only when the index really changes.
        val index = (offset / itemHeight).roundToInt().coerceIn(0, maxOf(entries.size - 1, 0))
        if (index != currentIndex) {
            val old = currentIndex
            currentIndex = index
            listener?.invoke(this, old, index)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wide enough for the widest entry plus 32dp, and tall enough for five rows.
        val width = (entries.maxOfOrNull { paint.measureText(it, 0, it.length) } ?: 0f) + 32 * density
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((itemHeight * VISIBLE_ITEMS).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val radius = height / 2f
        // Only entries within half the height of the middle, plus one on each side, are drawn.
        val first = ((offset - radius) / itemHeight).toInt() - 1
        val last = ((offset + radius) / itemHeight).toInt() + 1
        for (i in maxOf(first, 0)..minOf(last, entries.size - 1)) {
            // The entry's angle on the drum: 0 in the middle, +-90 degrees at the edges.
            val angle = ((i * itemHeight - offset) / radius).coerceIn(-1.5f, 1.5f)
            val scale = cos(angle)
            if (scale <= 0f) continue
            // With height 200 and itemHeight 40, radius is 100. The entry one row below the middle
            // then has angle 0.4 and is drawn at y about 139, scaled to about 0.92 of its height
            // with alpha about 216.
            val y = centerY + radius * kotlin.math.sin(angle)
            paint.alpha = (255 * scale * scale).toInt()
            canvas.save()
            canvas.scale(1f, scale, width / 2f, y)
            canvas.drawText(entries[i], 0, entries[i].length, width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
            canvas.restore()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastY = event.y
                // Keeps a scrolling parent from taking the drag away once it starts.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up increases offset and reaches later entries, while offset
                // stays between 0 and the last entry's position.
                offset = (offset + lastY - event.y).coerceIn(0f, maxOffset())
                lastY = event.y
                updateIndex()
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                // Negated to match offset: an upward fling gives a negative yVelocity and must
                // increase offset.
                val velocity = -tracker.yVelocity
                tracker.recycle()
                velocityTracker = null
                if (abs(velocity) > 200 * density) {
                    // The fling is used only to learn where it would end. That end is snapped to
                    // an entry and reached with a plain startScroll, so finalY 130 with itemHeight
                    // 40 becomes 120.
                    scroller.fling(0, offset.toInt(), 0, velocity.toInt(), 0, 0, 0, maxOffset().toInt())
                    // Stop on the entry nearest to where the fling ends.
                    val end = ((scroller.finalY / itemHeight).roundToInt() * itemHeight).toInt()
                    scroller.forceFinished(true)
                    scroller.startScroll(0, offset.toInt(), 0, end.coerceIn(0, maxOffset().toInt()) - offset.toInt())
                } else {
                    val target = ((offset / itemHeight).roundToInt() * itemHeight).toInt()
                    scroller.startScroll(0, offset.toInt(), 0, target - offset.toInt())
                }
                postInvalidateOnAnimation()
            }
        }
        // Consumes every event, so the view receives the rest of the gesture after ACTION_DOWN.
        return true
    }

    override fun computeScroll() {
        // Runs each frame while the scroller animates, moving offset along and posting another
        // frame until the scroll is done.
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat().coerceIn(0f, maxOffset())
            updateIndex()
            postInvalidateOnAnimation()
        }
    }
}
