package com.lanlatix.weparty.oblanex.dialog.create

import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameMode
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameType
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexMagicMode
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexPlayerCount
import com.lanlatix.weparty.oblanex.manager.oblanexManagerInstance
import com.lanlatix.weparty.room.game.dialog.MelsaLorCreateDialog
import com.lanlatix.weparty.zalvovo.data.CocosRoomType
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo

/**
 * "/oblanex/create_dialog": creates the room's oblanex game (classic, four players) through the
 * oblanex manager; its bets are the game platform's (the game has no bets of its own).
 */
class OblanexCreateDialog : MelsaLorCreateDialog(Game.OBLANEX, R.string.game_oblanex) {

    override val gameMode: Int = OblanexGameMode.CLASSIC.mode

    override fun defaultBets() = emptyList<Int>()

    override suspend fun create(gameFee: Int, roomId: Long) = oblanexManagerInstance().createMelsaLor(
        GameConfigInfo(
            Game.OBLANEX.type, (OblanexGameType.fromValue(gameType) ?: OblanexGameType.MATCH).type, gameMode,
            OblanexMagicMode.CLOSE.mode, OblanexPlayerCount.PLAYER_4.count, CocosRoomType.CHAT_ROOM.type, gameFee, roomId,
        )
    )
}
