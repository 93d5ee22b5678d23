package com.lanlatix.weparty.module.room.data

/** Whether a game room's chat message panel is expanded or collapsed. */
enum class RoomChatMessagePanelStatus {
    Expanding,
    Collapsed
}
