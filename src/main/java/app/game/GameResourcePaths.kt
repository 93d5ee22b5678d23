/*
 * Derives download keys and storage paths from a Game's code, and maps a key back to its Game.
 */
package app.game

import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.storage.file.FilePath
import java.io.File

fun findGameByTaskId(taskId: String): Game? {
    return try {
        // 去掉 "download_game_" 前缀后即为游戏 code
        val code = taskId.substring(14)
        Game.entries.find { it.code == code }
    } catch (e: Exception) {
        null
    }
}

fun getResourceZipPath(game: Game): String {
    return FilePath.getGameRootDir() + game.code + "_resource.zip"
}

fun getResourceDirPath(game: Game): String {
    return getGameDirPath(game) + File.separator
}

fun getGameDirPath(game: Game): String {
    return FilePath.getGameRootDir() + game.code
}

fun getDownloadKey(game: Game): String {
    return "download_game_${game.code}"
}
