/*
 * Binds text-only mode items for ChooseModeView's grid, with the same selection rule and click
 * reporting as the icon binder. A cell is highlighted when its type equals the current selection
 * read at bind time, and taps pass the item's type to clickSelectType.
 */
package com.lanlatix.weparty.module.weldadex.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ChooseModeItemTextBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.weldadex.widget.ChooseModeView.ChooseModeItemTextDate

class TextModeDelegate<T>(
    private val currSelectType: () -> T?,
    private val clickSelectType: (t: T) -> Unit
) : MultiTypeBinder<ChooseModeItemTextDate<T>, BaseViewHolder<ChooseModeItemTextBinding>>() {

    private fun onItemClick(item: ChooseModeItemTextDate<T>, it: View) {
        clickSelectType(item.type)
    }

    override fun bindItem(holder: BaseViewHolder<ChooseModeItemTextBinding>, item: ChooseModeItemTextDate<T>) {
        holder.binding.text.text = item.title
        // Recomputed at each bind, so a changed selection appears only after refresh.
        holder.binding.root.isSelected = item.type == currSelectType.invoke()
        // Replaced on every bind so a recycled holder reports its current item rather than an
        // earlier one.
        holder.binding.root.setOnClickListener { onItemClick(item,it) }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ChooseModeItemTextBinding> {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ChooseModeItemTextBinding.inflate(layoutInflater, parent, false)
        return BaseViewHolder(binding)
    }
}
