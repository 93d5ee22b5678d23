/*
 * Lays children out vertically inside an AppBarLayout and keeps children marked with the
 * layout_pin attribute visible as the bar scrolls away. onMeasure records each child's cumulative
 * bottom and makes the pinned heights the minimum height. The offset listener, registered on
 * attach and removed on detach, then moves each pinned child to the larger of its natural top and
 * the distance scrolled past this layout's top, through a ViewOffsetHelper cached on the child.
 * Children are drawn in reverse order, so the first child is drawn last and ends up on top.
 */
package com.lanlatix.weparty.widget.appbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.google.android.material.R
import com.google.android.material.appbar.AppBarLayout

class FloatingLinearLayout @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(ctx, attrs, defStyle) {
    private var totalHeight: Int = 0
    /**
     * Rebuilt on every measure; index i holds the sum of measured heights of children 0 through i,
     * read by the offset listener.
     */
    private var cumulativeHeights: SparseArray<Int>? = null
    init {
        setChildrenDrawingOrderEnabled(true)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): LayoutParams = LayoutParams(p)

    /**
     * Only this class's LayoutParams pass, so children added with other params are converted and
     * can carry the pin flag.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    // 倒序绘制子View
    override fun getChildDrawingOrder(count: Int, drawingPosition: Int): Int {
        // With 3 children, drawing positions 0, 1, 2 map to children 2, 1, 0.
        return count - drawingPosition - 1
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent
        val abl: AppBarLayout? = if (parent is AppBarLayout) parent else null
        if (abl != null) {
            // Matches the AppBarLayout's elevation as it is at attach time.
            ViewCompat.setElevation(this, ViewCompat.getElevation(abl))
            // The listener is created once and reused, so the same instance can be removed in
            // onDetachedFromWindow.
            if (offsetListener == null) {
                offsetListener = OffsetChangedListener()
            }
            abl.addOnOffsetChangedListener(offsetListener)
            ViewCompat.requestApplyInsets(this)
        }
    }

    override fun onDetachedFromWindow() {
        if (offsetListener != null && parent is AppBarLayout) {
            (parent as AppBarLayout).removeOnOffsetChangedListener(offsetListener)
        }
        super.onDetachedFromWindow()
    }

    private fun getOrCreateOffsetHelper(view: View): ViewOffsetHelper {
        // Keeps the helper in the child's tag under the material library's view_offset_helper id,
        // so every offset change reuses the same helper and its last offset.
        val helper = view.getTag(R.id.view_offset_helper) as? ViewOffsetHelper
        return helper ?: ViewOffsetHelper(view).also { view.setTag(R.id.view_offset_helper, it) }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var pinMinimumHeight = 0
        totalHeight = 0
        cumulativeHeights = SparseArray<Int>(childCount)
        for (i in 0 until  childCount) {
            totalHeight += getChildAt(i).measuredHeight
            cumulativeHeights?.put(i, totalHeight)
            if ((getChildAt(i).layoutParams as? LayoutParams)?.isPinned() == true) {
                pinMinimumHeight += getChildAt(i).measuredHeight
            }
        }
        // Sum of the pinned children's heights; for example, one pinned 60px child gives a minimum
        // height of 60.
        minimumHeight = pinMinimumHeight
    }

    override fun generateDefaultLayoutParams(): LayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    private inner class OffsetChangedListener: AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            for (i in 0 until  childCount) {
                val child = getChildAt(i)
                if ((child.layoutParams as? LayoutParams)?.isPinned() == true) {
                    // The child's natural top: its cumulative bottom minus its own height.
                    val floatStartHeight = (cumulativeHeights?.get(i) ?: 0) - child.measuredHeight
                    // Can be negative when no cumulative height is recorded for this index, e.g.
                    // before the first measure; the loop then stops for all later children.
                    if (floatStartHeight < 0) {
                        Log.e("Floating_Linear_Layout", "Impossible!!! floatStartHeight=$floatStartHeight, i=$i")
                        break
                    }
                    // How far the bar has scrolled past this layout's top edge.
                    val scrollDistance = -verticalOffset - top
                    // Example: heights 40, 100, 60 with the last child pinned give a natural top
                    // of 140; at top 0 and verticalOffset -180 the child's top goes to 180, and at
                    // -50 it stays at 140.
                    getOrCreateOffsetHelper(child).setTopOffset(floatStartHeight.coerceAtLeast(scrollDistance))
                }
            }
        }
    }

    class LayoutParams : LinearLayout.LayoutParams {
        /**
         * Set only by the attribute constructor from layout_pin; params built by the other
         * constructors are unpinned.
         */
        private var pinned: Boolean = false
        @SuppressLint("CustomViewStyleable")
        constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
            val typedArray: TypedArray? = context?.obtainStyledAttributes(attrs, com.lanlatix.weparty.R.styleable.FloatingLinearLayout)
            pinned = typedArray?.getBoolean(com.lanlatix.weparty.R.styleable.FloatingLinearLayout_layout_pin, false) ?: false
            typedArray?.recycle()
        }

        fun isPinned() = pinned

        constructor(width: Int, height: Int): super(width, height)

        constructor(width: Int, height: Int, weight: Float): super(width, height, weight)

        constructor(p: ViewGroup.LayoutParams?): super(p)

        constructor(source: ViewGroup.MarginLayoutParams?): super(source)

        constructor(source: LinearLayout.LayoutParams?): super(source)
    }
}
