package com.lanlatix.weparty.module.weldadex.ludo.data

/**
 * The kind of a Ludo game room (a room's `MelsaLorInfo.gameType`): a matched game or a team game.
 */
enum class LudoGameType(val type: Int) {
    MATCH(1),
    TEAM(2);

    companion object {
        fun findByType(type: Int?): LudoGameType? = values().firstOrNull { it.type == type }

        fun fromId(type: Int?): LudoGameType? = findByType(type)
    }
}
