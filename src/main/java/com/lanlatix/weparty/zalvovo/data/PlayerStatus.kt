/*
 * Maps a player's presence to ints: 1 for in game, 0 for exited.
 */
package com.lanlatix.weparty.zalvovo.data

enum class PlayerStatus(val status: Int) {
    // 在游戏中
    GAME_IN(1),

    // 离开游戏
    GAME_EXIT(0);

    companion object
}
