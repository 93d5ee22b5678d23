package app.photo.binder

import androidx.recyclerview.widget.DiffUtil
import app.photo.DiffableItem

/**
 * The diff callback of the profile page's lists: both checks forward to the items' own
 * [DiffableItem] rules.
 */
class PhotoItemBinder : DiffUtil.ItemCallback<DiffableItem>() {
    override fun areItemsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean =
        oldItem.areItemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean =
        oldItem.areContentsTheSame(newItem)
}
