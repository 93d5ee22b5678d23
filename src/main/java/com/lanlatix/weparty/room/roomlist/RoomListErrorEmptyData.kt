/*
 * Diff-list item for a room list error or empty state; any two instances share one slot, and
 * contents match when both the type and optional height match.
 */
package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem

data class RoomListErrorEmptyData(
    val emptyType: RoomListErrorEmptyType,
    val height: Int? = null,
) : ListDiffItem {
    override fun areItemsTheSame(newItem: ListDiffItem): Boolean {
        newItem as? RoomListErrorEmptyData ?: return false
        return true
    }

    override fun areContentsTheSame(newItem: ListDiffItem): Boolean {
        newItem as? RoomListErrorEmptyData ?: return false
        return emptyType == newItem.emptyType && height == newItem.height
    }
}
