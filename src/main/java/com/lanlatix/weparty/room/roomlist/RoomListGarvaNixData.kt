package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem

/**
 * Room-list row diffed by its single leftTimes value.
 */
data class RoomListGarvaNixData(
    var leftTimes: Int
) : ListDiffItem {
    override fun areContentsTheSame(other: ListDiffItem): Boolean {
        if (other !is RoomListGarvaNixData) return false
        return other.leftTimes == leftTimes
    }

    override fun areItemsTheSame(other: ListDiffItem): Boolean {
        // Data-class equality, so a row with a different leftTimes counts as a different item.
        return other == this
    }
}
