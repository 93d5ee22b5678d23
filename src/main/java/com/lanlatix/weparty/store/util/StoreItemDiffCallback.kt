/*
 * Tells DiffUtil how to match store list entries: goods match by goods id, and matched entries
 * count as unchanged only when they are equal.
 */
package com.lanlatix.weparty.store.util

import androidx.recyclerview.widget.DiffUtil
import app.store.item.StoreGoodItem
import app.store.item.StoreListItem

class StoreItemDiffCallback : DiffUtil.ItemCallback<StoreListItem>() {

    override fun areItemsTheSame(oldItem: StoreListItem, newItem: StoreListItem): Boolean {
        if (oldItem is StoreGoodItem && newItem is StoreGoodItem) {
            return oldItem.goodsInfo.id == newItem.goodsInfo.id
        }
        // Any other pair, even two entries that are not goods, never matches, so such entries are
        // removed and reinserted.
        return false
    }

    override fun areContentsTheSame(oldItem: StoreListItem, newItem: StoreListItem): Boolean {
        return oldItem == newItem
    }
}
