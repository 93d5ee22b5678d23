package com.lanlatix.weparty.module.profile.data

/**
 * What a dynamic (GIF) picture is uploaded for; [type] is the server's code.
 */
enum class GifFreeTimeType(val type: Int) {
    Avatar(1),
    RoomCover(2)
}
