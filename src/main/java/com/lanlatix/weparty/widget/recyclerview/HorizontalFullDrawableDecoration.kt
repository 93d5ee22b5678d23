/*
 * Draws one drawable centred between each pair of adjacent RecyclerView children and centred
 * vertically in the parent. For each pair it looks up the adapter positions and asks drawBetween
 * whether to draw. It then places the drawable halfway between the two child centres, following
 * translationX so it moves with animated or swiped items.
 */
package com.lanlatix.weparty.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class HorizontalFullDrawableDecoration(
    context: Context,
    @DrawableRes drawableId: Int,
    private val width: Int,
    private val height: Int,
    private val drawBetween: (Int, Int) -> Boolean = { _, _ -> true }
) : RecyclerView.ItemDecoration() {

    private val drawable: Drawable? = ContextCompat.getDrawable(context, drawableId)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = drawable ?: return
        val childCount = parent.childCount
        // A gap needs two children, so zero or one child draws nothing.
        if (childCount < 2) return
        for (index in 0 until childCount - 1) {
            val view1 = parent.getChildAt(index)
            val view2 = parent.getChildAt(index + 1)

            val index1 = parent.getChildAdapterPosition(view1)
            val index2 = parent.getChildAdapterPosition(view2)

            // Children with no adapter position are skipped, because drawBetween needs both
            // positions.
            if (index1 == RecyclerView.NO_POSITION || index2 == RecyclerView.NO_POSITION) continue

            if (!drawBetween(index1, index2)) {
                continue
            }

            //前一个view的中间点
            val frontBound = (view1.left + view1.right) / 2.0F + view1.translationX
            val backBound = (view2.left + view2.right) / 2.0F + view2.translationX

            // Example: child centres at 100 and 300 give mid 200; with width 40 the bounds run
            // from 180 to 220. An odd width loses a pixel, since width / 2 rounds down.
            val mid = ((frontBound + backBound) / 2).toInt()

            // The top comes from the parent's height, not the children's, so every drawable in the
            // row sits on the same vertical line.
            val top = (parent.height - height) / 2

            drawable.setBounds(mid - width / 2, top, mid + width / 2, top + height)
            drawable.draw(c)
        }
    }

}
