/*
 * Wraps one activity center entry as a list row. Its identity is the activity id. Its contents
 * match only when id, sort, status, category, level, type, and start and end times all agree.
 */
package activities.item

import activity.list.data.ActivitiesCenterItemData

/**
 * Activities center item
 */
data class ActivitiesListItemData(val data: ActivitiesCenterItemData) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        // Two rows are the same item when they carry the same activity id.
        return newItem is ActivitiesListItemData && newItem.data.id == data.id
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        if (newItem is ActivitiesListItemData) {
            // A change in a field left out here does not make the row count as changed.
            return data.id == newItem.data.id
                    && data.sort == newItem.data.sort
                    && data.status == newItem.data.status
                    && data.category == newItem.data.category
                    && data.level == newItem.data.level
                    && data.type == newItem.data.type
                    && data.activityStartTime == newItem.data.activityStartTime
                    && data.activityEndTime == newItem.data.activityEndTime
        }
        // A row of another type never has equal contents.
        return false
    }
}
