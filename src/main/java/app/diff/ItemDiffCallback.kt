package app.diff

import androidx.recyclerview.widget.SS5s_2
import app.list.item.DiffItem

/**
 * 列表更新回调
 */
class ItemDiffCallback : SS5s_2.sSSSSSs_2<DiffItem>() {

    /**
     * Whether two entries are the same item is decided by the item itself, so each DiffItem type
     * must define isItemSame consistently for old and new lists.
     */
    override fun sss55SSsS5(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem.isItemSame(newItem)
    }

    override fun S5sSss5Ss5(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem.isContentSame(newItem)
    }
}
