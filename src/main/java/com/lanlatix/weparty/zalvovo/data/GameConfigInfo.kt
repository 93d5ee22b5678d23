package com.lanlatix.weparty.zalvovo.data

/**
 * A game's set-up as the app asks the server for it and the server sends it back: which game,
 * its type, mode and magic mode, the number of players, the room type it runs in, the fee, the
 * voice room and the coins each rank wins.
 */
data class GameConfigInfo(
    val game: Int = 0,
    val gameType: Int = 0,
    val gameMode: Int = 0,
    val magicMode: Int = 0,
    val playerNum: Int = 0,
    val roomType: Int = 0,
    val gameFee: Int = 0,
    val rtcRoomId: Long = 0L,
    val gameRewardInfoList: List<GameRewardData> = emptyList(),
)
