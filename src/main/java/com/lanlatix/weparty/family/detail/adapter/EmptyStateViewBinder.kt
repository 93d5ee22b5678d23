/*
 * Renders a list row for FamilyEmptyListItem. Creation inflates the item layout without attaching
 * it to the parent. Each bind passes the item's two resource ids to the empty view and sets its
 * title colour to white.
 */
package com.lanlatix.weparty.family.detail.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import databinding.ItemFamilyEmptyBinding
import family.FamilyEmptyListItem

class EmptyStateViewBinder : MultiTypeBinder<FamilyEmptyListItem, BaseViewHolder<ItemFamilyEmptyBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemFamilyEmptyBinding> {
        return BaseViewHolder(ItemFamilyEmptyBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemFamilyEmptyBinding>, item: FamilyEmptyListItem) {
        // This runs on every bind, so a recycled holder shows the current item's ids rather than
        // those of an earlier item.
        holder.binding.emptyView.showContent(item.errorEmptyResId, item.titleResId)
        holder.binding.emptyView.setTitleColor(Color.WHITE)
    }

}
