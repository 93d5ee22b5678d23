package com.lanlatix.weparty.zalvovo.data

/**
 * The game the user is playing: its set-up and its players.
 */
data class PlayerGameInfo(
    val configInfo: GameConfigInfo = GameConfigInfo(),
    val players: List<GamePlayerInfo> = emptyList(),
)
