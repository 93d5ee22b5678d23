/*
 * Lists the two Ralsatra room pages, each pairing a tag with a factory for a new fragment.
 */
package com.lanlatix.weparty.room.chatroom.page.ralsatra

import com.lanlatix.weparty.commonui.BaseFragment

enum class RalsatraRoomPage(val tag: String, val init: () -> BaseFragment) {
    PREPARE("prepare", { RalsatraPrepareFragment() }),
    GAME("game", { RalsatraGameFragment() })
}
