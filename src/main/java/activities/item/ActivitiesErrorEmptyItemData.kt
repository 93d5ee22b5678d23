/*
 * List row for an error or empty state; any two such rows are one item, differing only by isError.
 */
package activities.item

/**
 * error or empty item
 */
data class ActivitiesErrorEmptyItemData(val isError: Boolean) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        return newItem is ActivitiesErrorEmptyItemData
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        // A row of another type yields false.
        return (newItem as? ActivitiesErrorEmptyItemData)?.let {
            isError == newItem.isError
        } ?: false
    }
}
