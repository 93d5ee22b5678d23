/*
 * Pairs each Ludo room page tag with a function that builds its fragment.
 */
package com.lanlatix.weparty.room.chatroom.page.ludo

import com.lanlatix.weparty.commonui.BaseFragment

internal enum class LudoRoomPage(
    val tag: String,
    val init: () -> BaseFragment
) {
    PREPARE("prepare", ::preparePage),
    GAME("game", ::gamePage),
}
