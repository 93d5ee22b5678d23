/*
 * Contract for list items compared pairwise, first by identity, then by content.
 */
package app.moment.data

interface DiffItem {

    fun areItemsTheSame(other: DiffItem): Boolean

    fun areContentsTheSame(other: DiffItem): Boolean
}
