/*
 * Groups one level's MedalItem rewards for diffing; any two groups match as items, and their
 * content matches whenever the reward counts are equal.
 */
package level.detail

class LevelRewardGroup(
    val level: Int,
    val name: String? = null,
    val desc: String? = null,
    val rewardList: List<MedalItem>
) : DiffableItem {
    override fun isContentSame(newItem: DiffableItem): Boolean {
        if (newItem !is LevelRewardGroup) return false
        return rewardList.size == newItem.rewardList.size
    }

    override fun isItemSame(newItem: DiffableItem): Boolean {
        return newItem is LevelRewardGroup
    }
}
