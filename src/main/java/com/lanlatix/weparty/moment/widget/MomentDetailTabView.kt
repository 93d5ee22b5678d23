/*
 * A tab bar that inflates its layout into itself and treats every direct child of the binding root
 * as one tab, addressed by its child index. Clicking a child marks that tab selected and the rest
 * deselected, then reports the index to the optional listener. Callers can also drive selection
 * with setCurrentItem and set a tab's title with setCurrentData.
 */
package com.lanlatix.weparty.moment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.util.ViewClickUtils
import moment.binding.LayoutMomentTabBinding

class MomentDetailTabView : ConstraintLayout {

    var binding: LayoutMomentTabBinding

    private var tabCount: Int = 0

    private var onTabItemClick: OnTabItemClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutMomentTabBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        // The tab count is fixed here at construction. Later calls only touch indices below it.
        tabCount = binding.root.childCount
        for (index in 0 until binding.root.childCount) {
            val childView = binding.root.getChildAt(index)!!
            ViewClickUtils.setClickListener(childView) {
                // Selection is updated before the listener fires, so the listener already sees the
                // new tab as selected.
                setCurrentItem(index)
                onTabItemClick?.onTabSelected(index)
            }
        }
    }

    fun setCurrentData(position: Int, data: String?) {
        if (position < tabCount) {
            // The child at this position must be a MomentTabItemView, or this cast throws.
            val item = binding.root.getChildAt(position) as MomentTabItemView
            // A null value shows "0" as the title.
            item.binding.tabTitle.text = (data ?: 0).toString()
        }
    }

    fun setCurrentItem(position: Int) {
        for (index in 0 until tabCount) {
            val child = binding.root.getChildAt(index)
            // Children of any other type are skipped. A position outside the tab range leaves
            // every tab deselected.
            if (child is MomentTabItemView) {
                if (position == index) {
                    child.select()
                } else {
                    child.deselect()
                }
            }
        }
    }

    fun setOnTabItemClick(listener: OnTabItemClickListener? = null) {
        onTabItemClick = listener
    }

    interface OnTabItemClickListener {
        fun onTabSelected(position: Int)
    }

}
