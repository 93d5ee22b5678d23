/*
 * Contract for list rows that separates item identity from content equality when diffing.
 */
package app.list.item

interface DiffItem {
    fun isItemSame(newItem: DiffItem): Boolean

    fun isContentSame(newItem: DiffItem): Boolean
}
