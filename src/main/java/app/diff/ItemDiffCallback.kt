/*
 * Lets DiffUtil compare DiffItem entries by passing both the identity check and the content check
 * to the items themselves.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.list.item.DiffItem

/**
 * 列表更新回调
 */
class ItemDiffCallback : DiffUtil.ItemCallback<DiffItem>() {

    override fun areItemsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem.isItemSame(newItem)
    }

    /**
     * DiffUtil calls this only for pairs it has already judged to be the same item.
     */
    override fun areContentsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem.isContentSame(newItem)
    }
}
