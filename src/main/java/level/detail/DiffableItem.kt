/*
 * Contract for diffed list entries: same-item identity check, then content check.
 */
package level.detail

// 列表差异比较用的条目
interface DiffableItem {
    fun isContentSame(newItem: DiffableItem): Boolean
    fun isItemSame(newItem: DiffableItem): Boolean
}
