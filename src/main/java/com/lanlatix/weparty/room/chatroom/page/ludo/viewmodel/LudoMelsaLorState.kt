/*
 * Steps of the Ludo page that LudoFlowViewModel publishes through melsaLorState.
 */
package com.lanlatix.weparty.room.chatroom.page.ludo.viewmodel

enum class LudoMelsaLorState {
    NONE, MATCH, READY, GAMING
}
