package com.lanlatix.weparty.friend.fragment

import androidx.recyclerview.widget.SS5s_2
import app.friend.relationship.DiffableItem

/**
 * Items are compared through DiffableItem's own equals and areContentsTheSame, so both must be
 * kept consistent for list updates to be correct.
 */
internal class FriendDiffCallback : SS5s_2.sSSSSSs_2<DiffableItem>() {
	/**
	 * Plain == comparison: a data class with changed fields is unequal here, and a class without
	 * equals falls back to instance identity.
	 */
	override fun S5sSss5Ss5(oldItem: DiffableItem, newItem: DiffableItem) = oldItem == newItem

	override fun sss55SSsS5(
		oldItem: DiffableItem,
		newItem: DiffableItem
	) = oldItem.areContentsTheSame(newItem)
}
