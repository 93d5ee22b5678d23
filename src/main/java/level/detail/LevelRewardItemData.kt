/*
 * Holds one level's gift list with mutable status and selection flags, and takes part in list
 * diffing as a DiffableItem.
 */
package level.detail

import com.lanlatix.weparty.module.level.data.GiftItemData
import com.lanlatix.weparty.module.level.data.LevelStatus

data class LevelRewardItemData(
    val level: Int,
    val giftList: List<GiftItemData>,
    var status: LevelStatus,
    var isFirstItem: Boolean = false,
    var isSelected: Boolean = false
) : DiffableItem {
    override fun isContentSame(newItem: DiffableItem): Boolean {
        if (newItem !is LevelRewardItemData) return false
        // Only level is compared, so a change to status, isSelected or giftList alone does not
        // mark the content as changed.
        return level == newItem.level
    }

    override fun isItemSame(newItem: DiffableItem): Boolean {
        return newItem is LevelRewardItemData
    }
}
