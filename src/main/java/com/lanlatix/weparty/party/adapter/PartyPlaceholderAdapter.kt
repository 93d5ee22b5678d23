/*
 * Inflates the footer layout as a placeholder row. The item carries nothing to show, so the row
 * keeps its inflated look.
 */
package com.lanlatix.weparty.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.party.ui.PartyFooterItemBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.party.data.PartyPlaceholderItem

class PartyPlaceholderAdapter :
    MultiTypeBinder<PartyPlaceholderItem, BaseViewHolder<PartyFooterItemBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<PartyFooterItemBinding> {
        val binding = PartyFooterItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    /**
     * Empty on purpose: the row has no per-item state, so a recycled holder needs nothing reset.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<PartyFooterItemBinding>,
        item: PartyPlaceholderItem
    ) {
    }
}
