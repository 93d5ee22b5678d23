/*
 * Maps a game id, and for Ludo also a game type, to the OSS URL of that game's share icon.
 */
package com.lanlatix.weparty.share

import com.lanlatix.weparty.App
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType

fun getGameShareIcon(gameId: Int, gameType: Int?): String? {
    val path = when (Game.fromId(gameId)) {
        null -> ""
        Game.RALSATRA -> "/share/common_share_ralsatra_ic.png"
        Game.LUDO -> if (LudoGameType.fromId(gameType) == LudoGameType.TEAM) "/share/common_share_ludo_team_ic.png"
        else "/share/common_share_ludo_ic.png"
        Game.UNO -> "/share/common_share_uno_ic.png"
        Game.OBLANEX -> "/share/common_share_oblanex_ic.png"
        Game.DOMINO -> "/share/common_share_domino_ic.png"
    }
    // An id that Game.fromId cannot resolve gives an empty path, so the function returns null
    // without a URL lookup.
    return if (path.isEmpty()) null else App.instance.ossService.getUrl(path)
}
