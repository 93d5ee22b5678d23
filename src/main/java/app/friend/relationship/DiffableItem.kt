/*
 * Contract for list rows: same-item check first, then content check.
 */
package app.friend.relationship

interface DiffableItem {
    fun areItemsTheSame(newItem: DiffableItem): Boolean

    fun areContentsTheSame(newItem: DiffableItem): Boolean
}
