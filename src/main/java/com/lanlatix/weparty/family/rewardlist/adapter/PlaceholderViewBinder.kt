/*
 * Renders PlaceholderItem as a fixed layout that needs no data, so only onCreateViewHolder does
 * any work.
 */
package com.lanlatix.weparty.family.rewardlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.ItemFamilyRewardPlaceholderBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class PlaceholderViewBinder : MultiTypeBinder<PlaceholderItem, BaseViewHolder<ItemFamilyRewardPlaceholderBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemFamilyRewardPlaceholderBinding> {
        return BaseViewHolder(ItemFamilyRewardPlaceholderBinding.inflate(inflater, parent, false))
    }

    /**
     * Empty because no part of the placeholder layout depends on the item, so every recycled
     * holder already shows the same content.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ItemFamilyRewardPlaceholderBinding>, item: PlaceholderItem) {
    }
}
