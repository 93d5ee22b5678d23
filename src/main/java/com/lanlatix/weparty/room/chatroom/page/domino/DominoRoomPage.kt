/*
 * Pairs each domino room page's tag with a lambda that builds its fragment; GAME's lambda returns
 * null, so no fragment is built for it.
 */
package com.lanlatix.weparty.room.chatroom.page.domino

import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.room.chatroom.page.domino.page.DominoMatchFragment

enum class DominoRoomPage(
    val tag: String,
    val init: () -> BaseFragment?
) {
    PREPARE("prepare", { DominoMatchFragment() }),
    GAME("game", { null }),
}
