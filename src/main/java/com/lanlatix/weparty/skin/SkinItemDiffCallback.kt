/*
 * Tells DiffUtil when two list entries are the same entry (via isSameItem) and when their contents
 * changed (via equality).
 */
package com.lanlatix.weparty.skin

import androidx.recyclerview.widget.DiffUtil

class SkinItemDiffCallback : DiffUtil.ItemCallback<DiffItem>() {
    override fun areItemsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem.isSameItem(newItem)
    }
    override fun areContentsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem == newItem
    }
}
