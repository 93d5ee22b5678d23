package com.lanlatix.weparty.module.room.data

/** The seat layouts a room shows, as the seat view model picks one from the room's mic mode. */
enum class MicSeatsTemplate {
    Default, Columns5, VideoRoom, WeddingRoom, TeamPK
}
