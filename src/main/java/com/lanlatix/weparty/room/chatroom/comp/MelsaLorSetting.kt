package com.lanlatix.weparty.room.chatroom.comp

/** The rows of a room game's settings popup. */
enum class MelsaLorSetting {
    SOUND, VIBRATION, RULE, EXIT
}
