package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem

/**
 * The row of the room list's entrances (rank, mic grab, ...).
 */
data class RoomListEntranceListData(val entrances: List<RoomListEntranceItemData>?) : ListDiffItem {
    override fun areItemsTheSame(newItem: ListDiffItem): Boolean = newItem is RoomListEntranceListData

    override fun areContentsTheSame(newItem: ListDiffItem): Boolean {
        // Sizes are compared first because zip stops at the shorter list; a null list and an empty
        // one count as different here, as their sizes are null and 0.
        if (newItem !is RoomListEntranceListData || entrances?.size != newItem.entrances?.size) return false
        return entrances.orEmpty().zip(newItem.entrances.orEmpty()).all { (a, b) -> a.areContentsTheSame(b) }
    }
}
