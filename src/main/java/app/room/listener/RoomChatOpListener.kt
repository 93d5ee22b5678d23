package app.room.listener

import chat.content.ChatOpItem

/** A tap on a row of the room's chat switch list. */
interface RoomChatOpListener {
    fun onRoomChatOpItemClick(item: ChatOpItem)
}
