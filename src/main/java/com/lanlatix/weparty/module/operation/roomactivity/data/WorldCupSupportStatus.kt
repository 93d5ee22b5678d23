package com.lanlatix.weparty.module.operation.roomactivity.data

/** Where a world cup team stands for the room: the team that the room supports. */
enum class WorldCupSupportStatus {
    SUPPORTED_TEAM
}
