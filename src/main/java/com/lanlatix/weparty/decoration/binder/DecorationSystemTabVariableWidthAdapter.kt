/*
 * Shows a row of decoration tabs whose look and width depend on selection. The selection lives in
 * each item's isSelected flag: setSelectedPosition flips the flags and rebinds the old and new
 * rows, and bind then styles the text, wings, background and padding from that flag. Container
 * padding is set in a step posted to the view, so it runs after layout, when the measured text
 * width is available. Each posted step first asks the caller-supplied isValid check and does
 * nothing when it returns false.
 */
package com.lanlatix.weparty.decoration.binder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.decoration.binding.DecorationSystemTabItemBinding
import app.ui.utils.dpToPxInt
import app.ui.utils.setFontWeight
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.setThrottleClickListener as setOnThrottleClickListener
import com.lanlatix.weparty.commonui.game.CustomFontWeight
import com.lanlatix.weparty.decoration.R
import com.lanlatix.weparty.module.decoration.data.DecorationSystemTabData

class DecorationSystemTabVariableWidthAdapter(
    private val items: List<DecorationSystemTabData>,
    /**
     * 验证接口
     */
    private val isValid: () -> Boolean,
) : RecyclerView.Adapter<DecorationSystemTabVariableWidthAdapter.ViewHolder>() {
    /**
     * Starts at 0 without reading the items, so the first setSelectedPosition call clears
     * items[0].isSelected, whichever item was flagged before.
     */
    private var selectedPosition = 0
    var onTabClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DecorationSystemTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(val binding: DecorationSystemTabItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val itemView = binding.root
            val data = items[bindingAdapterPosition]
            binding.tabName.text = data.tabName

            updateTextStyle(data.isSelected)
            updateSelectedState(data.isSelected)

            // The position is read when the tab is tapped, not at bind time, so the listener
            // reports the row's current position.
            itemView.setOnThrottleClickListener {
                onTabClickListener?.invoke(bindingAdapterPosition)
            }
        }

        fun updateTextStyle(isSelected: Boolean) {
            binding.tabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            binding.tabName.setFontWeight(if (isSelected) CustomFontWeight.Bold else CustomFontWeight.Medium)
            val topColor: Int
            val bottomColor: Int
            if (isSelected) {
                topColor = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFF1CC)
                bottomColor = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFBA8521)
            } else {
                topColor = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_80FFE9B0)
                // With the same top and bottom color, the gradient is flat for unselected tabs.
                bottomColor = topColor
            }
            binding.tabName.setGradient(listOf(topColor, bottomColor), listOf(0f, 1f), 0)

            binding.tabWingsLeft.setVisibleIf(isSelected)
            binding.tabWingsRight.setVisibleIf(isSelected)
        }

        fun updateSelectedState(isSelected: Boolean) {
            if (isSelected) {
                binding.itemContainer.setBackgroundResource(R.drawable.decoration_tab_selected_bg)
                binding.tabName.setPadding(4.dpToPxInt(), 0, 4.dpToPxInt(), 0)
                // Posted so that it runs after layout, when tabName.width holds the measured
                // width, including the 4dp side padding set just above.
                binding.itemContainer.post { centerTabPadding(this@DecorationSystemTabVariableWidthAdapter, this) }
            } else {
                binding.itemContainer.background = null
                // Unselected tabs take their width from this 15dp text padding alone, since the
                // posted reset clears the container padding.
                binding.tabName.setPadding(15.dpToPxInt(), 0, 15.dpToPxInt(), 0)
                binding.itemContainer.post { resetTabPadding(this@DecorationSystemTabVariableWidthAdapter, this) }
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        // Selecting the tab that is already current does nothing, so no rows are redrawn.
        if (position == oldPosition) return
        selectedPosition = position
        items[oldPosition].isSelected = false
        items[selectedPosition].isSelected = true
        // Both rows are rebound, so each one re-reads its isSelected flag and restyles itself.
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }

    private fun centerTabPadding(adapter: DecorationSystemTabVariableWidthAdapter, holder: ViewHolder) {
        // The check runs when the posted step executes, not when it was posted. For example, a
        // tabName 40dp wide gives (78 - 40 - 20) / 2 = 9dp per side. Integer division drops any
        // odd pixel, and a tabName wider than 58dp gives a negative value, which is passed on as
        // is.
        if (!adapter.isValid()) return
        // 78dp 减去文字宽度和 20dp，再除以 2
        val padding = (78.dpToPxInt() - holder.binding.tabName.width - 20.dpToPxInt()) / 2
        // 设置 container 的两侧 padding
        holder.binding.itemContainer.setPadding(padding, 0, padding, 0)
    }
    private fun resetTabPadding(adapter: DecorationSystemTabVariableWidthAdapter, holder: ViewHolder) {
        if (!adapter.isValid()) return
        holder.binding.itemContainer.setPadding(0, 0, 0, 0)
    }

}
