/*
 * Fills in the MelsaLorCreateDialog hooks: the game mode, the default stake options and the create
 * call. The game type comes from the base class's gameType and falls back to MATCH when findByType
 * knows no such type. That type feeds both the stake options and GameConfigInfo. Magic is off, the
 * game has two players and uses the chat-room type, with the fee and room id the base class passes
 * in.
 */
package com.lanlatix.weparty.ralsatra.dialog.create

import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameMode
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraGameType
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraMagicMode
import com.lanlatix.weparty.module.weldadex.ralsatra.data.RalsatraPlayerCount
import com.lanlatix.weparty.ralsatra.manager.getRalsatraManager
import com.lanlatix.weparty.room.game.dialog.MelsaLorCreateDialog
import com.lanlatix.weparty.zalvovo.data.CocosRoomType
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import weldadex.ralsatra.config.getStakeOptions

/** "/ralsatra/create_dialog": creates the room's ralsatra game (classic, two players) through the ralsatra manager. */
class RalsatraCreateDialog : MelsaLorCreateDialog(Game.RALSATRA, R.string.game_ralsatra) {

    private val type: RalsatraGameType
        get() = RalsatraGameType.findByType(gameType) ?: RalsatraGameType.MATCH

    override val gameMode: Int = RalsatraGameMode.CLASSIC.mode

    /**
     * Uses CLASSIC, matching gameMode above.
     */
    override fun defaultBets() = getStakeOptions(type, RalsatraGameMode.CLASSIC)

    override suspend fun create(gameFee: Int, roomId: Long) = getRalsatraManager().createMelsaLor(
        GameConfigInfo(
            Game.RALSATRA.type, type.type, gameMode, RalsatraMagicMode.CLOSE.mode,
            RalsatraPlayerCount.PLAYER_2.count, CocosRoomType.CHAT_ROOM.type, gameFee, roomId,
        )
    )
}
