/*
 * Pairs the version of a locally installed game package, read from version.txt, with the server's
 * latest config for that game. It answers whether the package's index.html exists and whether an
 * app older than the package requires can still run the game.
 */
package com.lanlatix.weparty.config

import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.storage.file.FilePath
import app.game.data.WeldaDexItemVersion as GameVersion
import com.lanlatix.frame.util.AppVersionInfo
import java.io.File

data class H5GameInfo(
    /** 本地游戏包版本 */
    val localVersion: GameVersion?,
    /** 远端最新游戏包版本 */
    val remoteVersion: GameVersionConfig?
) {
    /**
     * Looks for index.html under FilePath.getGamePath() in "game-<decor value>/"; types that are
     * not games map to -1.
     */
    fun isGameDownloaded(gameType: GlobalConfigType): Boolean {
        val decorValue = when (gameType) {
            GlobalConfigType.GLOBAL_TEEN_PARTI_VERSION_INFO -> DecorType.TEEN_PATTI.value
            GlobalConfigType.GLOBAL_RUSSIAN_TURNTABLE_VERSION_INFO -> DecorType.RUSSIA_ROULETTE.value
            GlobalConfigType.GLOBAL_GREEDY_BOX_VERSION_INFO -> DecorType.GREEDY_BOX.value
            GlobalConfigType.GLOBAL_TEXAS_COWBOY_VERSION_INFO -> DecorType.TEXAS_COWBOY.value
            GlobalConfigType.GLOBAL_JACKPOT_SLOT_VERSION_INFO -> DecorType.JACKPOT_SLOT.value
            GlobalConfigType.GLOBAL_DRAGON_TIGER_VERSION_INFO -> DecorType.DRAGON_TIGER.value
            GlobalConfigType.GLOBAL_MINI_SLOT_VERSION_INFO -> DecorType.MINI_SLOT.value
            else -> -1
        }
        val indexPath = "${FilePath.getGamePath()}game-$decorValue${File.separator}"
        val indexHtmlFile = File(indexPath + "index.html")
        return indexHtmlFile.exists()
    }

    /**
     * When the local package asks for a newer app, the game may still be played if the server's
     * latest version of it accepts this app.
     */
    fun canPlayWithOldApp(gameType: GlobalConfigType): Boolean {
        // Without remote info the answer is false. Otherwise the app qualifies when its version
        // code is at least the remote minClientVersion; for example, 100 against a minimum of 100
        // gives true.
        val remote = remoteVersion ?: return false
        return AppVersionInfo.getVersionCode() >= remote.minClientVersion
    }
}
