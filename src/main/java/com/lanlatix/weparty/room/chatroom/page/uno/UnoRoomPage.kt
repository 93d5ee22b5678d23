/*
 * Uno room pages, each pairing a tag with a lambda that builds a new fragment.
 */
package com.lanlatix.weparty.room.chatroom.page.uno

import com.lanlatix.weparty.commonui.BaseFragment

enum class UnoRoomPage(val tag: String, val init: () -> BaseFragment) {
    PREPARE("prepare", { UnoPrepareFragment() }),
    GAME("game", { UnoGameFragment() })
}
