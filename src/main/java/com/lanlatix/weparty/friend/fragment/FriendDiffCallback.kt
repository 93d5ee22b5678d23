/*
 * Supplies DiffUtil with item comparisons for the friend list: contents match on equals, while
 * identity is delegated to each item's own areContentsTheSame.
 */
package com.lanlatix.weparty.friend.fragment

import androidx.recyclerview.widget.DiffUtil
import app.friend.relationship.DiffableItem

internal class FriendDiffCallback : DiffUtil.ItemCallback<DiffableItem>() {
	override fun areContentsTheSame(oldItem: DiffableItem, newItem: DiffableItem) = oldItem == newItem

	override fun areItemsTheSame(
		oldItem: DiffableItem,
		newItem: DiffableItem
	) = oldItem.areContentsTheSame(newItem)
}
