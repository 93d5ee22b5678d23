package com.lanlatix.weparty.effect

import app.log.LogProvider
import com.lanlatix.frame.log.Logger
import env.AppEnv
import logconfig.AppLogLogger

/**
 * The app's settings of the Tencent effect player: its log (on in debug builds) and its licence.
 * This build holds no licence key and no licence address, so the player stays unlicensed.
 */
internal class HeadlineOpListener : LogProvider {
    /** The addresses to fetch a licence from. */
    override fun getMessages(): List<String> = emptyList()

    override fun resolvePath(displayPath: String): String = displayPath

    /** The licence key. */
    override fun getName(): String = ""

    override fun isEnabled(): Boolean = AppEnv.isDebug()

    override fun getLogger(): Logger = AppLogLogger

    override fun getTag(): String = ""
}
