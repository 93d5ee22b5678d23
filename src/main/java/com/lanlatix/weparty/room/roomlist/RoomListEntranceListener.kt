/*
 * Callbacks for entrance taps, where onRankEntryClick receives null, 0, 1 or 2.
 */
package com.lanlatix.weparty.room.roomlist

interface RoomListEntranceListener {
    fun onEldeViaClick()
    fun onRankEntryClick(index: Int?)
}
