/*
 * Supplies the item comparisons DiffUtil needs when updating lists of DiffableItem entries.
 */
package level.ui

import androidx.recyclerview.widget.DiffUtil
import level.detail.DiffableItem

/**
 * 简单的 DiffUtil 回调，通过 DiffableItem 自己来判断两个列表项是否相同。
 */
class LevelDiffCallback : DiffUtil.ItemCallback<DiffableItem>() {
    override fun areItemsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean =
        oldItem.isItemSame(newItem)

    /**
     * DiffUtil only calls this for pairs that areItemsTheSame matched; returning false makes it
     * rebind that row.
     */
    override fun areContentsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean =
        oldItem.isContentSame(newItem)
}
