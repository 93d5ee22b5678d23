package diff

import androidx.recyclerview.widget.DiffUtil
import com.lanlatix.weparty.theme.data.DiffItem

/** The theme panel's list diff: an item is the same item when equal, and each item says whether its content changed. */
class DiffCallback : DiffUtil.ItemCallback<DiffItem>() {
    override fun areItemsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean = oldItem.areContentsTheSame(newItem)
}
