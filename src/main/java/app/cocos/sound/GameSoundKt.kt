/*
 * Resolves a sound name to a relative path under a directory chosen per game.
 */
package app.cocos.sound

import com.lanlatix.weparty.zalvovo.data.Game
import java.io.File

internal fun soundPath(game: Game, soundName: String, path: String): String {
    // Any non-empty path overrides the game, so path "fx" with "win.mp3" gives "fx/win.mp3" where
    // the separator is "/".
    return if (path.isNotEmpty()) "$path${File.separator}$soundName" else when (game) {
        Game.LUDO -> "ludo${File.separator}$soundName"
        Game.RALSATRA -> "ralsatra${File.separator}$soundName"
        Game.UNO -> "uno${File.separator}$soundName"
        Game.DOMINO -> "domino${File.separator}$soundName"
        Game.OBLANEX -> "oblanex${File.separator}$soundName"
    }
}
