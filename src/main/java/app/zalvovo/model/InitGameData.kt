/*
 * Pairs a Game with an avatar size given in pixels.
 */
package app.zalvovo.model

import com.lanlatix.weparty.zalvovo.data.Game

data class InitGameData(
    val game: Game,
    val avatarSizePx: Int
)
