/*
 * Holds a user's label list as one list item whose content matches only when the labels agree
 * pairwise.
 */
package app.photo

import app.labels.UserLabel
import app.labels.isSameLabel

data class ProfileTagsData(
    var tags: List<UserLabel> = emptyList()
) : DiffableItem {
    override fun areItemsTheSame(newItem: DiffableItem): Boolean = newItem is ProfileTagsData

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        val newTags = (newItem as? ProfileTagsData)?.tags ?: return false
        // Checking size first keeps the indexed lookup below in range.
        if (tags.size != newTags.size) {
            return false
        }
        // Labels are compared by position, so reordered lists may differ; two empty lists match.
        return tags.withIndex().all { (index, label) -> label.isSameLabel(newTags[index]) }
    }
}
