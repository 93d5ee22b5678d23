/*
 * Contract for list rows compared first by identity, then by contents.
 */
package activities.item

interface DiffItem {
    fun areItemsTheSame(newItem: DiffItem): Boolean
    fun areContentsTheSame(newItem: DiffItem): Boolean
}
