package com.lanlatix.weparty.commonui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sign

/**
 * A list inside a scrolling parent (a ViewPager2, a scroll view): a drag along the list's own
 * direction stays with the list while it can still scroll that way; other drags go to the parent.
 */
class NestedScrollableRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                val horizontal = layoutManager?.canScrollHorizontally() == true
                val along = if (horizontal) dx else dy
                val across = if (horizontal) dy else dx
                val canScroll = if (horizontal) canScrollHorizontally(-sign(dx).toInt()) else canScrollVertically(-sign(dy).toInt())
                parent?.requestDisallowInterceptTouchEvent(abs(along) >= abs(across) && canScroll)
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
