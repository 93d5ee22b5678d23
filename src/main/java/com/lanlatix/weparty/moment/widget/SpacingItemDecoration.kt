/*
 * Paints a horizontal bar beneath each attached child except the last. It reserves no space of its
 * own, because there is no getItemOffsets, so bars draw over whatever lies under each child.
 * setDivider must run before the first draw, because the paint is asserted non-null.
 */
package com.lanlatix.weparty.moment.widget

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    private var dividerPaint: Paint? = null
    private var dividerHeight: Int = 0
    private var dividerInset: Int = 0

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Bars span the parent's inner width, minus dividerInset on each side.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // With 5 children, bars go under children 0 to 3. With zero children the count is -1, so
        // repeat does nothing.
        val childCount = parent.childCount - 1
        repeat(childCount) { position ->
            val child = parent.getChildAt(position)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // A bar begins just below the child's bottom margin and is dividerHeight tall.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            c.drawRect(
                left.toFloat() + dividerInset,
                top.toFloat(),
                right.toFloat() - dividerInset,
                bottom.toFloat(),
                dividerPaint!!
            )
        }
    }

    fun setDivider(dividerHeight: Int, dividerColor: Int, inset: Int) {
        this.dividerHeight = dividerHeight
        this.dividerInset = inset
        this.dividerPaint = Paint().apply { color = dividerColor }
    }
}
