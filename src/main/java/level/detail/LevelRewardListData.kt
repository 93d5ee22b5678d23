/*
 * A titled list of per-level reward items with a showMore flag, diffable against other reward
 * lists.
 */
package level.detail

data class LevelRewardListData(
    val userLevel: Int,
    val title: String,
    val list: List<LevelRewardItemData>,
    val showMore: Boolean = false
) : DiffableItem {
    override fun isContentSame(newItem: DiffableItem): Boolean {
        if (newItem !is LevelRewardListData) return false
        // An equal title and equal item count mean unchanged content, even if the items differ.
        return title == newItem.title && list.size == newItem.list.size
    }

    override fun isItemSame(newItem: DiffableItem): Boolean {
        return newItem is LevelRewardListData
    }
}
