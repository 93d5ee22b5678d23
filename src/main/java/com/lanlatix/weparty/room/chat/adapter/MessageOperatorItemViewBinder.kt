/*
 * Binds each string as a row of an operator list: the row shows the string, passes it to
 * operatorClickBlock on a debounced click, and shows a divider for every row except the last.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.ItemMessageOperatorBinding
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.util.setDebounceClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class MessageOperatorItemViewBinder(
    private val operatorClickBlock: (String) -> Unit
) : MultiTypeBinder<String, BaseViewHolder<ItemMessageOperatorBinding>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<ItemMessageOperatorBinding>, item: String) {
        holder.binding.operatorText.text = item
        holder.binding.root.setDebounceClickListener {
            operatorClickBlock.invoke(item)
        }
        // With three items, rows 0 and 1 show viewLine and row 2 hides it.
        holder.binding.viewLine.setVisibleIf(holder.bindingAdapterPosition != adapterItems.size - 1)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemMessageOperatorBinding> {
        val binding = ItemMessageOperatorBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }
}
