/*
 * Holds a mutable count for one room-list row, and is diffed by that count.
 */
package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem

class RoomListCountItem(var count: Int = 1) : ListDiffItem {
    override fun areContentsTheSame(other: ListDiffItem): Boolean {
        if (other !is RoomListCountItem) return false
        return other.count == this.count
    }

    override fun areItemsTheSame(other: ListDiffItem): Boolean {
        // No equals override, so only the identical instance matches.
        return other == this
    }
}
