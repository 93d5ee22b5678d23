/*
 * Measures every child, then walks them in index order, recording each placed one's left and top
 * in places and wrapping to a new row when the next one would pass the width inside the padding;
 * onLayout only reads places back. The row limit follows expanded; the expand view is skipped in
 * the walk and placed after it. While refreshing is false every layout request is dropped.
 */
package com.lanlatix.weparty.commonui.text

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.lanlatix.weparty.R

/**
 * Lays its items out in rows, left to right, wrapping to a new row when one is full. Folded it
 * shows [shrinkRows] rows, unfolded [expandRows]; the adapter's expand view (tagged
 * "EXPAND_VIEW_TAG") always ends the last row shown.
 */
class FastFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Int.MAX_VALUE leaves the row count unlimited unless the XML sets it.
     */
    var shrinkRows = Int.MAX_VALUE
    var expandRows = Int.MAX_VALUE
    private var itemSpacing = 0
    private var lineSpacing = 0
    private var expanded = false
    /**
     * While false, requestLayout below does nothing, including requests caused by added children.
     */
    private var refreshing = true
    /** Each shown child's left and top, by child index; children left out are not laid out. */
    private val places = HashMap<Int, IntArray>()

    /**
     * Attaches the adapter before it builds; setting null leaves the current children in place.
     */
    var adapter: FastFlowAdapter<*>? = null
        set(value) {
            field = value
            value?.attachLayout(this)
            value?.build()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FastFlowLayout).apply {
            shrinkRows = getInt(R.styleable.FastFlowLayout_shrinkRows, shrinkRows)
            expandRows = getInt(R.styleable.FastFlowLayout_expandRows, expandRows)
            itemSpacing = getDimensionPixelSize(R.styleable.FastFlowLayout_itemSpacing, 0)
            lineSpacing = getDimensionPixelSize(R.styleable.FastFlowLayout_lineSpacing, 0)
            recycle()
        }
    }

    fun isExpanded(): Boolean = expanded

    fun setExpand(expand: Boolean) {
        expanded = expand
        requestLayout()
    }

    fun addItemView(view: View) = addView(view)

    /** With false, changes to the items wait for [refreshViews] before they are laid out. */
    fun setRefreshView(refresh: Boolean) {
        refreshing = refresh
    }

    fun refreshViews() {
        refreshing = true
        requestLayout()
    }

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val maxRows = if (expanded) expandRows else shrinkRows
        val children = (0 until childCount).map { getChildAt(it) }
        children.forEach { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        val expandView = children.firstOrNull { it.tag == "EXPAND_VIEW_TAG" }
        places.clear()
        var row = 1
        var x = 0
        var y = 0
        var rowHeight = 0
        for ((index, child) in children.withIndex()) {
            if (child === expandView || child.visibility == GONE) continue
            // Wraps only when the row already holds an item, so an item wider than the row still
            // gets a row of its own.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                // At the row limit the walk stops and no later child is placed.
                if (row >= maxRows) break
                row++
                x = 0
                y += rowHeight + lineSpacing
                rowHeight = 0
            }
            // the last row shown keeps room for the expand view
            val reserve = if (expandView != null && row == maxRows) expandView.measuredWidth + itemSpacing else 0
            // Example: width 300, expand view 40, spacing 8, x 200 on the last row: a 60 px item
            // needs 308 and ends the walk, and the expand view later lands at x 200.
            if (x > 0 && x + child.measuredWidth + reserve > maxWidth) break
            places[index] = intArrayOf(x, y)
            // x carries the spacing after each item, so the wrap test counts it.
            x += child.measuredWidth + itemSpacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        if (expandView != null) {
            // The expand view starts a row of its own below when it does not fit after the last
            // item.
            if (x > 0 && x + expandView.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + lineSpacing
                rowHeight = 0
            }
            places[indexOfChild(expandView)] = intArrayOf(x, y)
            rowHeight = maxOf(rowHeight, expandView.measuredHeight)
        }
        // Height is the last row's bottom, or 0 when nothing was placed.
        val height = if (places.isEmpty()) 0 else y + rowHeight
        setMeasuredDimension(
            resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val place = places[index]
            // An unplaced child gets empty bounds at the corner, so it takes no room.
            if (place == null) child.layout(0, 0, 0, 0)
            else child.layout(paddingLeft + place[0], paddingTop + place[1],
                paddingLeft + place[0] + child.measuredWidth, paddingTop + place[1] + child.measuredHeight)
        }
    }

    override fun requestLayout() {
        if (refreshing) super.requestLayout()
    }
}
