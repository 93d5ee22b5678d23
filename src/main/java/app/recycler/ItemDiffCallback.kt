/*
 * DiffUtil callback that defers both checks to the items themselves; DiffUtil compares contents
 * only for pairs whose areItemsTheSame returned true.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil
import app.friend.relationship.DiffableItem

class ItemDiffCallback : DiffUtil.ItemCallback<DiffableItem>() {
    override fun areContentsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }

    override fun areItemsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }
}
