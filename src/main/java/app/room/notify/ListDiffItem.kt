/*
 * Identity and content comparisons a list diff makes between its items.
 */
package app.room.notify

interface ListDiffItem {
    fun areItemsTheSame(newItem: ListDiffItem): Boolean

    fun areContentsTheSame(newItem: ListDiffItem): Boolean
}
