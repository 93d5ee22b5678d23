package detail

import level.detail.DiffableItem
import level.detail.HonorMedalListItem
import level.detail.MedalItem

/** The level page's honor medals, for a user of [userLevel]. */
data class HonorMedalListData(val userLevel: Int, val list: List<HonorMedalListItem>) : DiffableItem {
    override fun isItemSame(newItem: DiffableItem) = newItem is HonorMedalListData
    override fun isContentSame(newItem: DiffableItem) = newItem == this
}

/** The level page's medals, for a user of [userLevel]. */
data class MedalListData(val userLevel: Int, val list: List<MedalItem>) : DiffableItem {
    override fun isItemSame(newItem: DiffableItem) = newItem is MedalListData
    override fun isContentSame(newItem: DiffableItem) = newItem == this
}

/** The level page's badges, for a user of [userLevel]. */
data class BadgeListData(val userLevel: Int, val list: List<MedalItem>) : DiffableItem {
    override fun isItemSame(newItem: DiffableItem) = newItem is BadgeListData
    override fun isContentSame(newItem: DiffableItem) = newItem == this
}
