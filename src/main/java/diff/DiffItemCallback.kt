package diff

import activities.item.DiffItem
import androidx.recyclerview.widget.DiffUtil

/** Compares the activity center's rows by their own areItemsTheSame and areContentsTheSame. */
class DiffItemCallback : DiffUtil.ItemCallback<DiffItem>() {
    override fun areItemsTheSame(oldItem: DiffItem, newItem: DiffItem) = oldItem.areItemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: DiffItem, newItem: DiffItem) = oldItem.areContentsTheSame(newItem)
}
