/*
 * Contract for list items to compare identity and content with another item.
 */
package app.photo

interface DiffableItem {
    fun areItemsTheSame(newItem: DiffableItem): Boolean
    fun areContentsTheSame(newItem: DiffableItem): Boolean
}
