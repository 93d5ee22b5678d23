/*
 * Shows a looping list of items with only two child views, rebinding them as the flipper turns.
 * Every switch passes through setDisplayedChild, which picks the next item from displayedIndex and
 * the step between the requested and current child. It binds that item into the view about to
 * appear, then lets ViewFlipper animate to it. Item indices wrap around at both ends.
 */
package com.lanlatix.weparty.commonui.flipper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper
import com.lanlatix.weparty.R

class MarqueeFlipperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    private var adapter: FlipperAdapter<*>? = null
    /**
     * Position in the adapter's items of the item last bound, unlike displayedChild, which is only
     * 0 or 1.
     */
    private var displayedIndex = 0
    var onShowListener: ((View, Int) -> Unit)? = null

    var orientation: Int = 1
        set(value) {
            field = value

            if (value == 1) {
                setInAnimation(context, R.anim.flip_anim_in)
                setOutAnimation(context, R.anim.flip_anim_out)
            }
        }

    init {
        flipInterval = 3000
        // Assigning here runs the setter, which the property initializer skips, so the flip
        // animations are loaded.
        orientation = 1
    }

    override fun onDetachedFromWindow() {
        // detach 时可能抛出 IllegalArgumentException，此时停止翻页
        try {
            super.onDetachedFromWindow()
        } catch (e: IllegalArgumentException) {
            stopFlipping()
        }
    }

    fun <T> setAdapter(adapter: FlipperAdapter<T>) {
        this.adapter = adapter
        // The two views are created only once; a later adapter reuses them and binds nothing until
        // the next switch.
        if (childCount == 0) {
            addView(adapter.createView())
            addView(adapter.createView())
        }
    }

    override fun setDisplayedChild(whichChild: Int) {
        adapter?.let {
            showAdapterChild(whichChild, it)
        }
        super.setDisplayedChild(whichChild)
    }

    fun setDisplayedChild(whichChild: Int, ignoreFlipAnimation: Boolean) {
        if (!ignoreFlipAnimation) {
            val inAnimation = inAnimation
            val outAnimation = outAnimation
            this.setInAnimation(null)
            this.setOutAnimation(null)
            postDelayed({
                if (inAnimation != null) this.inAnimation = inAnimation
                if (outAnimation != null) this.outAnimation = outAnimation
            }, 380)
        }
        // Requesting the current child makes the step zero, so the item at whichChild is bound
        // into the visible view.
        displayedIndex = whichChild
        setDisplayedChild(displayedChild)
    }

    private fun <T> showAdapterChild(whichChild: Int, flipperAdapter: FlipperAdapter<T>) {
        // Folds the request into the two views: -1 becomes 1 and 2 becomes 0.
        val targetChild = if (whichChild < 2) {
            if (whichChild < 0) 1 else whichChild
        } else {
            0
        }
        // Example: five items, displayedIndex 4, child 1 showing, and showNext asks for 2;
        // requestIndex 5 wraps to item 0, which is bound into child 0.
        val requestIndex = displayedIndex + whichChild - displayedChild
        displayedIndex = if (requestIndex < flipperAdapter.items.size) {
            if (requestIndex < 0) {
                flipperAdapter.items.size - 1
            } else {
                requestIndex
            }
        } else {
            0
        }
        // An empty list leaves displayedIndex at 0 or -1, so nothing is bound.
        if (targetChild < childCount && displayedIndex in flipperAdapter.items.indices) {
            val targetView = getChildAt(targetChild)
            flipperAdapter.bindView(targetView, displayedIndex, flipperAdapter.items[displayedIndex])
            onShowListener?.invoke(targetView, displayedIndex)
        }
    }

    abstract class FlipperAdapter<T> (val items: List<T>) {
        abstract fun createView(item: T? = null): View

        abstract fun bindView(view: View, position: Int, item: T)
    }
}
