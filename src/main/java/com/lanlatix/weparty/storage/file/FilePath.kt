package com.lanlatix.weparty.storage.file

import android.webkit.WebSettings
import com.lanlatix.frame.util.AppUtil
import java.io.File

/**
 * The app's storage folders. Files that stay live under the app's files folder, downloads and
 * other re-fetchable data under its cache folder. Each folder is made when it is asked for; a
 * nullable one is null when it cannot be made.
 */
object FilePath {
    val instance get() = this

    private fun filesRoot(): File = AppUtil.context.filesDir

    private fun cacheRoot(): File = AppUtil.context.cacheDir

    /** The folder [name] under [parent], made if missing; null when it cannot be made. */
    private fun dir(parent: File, name: String): File? {
        val dir = File(parent, name)
        return if (dir.isDirectory || dir.mkdirs()) dir else null
    }

    /** The same folder as a path that ends with the separator, so a file name can follow it. */
    private fun slashed(dir: File?): String = dir?.path.orEmpty() + File.separator

    fun getRoot(): String = filesRoot().path
    fun getRootDir(): String = getRoot()
    fun path(): String? = getRoot()

    val logPath: String get() = dir(filesRoot(), "log")?.path.orEmpty()

    fun cacheDir(): File = cacheRoot()
    fun cachePath(): String? = cacheRoot().path
    fun getCacheDirPath(): String = cacheRoot().path
    fun getCacheRoot(): String = cacheRoot().path
    fun getClearableCacheDir(): String? = dir(cacheRoot(), "clearable")?.path

    /** Downloaded resources (videos, previews) that can be fetched again. */
    fun getDownloadRoot(): String? = dir(cacheRoot(), "download")?.path
    fun getDownloadDir(): String? = getDownloadRoot()
    fun downloadDir(): String? = getDownloadRoot()
    fun primaryDir(): String? = getDownloadRoot()
    fun fallbackDir(): String = cacheRoot().path
    fun videoDir(): String? = dir(cacheRoot(), "video")?.path
    fun levelPreviewFile(): String? = dir(cacheRoot(), "level")?.path
    fun userType(): String? = levelPreviewFile()
    val animDir: String? get() = dir(cacheRoot(), "anim")?.path

    fun getEmotionDir(): String = slashed(dir(filesRoot(), "emotion"))
    fun prankEmotionDir(): File? = dir(filesRoot(), "prank_emotion")
    fun getRocketDir(): String? = dir(filesRoot(), "rocket")?.path
    fun skinRoot(): String = slashed(dir(filesRoot(), "skin"))
    fun skinDir(): File? = dir(filesRoot(), "skin")
    fun enterEffectDir(): String = dir(filesRoot(), "enter_effect")?.path.orEmpty()

    /** Animation effects (svga, mp4) of gifts and decorations. */
    fun getEffectDir(): String = dir(filesRoot(), "effect")?.path.orEmpty()
    fun effectDir(): String = getEffectDir()
    val EFFECT_PATH: String get() = getEffectDir()
    fun getGiftUpgradeBgPath(): String = getEffectDir()
    fun flagRaisingPath(): String? = dir(filesRoot(), "flag_raising")?.path

    /** Mini games: their packages and unpacked folders. */
    fun getGameRootDir(): String = slashed(dir(filesRoot(), "game"))
    fun getGameDir(): String = getGameRootDir()
    fun getGamePath(): String = getGameRootDir()
    fun gameResourceDir(): File? = dir(filesRoot(), "game_resource")
    fun zalvoVoDir(): String = slashed(dir(filesRoot(), "zalvovo"))

    fun getWebCacheDir4Version(): String? = dir(cacheRoot(), "web")?.path

    /** The web view's user agent, sent with what the web cache fetches. */
    val userAgent: String? get() = runCatching { WebSettings.getDefaultUserAgent(AppUtil.context) }.getOrNull()

    fun shareImagePath(): String? = SHARE.getPath()

    object SHARE {
        fun getPath(): String? = dir(cacheRoot(), "share")?.path
    }

    object TempFilDir {
        fun getDirPath(): String? = dir(cacheRoot(), "temp")?.path
    }
}
