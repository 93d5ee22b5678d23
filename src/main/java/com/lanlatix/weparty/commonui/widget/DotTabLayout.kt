/*
 * Builds the dots once per setupWithViewPager call. It reads the page count from the pager's
 * adapter at that moment, so pages added later get no dot. It then listens for page changes and
 * recolours the dots, white for the current page and gray for the rest.
 */
package com.lanlatix.weparty.commonui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/** A row of dots under a pager, one a page, the current page's dot marked. */
class DotTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Shows one dot for each of [pager]'s pages and follows its page. */
    fun setupWithViewPager(pager: ViewPager2) {
        // With no adapter the count is 0, so no dots are shown.
        val count = pager.adapter?.itemCount ?: 0
        removeAllViews()
        // This is 6 dp in pixels; at density 3 each dot is 18 px wide, with 9 px margins on each
        // side.
        val size = (6 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
        // Colours the dots for the page already shown, because no page event fires until the page
        // changes.
        select(pager.currentItem)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    /**
     * A position with no matching dot leaves every dot gray.
     */
    private fun select(position: Int) {
        for (i in 0 until childCount) {
            ((getChildAt(i).background) as GradientDrawable).setColor(if (i == position) Color.WHITE else Color.GRAY)
        }
    }
}
