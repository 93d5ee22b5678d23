/*
 * Pairs a mic layout mode with whether it is selected.
 */
package app.room.notify

import com.lanlatix.weparty.module.room.data.RoomMicMode

data class RoomMicLayoutItemData(
    val layout: RoomMicMode,
    val selected: Boolean
)
