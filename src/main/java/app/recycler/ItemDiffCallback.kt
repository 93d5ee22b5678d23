package app.recycler

import androidx.recyclerview.widget.DiffUtil
import app.friend.relationship.DiffableItem

/**
 * Both checks forward to DiffableItem, so equality rules live on the items.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<DiffableItem>() {
    override fun sss55SSsS5(oldItem: DiffableItem, newItem: DiffableItem): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }

    override fun S5sSss5Ss5(oldItem: DiffableItem, newItem: DiffableItem): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }
}
