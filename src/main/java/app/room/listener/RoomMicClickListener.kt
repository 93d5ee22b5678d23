package app.room.listener

import app.room.notify.RoomMicLayoutItemData

/** A tap on a mic seat layout of the room's layout list. */
interface RoomMicClickListener {
    fun onRoomMicLayoutItemClick(item: RoomMicLayoutItemData)
}
