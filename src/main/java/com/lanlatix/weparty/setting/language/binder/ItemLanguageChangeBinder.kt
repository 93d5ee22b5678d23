/*
 * Renders the selectable language rows for LanguageChooseData items in a multi-type list, with a
 * check icon on the chosen entry. Each bind sets the label and a click handler that passes the
 * tapped item to itemClickBlock. It also picks the divider and corner radii by comparing the
 * item's id with its totalSize.
 */
package com.lanlatix.weparty.setting.language.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.setting.binding.LanguageChangeItemBinding
import app.ui.utils.dpToPx
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.util.setThrottleSafeClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.module.language.dialog.LanguageChooseData

class ItemLanguageChangeBinder(val itemClickBlock: (LanguageChooseData) -> Unit) :
    MultiTypeBinder<LanguageChooseData, ItemLanguageChangeBinder.ViewHolder>() {

    inner class ViewHolder(binding: LanguageChangeItemBinding) :
        BaseViewHolder<LanguageChangeItemBinding>(binding) {

        fun bind(item: LanguageChooseData) {
            binding.selectedIcon.setVisibleIf(item.isChecked)
            binding.content.text = item.title
            // The lambda captures the item from this bind, so a recycled row always reports the
            // item it currently shows.
            binding.root.setThrottleSafeClickListener {
                itemClickBlock(item)
            }
            // Round only the outer corners of the first and last rows
            when (item.id) {
                // The id acts as the row's index. With totalSize 5, id 0 gets rounded top corners
                // and no divider, id 4 gets rounded bottom corners, and ids 1 to 3 stay square.
                0 -> {
                    binding.splitView.setInvisible()
                    binding.container.setTopLeftRadius(12.dpToPx())
                    binding.container.setTopRightRadius(12.dpToPx())
                    // Every branch sets all four radii, because the holder may be reused from
                    // another position and would otherwise keep its old corners.
                    binding.container.setBottomLeftRadius(0.dpToPx())
                    binding.container.setBottomRightRadius(0.dpToPx())
                }
                item.totalSize - 1-> {
                    binding.splitView.setVisible()
                    binding.container.setTopLeftRadius(0.dpToPx())
                    binding.container.setTopRightRadius(0.dpToPx())
                    binding.container.setBottomLeftRadius(12.dpToPx())
                    binding.container.setBottomRightRadius(12.dpToPx())
                }
                else -> {
                    binding.splitView.setVisible()
                    binding.container.setTopLeftRadius(0.dpToPx())
                    binding.container.setTopRightRadius(0.dpToPx())
                    binding.container.setBottomLeftRadius(0.dpToPx())
                    binding.container.setBottomRightRadius(0.dpToPx())
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(LanguageChangeItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LanguageChooseData) {
        holder.bind(item)
    }

}
