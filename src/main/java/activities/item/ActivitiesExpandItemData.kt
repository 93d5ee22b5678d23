/*
 * Expand toggle row: any two such rows match as one item, yet their contents never compare equal.
 */
package activities.item

/**
 * expand item
 * @property isExpand Boolean
 */
data class ActivitiesExpandItemData(var isExpand: Boolean) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        return newItem is ActivitiesExpandItemData
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        // Always false, so this row never counts as unchanged.
        return false
    }
}
