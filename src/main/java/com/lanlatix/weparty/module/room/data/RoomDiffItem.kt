package com.lanlatix.weparty.module.room.data

/**
 * An item of the room's lists, which tells the list adapter whether a new item shows the same
 * content.
 */
interface RoomDiffItem {
    fun areContentsTheSame(newItem: RoomDiffItem): Boolean
}
