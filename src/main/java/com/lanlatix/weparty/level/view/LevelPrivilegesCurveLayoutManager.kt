/*
 * Lays out RecyclerView items in one horizontal row and bends the row along a circular arc,
 * scaling and fading items by their distance from the horizontal center. scrollOffset is the
 * shared state: onLayoutChildren first sets it so the middle item is centered,
 * scrollHorizontallyBy clamps and advances it, and fill re-places every nearby item from it on
 * each pass. attachToRecyclerView adds snapping: when a drag comes to rest, the child nearest the
 * center is scrolled to the center and reported to the selection listener. The recyclerView
 * reference is set only while attached to a window, so the scroll helpers do nothing before then.
 */
package com.lanlatix.weparty.level.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.spToPxFloat
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.sin

class LevelPrivilegesCurveLayoutManager(
    private val context: Context,
    private var curveStyle: CurveStyle = CurveStyle.NORMAL,
    private var curveFactor: Float = 1.0f
) : RecyclerView.LayoutManager() {

    /**
     * Pixels the row is shifted left; item i's left edge is i * itemWidth - scrollOffset.
     * onLayoutChildren treats exactly 0 as not yet set and recomputes it.
     */
    private var scrollOffset = 0f
    private var recyclerView: RecyclerView? = null
    private var onItemSelectedListener: ((Int) -> Unit)? = null
    private var scaleEnabled: Boolean = true
    /**
     * Placeholder size; onLayoutChildren replaces itemWidth with a quarter of the RecyclerView
     * width and itemHeight with item 0's measured height.
     */
    private var itemWidth = 76.spToPxFloat()
    private var itemHeight = 44.spToPxFloat()
    private var currentPosition = -1
    private val screenWidth = context.resources.displayMetrics.widthPixels
    /**
     * Half the screen width in px, used by computeCurveOffset as the arc's half-chord and as the
     * range for normalizing x.
     */
    private val arcRadius = screenWidth / 2.0

    fun setOnItemSelectedListener(listener: ((Int) -> Unit)?) {
        onItemSelectedListener = listener
    }

    /**
     * The delta moves item position's center onto centerX. Example: width 1080, itemWidth 270,
     * scrollOffset 0, position 3 gives 810 - 405 - 0 = 405 px. Out-of-range positions are ignored,
     * and the listener fires only when isOnUserClick is true.
     */
    fun smoothScrollToItem(position: Int, isOnUserClick: Boolean = true) {
        if (position in 0..<itemCount) {
            val scrollX = (position * itemWidth - (centerX - itemWidth / 2) - scrollOffset)
            recyclerView?.smoothScrollBy(scrollX.toInt(), 0)
            if (isOnUserClick) {
                onItemSelectedListener?.invoke(position)
                currentPosition = position
            }
        }
    }

    /**
     * Returns the adapter position of the attached child whose decorated center is nearest
     * centerX, or NO_POSITION when there are no children. On a tie the lower child index wins.
     */
    fun findCenterPosition(): Int {
        val center = centerX
        var minDistance = Float.MAX_VALUE
        var targetPosition = RecyclerView.NO_POSITION
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distance = abs(center - childCenter)
            if (distance < minDistance) {
                minDistance = distance
                targetPosition = getPosition(child)
            }
        }
        return targetPosition
    }

    /**
     * Falls back to the display width while no RecyclerView is attached.
     */
    private val centerX: Float
        get() = (recyclerView?.width ?: context.resources.displayMetrics.widthPixels) / 2f

    /**
     * Snapping is keyed to the drag flag, so the idle state that follows the snap's own smooth
     * scroll does not snap again, because the flag was already cleared.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var isDragging = false
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (isDragging) {
                            isDragging = false
                            val target = findCenterPosition()
                            if (target != RecyclerView.NO_POSITION) {
                                currentPosition = target
                                smoothScrollToItem(target, false)
                                // Invoked here because smoothScrollToItem was called with false,
                                // which skips the listener.
                                onItemSelectedListener?.invoke(target)
                            }
                        }
                        // Rescales after every idle state, once the pending layout has run.
                        this@LevelPrivilegesCurveLayoutManager.recyclerView?.post { scaleChildViews() }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isDragging = true
                    }
                }
            }
        })
    }

    /**
     * Uses the same centering delta as smoothScrollToItem, but scrolls immediately without
     * animation.
     */
    fun jumpToItem(position: Int, isOnUserClick: Boolean) {
        if (position in 0..<itemCount) {
            val scrollX =
                (position * itemWidth - (centerX - itemWidth / 2) - scrollOffset).toInt()
            recyclerView?.scrollBy(scrollX, 0)
            if (isOnUserClick) {
                onItemSelectedListener?.invoke(position)
                currentPosition = position
            }
        }
    }

    override fun canScrollHorizontally() = true

    /**
     * Scraps all views, then lays out from one index before the first visible slot to one after
     * the last slot within screenWidth. Example: scrollOffset 405, itemWidth 270, screenWidth 1080
     * gives startIndex 0 and endIndex 6, clamped by itemCount.
     */
    private fun fill(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        recycler ?: return
        detachAndScrapAttachedViews(recycler)
        val startIndex =
            (scrollOffset / itemWidth).toInt().coerceAtLeast(0) - 1
        val endIndex =
            ((scrollOffset + screenWidth) / itemWidth).toInt()
                .coerceAtMost(itemCount - 1) + 1
        for (i in startIndex..endIndex) {
            if (i !in 0..<itemCount) continue
            val view = recycler.getViewForPosition(i)
            addView(view)
            val left = i * itemWidth - scrollOffset
            val right = left + itemWidth
            // Only the top offset is used. It is 0 at the center and rises toward the edges.
            val (top, _) = computeCurveOffset((left + right) / 2, itemHeight)
            // Passes the parent size minus one item as used space, so the child is measured within
            // about one item's width and height.
            measureChildWithMargins(view, (width - itemWidth).toInt(), (height - itemHeight).toInt())
            layoutDecoratedWithMargins(
                view,
                left.toInt(),
                top,
                right.toInt(),
                (top + itemHeight).toInt()
            )
        }
        scaleChildViews()
        // Recycle any off-screen views
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.FILL_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return layoutParams
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        this.recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler?) {
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    /**
     * Five visible slots split the width into quarters, so the centered item and two neighbours on
     * each side fit; 1080 px gives 270 px per item.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (itemCount == 0 || recycler == null) {
            recycler?.let { detachAndScrapAttachedViews(it) }
            return
        }
        val visibleCount = 5
        itemWidth = (recyclerView?.width ?: screenWidth) / (visibleCount - 1f)
        if (scrollOffset == 0f) {
            // Centers item itemCount / 2 (integer division). With 7 items and itemWidth 270: 3 *
            // 270 - 405 = 405.
            scrollOffset = itemCount / 2 * itemWidth - (centerX - itemWidth / 2)
        }
        // Measures item 0 once to learn the row height, then scraps it so fill can reuse it.
        if (childCount == 0) {
            val view = recycler.getViewForPosition(0)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            itemHeight = getDecoratedMeasuredHeight(view).toFloat()
            detachAndScrapView(view, recycler)
        }
        fill(recycler, state)
    }

    /**
     * Builds a circle whose chord of half-length arcRadius has sagitta itemHeight, so for NORMAL,
     * y is 0 at normalized 0 and -itemHeight at ±1. Maps x linearly to an angle between the
     * chord's end angles. CUSTOM scales the radius by curveFactor, and FLAT returns no offset.
     * Returns (top in px, angle in radians).
     */
    private fun computeCurveOffset(centerXPos: Float, itemHeight: Float): Pair<Int, Double> {
        if (curveStyle == CurveStyle.FLAT) return 0 to 0.0
        var radius = (arcRadius * arcRadius + itemHeight * itemHeight) / (2 * itemHeight)
        radius = when (curveStyle) {
            CurveStyle.NORMAL -> radius
            CurveStyle.CUSTOM -> radius * curveFactor
            else -> radius
        }
        val normalized = ((centerXPos - centerX) / arcRadius).coerceIn(-1.0, 1.0)
        val angle = acos(arcRadius / radius) + (normalized + 1) / 2.0 * (Math.PI - 2 * acos(arcRadius / radius))
        val y = -(radius - sin(angle) * radius)
        return y.toInt() to angle
    }

    /**
     * Clamps the offset between minScroll, where item 0 is centered, and maxScroll, where the last
     * item is centered. It returns the consumed amount, which is smaller than dx at an edge so
     * RecyclerView stops.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (itemCount == 0) return 0
        val maxScroll = (itemCount - 1) * itemWidth - (centerX - itemWidth / 2)
        val minScroll = -(centerX - itemWidth / 2)
        var delta = dx.toFloat()
        val newOffset = scrollOffset + delta
        if (newOffset < minScroll) delta = minScroll - scrollOffset
        else if (newOffset > maxScroll) delta = maxScroll - scrollOffset
        scrollOffset += delta
        fill(recycler, state)
        return delta.toInt()
    }

    /**
     * Scale falls linearly from 1.25 at the center to 1.0 at one itemWidth and 0.75 at two, and
     * keeps shrinking beyond that. Alpha drops to 0.5 from 1.15 itemWidth out, so the center item
     * and its direct neighbours stay opaque.
     */
    private fun scaleChildViews() {
        if (!scaleEnabled) return
        val center = centerX
        val maxDistance = itemWidth * 2
        val scaleRange = (itemWidth * 1.15).toFloat()
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val cMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distance = abs(center - cMid)
            val ratio = distance / maxDistance
            val scale = (1 - ratio) * 1.25f + ratio * 0.75f
            val scalePopup = distance >= scaleRange
            val alpha = if (scalePopup) 0.5f else 1f
            child.scaleX = scale
            child.scaleY = scale
            child.alpha = alpha
        }
    }
}
