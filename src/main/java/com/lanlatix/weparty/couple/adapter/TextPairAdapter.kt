/*
 * Shows a title with an optional start description and end title from a TextPairItem. Binding is
 * delegated to the inner view holder. It shows each optional text only when it is non-null and
 * non-empty, and otherwise sets it to GONE so no space is reserved.
 */
package com.lanlatix.weparty.couple.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.data.TextPairItem
import databinding.ItemTextPairBinding
import app.ui.utils.setVisible

class TextPairAdapter : MultiTypeBinder<TextPairItem, TextPairAdapter.TextPairViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TextPairViewHolder {
        val binding = ItemTextPairBinding.inflate(inflater, parent, false)
        return TextPairViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TextPairViewHolder, item: TextPairItem) {
        holder.bindTexts(item)
    }

    inner class TextPairViewHolder(binding: ItemTextPairBinding) :
        BaseViewHolder<ItemTextPairBinding>(binding) {
        fun bindTexts(item: TextPairItem) {
            binding.tvTitle.text = item.title
            // Both branches set visibility explicitly because holders are recycled; without the
            // else, a row with no description could keep the previous row's visible text.
            if (!item.startDesc.isNullOrEmpty()) {
                binding.tvStartDesc.setVisible()
                binding.tvStartDesc.text = item.startDesc
            } else {
                binding.tvStartDesc.visibility = View.GONE
            }
            if (!item.endTitle.isNullOrEmpty()) {
                binding.tvEndTitle.setVisible()
                binding.tvEndTitle.text = item.endTitle
            } else {
                binding.tvEndTitle.visibility = View.GONE
            }
        }
    }
}
