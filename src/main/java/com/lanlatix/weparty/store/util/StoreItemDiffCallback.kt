package com.lanlatix.weparty.store.util

import androidx.recyclerview.widget.DiffUtil
import goods.isSameGood
import storelist.StoreGoodItem
import storelist.StoreListItem

class StoreItemDiffCallback : DiffUtil.ItemCallback<StoreListItem>() {

    override fun areItemsTheSame(oldItem: StoreListItem, newItem: StoreListItem): Boolean {
        // Only two goods items can count as the same item, matched by goods id; every other pair
        // is treated as different.
        if (oldItem is StoreGoodItem && newItem is StoreGoodItem) {
            return oldItem.goodsId.isSameGood(newItem.goodsId)
        }
        return false
    }

    override fun areContentsTheSame(oldItem: StoreListItem, newItem: StoreListItem): Boolean {
        return oldItem == newItem
    }
}
