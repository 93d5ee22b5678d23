/*
 * Room-list entry that pairs an entrance kind with optional rank data for diffing.
 */
package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem

data class RoomListEntranceItemData(val roomListEntrance: RoomListEntrance, val roomListRankData: RoomListRankData? = null) : ListDiffItem {
    override fun areContentsTheSame(other: ListDiffItem): Boolean {
        if (other !is RoomListEntranceItemData) return false
        // Contents match only when the kinds agree and this entry has rank data. A null rank on
        // the other side is compared as an empty RoomListRankData, and an entry without rank data
        // always reports a change.
        if (roomListEntrance == other.roomListEntrance) {
            return if (roomListRankData != null) {
                roomListRankData.areContentsTheSame(other.roomListRankData ?: RoomListRankData())
            } else {
                false
            }
        }
        return false
    }

    override fun areItemsTheSame(other: ListDiffItem): Boolean {
        return other == this
    }
}
