/*
 * WeldaDexManagerImpl shares two pieces of state: remoteVersions, a cache that only
 * fetchRemoteVersions fills, and downloading, which claims a game while its package installs.
 * fetchWeldaDexInfo works in a fixed order: refresh the server versions, check the app's version
 * against them, compare with the installed version, install, re-read the version file, then
 * notify. readLocalVersion has side effects: an unreadable version file deletes the game's folder
 * and sends a reset event. As a result, even getWeldaDexInfo and the refresh loops can remove
 * files. Listeners come from BaseFrame and receive added, removed, updated, changed and reset
 * events.
 */
package com.lanlatix.weparty.module.game.weldadex

// The game hub: per game, the package version installed on this device (version.txt in the
// game's folder under FilePath.getGameDir()) against the server's latest one
// (gamePlatform/common/version/config). A newer package is fetched through the app's download
// service from the version's resourceUrl, unpacked into the game's folder, and its version recorded.

import api.VersionConfigApi
import app.game.data.VersionConfigReq
import app.game.data.WeldaDexItemVersion
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.game.data.GameAppVersionOldCanPlayGameError
import com.lanlatix.weparty.module.game.data.GameAppVersionOldNeedUpgradeError
import com.lanlatix.weparty.module.game.data.GameDownloadError
import com.lanlatix.weparty.module.game.data.GameDownloadingError
import com.lanlatix.weparty.module.game.data.GameNotExistError
import com.lanlatix.weparty.module.game.data.GameVersionNotMatchError
import com.lanlatix.weparty.storage.file.FilePath
import com.lanlatix.weparty.zalvovo.data.Game
import gamehubdata.WeldaDexItemInfo
import gamehublistener.WeldaDexListener
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import app.download.listener.TaskListener
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.util.ZipUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import platform.ServerError
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * One manager for the process, created on first use.
 */
private val weldaDexManagerInstance: WeldaDexManager by lazy { WeldaDexManagerImpl() }

fun weldaDexManager(): WeldaDexManager = weldaDexManagerInstance

class WeldaDexManagerImpl : BaseFrame<WeldaDexListener>(), WeldaDexManager {

    /**
     * Lazy, so the network service is looked up only on the first request.
     */
    private val versionConfigApi by lazy { App.instance.networkService.getService(VersionConfigApi::class.java) }

    /** The server's latest version of each game, as last fetched. */
    private val remoteVersions = ConcurrentHashMap<Game, WeldaDexItemVersion>()

    /**
     * A concurrent key set, so add() checks and claims a game in one atomic step.
     */
    private val downloading = ConcurrentHashMap.newKeySet<Game>()

    override fun refreshWeldaDexInfos() {
        // Fire and forget: the result is dropped, and listeners learn of any changes through
        // events.
        launch { fetchRemoteVersions() }
    }

    /**
     * The server side comes from the cache, but the installed side is read from disk on every
     * call. The result is null only when neither side is known.
     */
    override fun getWeldaDexInfo(game: Game): WeldaDexItemInfo? {
        val remote = remoteVersions[game]
        val local = readLocalVersion(game)
        if (remote == null && local == null) return null
        return WeldaDexItemInfo(game, local, remote)
    }

    override suspend fun fetchWeldaDexInfo(game: Game): ApiResult<Any> {
        // This is only a quick early exit; two callers can both pass it, and the real claim is the
        // add() further down.
        if (game in downloading) return ApiResult.Failure(GameDownloadingError())
        // Every call asks the server first, and a failed request is returned unchanged.
        val fetched = fetchRemoteVersions()
        if (fetched is ApiResult.Failure) return fetched
        val remote = remoteVersions[game] ?: return ApiResult.Failure(GameNotExistError())
        val appVersion = AppVersionInfo.getVersionCode()
        val local = readLocalVersion(game)
        // For example, with app version 120 and a server minimum of 130: an installed package
        // whose minimum is 110 gives the can-play error, while no package or a minimum of 125
        // gives the need-upgrade error.
        if (appVersion < remote.minClientVersion) {
            // The latest package needs a newer app; the installed one may still accept this app.
            return if (local != null && appVersion >= local.minClientVersion) {
                ApiResult.Failure(GameAppVersionOldCanPlayGameError())
            } else {
                ApiResult.Failure(GameAppVersionOldNeedUpgradeError())
            }
        }
        // Equal version codes mean the installed package is current; with no local version the
        // comparison is against null and fails, so installation goes ahead.
        if (local?.versionCode == remote.versionCode) return ApiResult.Success(Any())
        // If another caller claimed the game after the early check, this call stops here.
        if (!downloading.add(game)) return ApiResult.Failure(GameDownloadingError())
        try {
            // The finally block releases the claim on every path, including this early return,
            // exceptions and cancellation.
            if (!installPackage(game, remote)) return ApiResult.Failure(GameDownloadError())
        } finally {
            downloading.remove(game)
        }
        // Re-reads the version.txt that installPackage wrote, so a missing or different file is
        // reported as a mismatch.
        val installed = readLocalVersion(game)
        if (installed?.versionCode != remote.versionCode) return ApiResult.Failure(GameVersionNotMatchError())
        val info = WeldaDexItemInfo(game, installed, remote)
        dispatch { it.onWeldaDexItemChanged(game, info) }
        return ApiResult.Success(Any())
    }

    /** Fetches the server's versions and tells the listeners which games came, went or changed. */
    private suspend fun fetchRemoteVersions(): ApiResult<Any> {
        // A failure is logged and returned as it is, and the cache stays untouched.
        val ret = versionConfigApi.fetchVersionConfig(VersionConfigReq())
        if (ret is ApiResult.Failure) {
            AppLogger.logErrorText("tag_game", "fetchVersionConfig fail, for ${ret.error}")
            return ret
        }
        // A null data map counts as empty, which removes every cached game below.
        val map = (ret as ApiResult.Success).value.data.orEmpty()
        // Types that Game.fromType does not know are dropped.
        val versions = map.mapNotNull { (type, version) -> Game.fromType(type)?.let { it to version } }.toMap()
        (remoteVersions.keys - versions.keys).forEach { game ->
            remoteVersions.remove(game)
            // A removed game is reported with its installed version and no remote one.
            val info = WeldaDexItemInfo(game, readLocalVersion(game), null)
            dispatch { it.onWeldaDexItemRemoved(game, info) }
        }
        // put returns the previous value: no previous value means added, an unequal one means
        // updated, and an equal one sends no event.
        versions.forEach { (game, version) ->
            val old = remoteVersions.put(game, version)
            val info = WeldaDexItemInfo(game, readLocalVersion(game), version)
            when {
                old == null -> dispatch { it.onWeldaDexItemAdded(game, info) }
                old != version -> dispatch { it.onWeldaDexInfoUpdate(game, info) }
            }
        }
        return ApiResult.Success(Any())
    }

    /**
     * Each game's folder is named by its code under the app's game directory.
     */
    private fun gameDir(game: Game) = File(FilePath.getGameDir(), game.code)

    /** The installed package's version; an unreadable one is cleared and reported as reset. */
    private fun readLocalVersion(game: Game): WeldaDexItemVersion? {
        val file = File(gameDir(game), "version.txt")
        // With no file there is no installed version, and nothing else happens.
        if (!file.isFile) return null
        val version = try {
            getGson().fromJson(file.readText(), WeldaDexItemVersion::class.java)
        } catch (e: Exception) {
            AppLogger.logErrorText("tag_game", "readLocalVersion($game) fail, for ${e.message}")
            null
        }
        if (version == null) {
            // Removes the whole installed package, so the next fetch installs it from scratch.
            gameDir(game).deleteRecursively()
            val info = WeldaDexItemInfo(game, null, remoteVersions[game])
            dispatch { it.onWeldaDexItemReset(game, info) }
        }
        return version
    }

    /** Downloads [version]'s package (a zip) and unpacks it into the game's folder, then records its version. */
    private suspend fun installPackage(game: Game, version: WeldaDexItemVersion): Boolean {
        // A blank URL fails without starting any download.
        if (version.resourceUrl.isBlank()) return false
        val dir = gameDir(game)
        if (!dir.isDirectory && !dir.mkdirs()) return false
        // The zip sits next to the game's folder and is named by code and version, for example
        // "<code>_7.zip" for version 7.
        val zip = File(dir.parentFile, "${game.code}_${version.versionCode}.zip")
        // Suspends until the download task finishes: onComplete resumes with true and onError with
        // false.
        val downloaded = suspendCancellableCoroutine<Boolean> { cont ->
            val task = Task("game_${game.code}_${version.versionCode}", version.resourceUrl, zip.path)
            // The play center's entrances show the download's progress, or that it failed.
            fun report(info: WeldaDexItemInfo) = dispatch { it.onWeldaDexItemChanged(game, info) }
            task.listeners.add(object : TaskListener {
                // Progress events carry no local version, only the version being fetched.
                override fun onStart(task: Task) = report(WeldaDexItemInfo(game, null, version, downloading = true))
                override fun onProgress(task: Task, currentProgress: Int?, downloadedLength: Long, totalLength: Long) =
                    report(WeldaDexItemInfo(game, null, version, true, false, currentProgress, downloadedLength, totalLength))
                override fun onComplete(task: Task) = cont.resume(true)
                override fun onError(task: Task, error: ServerError) {
                    report(WeldaDexItemInfo(game, null, version, failed = true))
                    cont.resume(false)
                }
            })
            App.instance.downloadService.download(task)
        }
        try {
            // Unpacks over the existing folder; a failed download or a failed unzip both return
            // false.
            if (!downloaded || !ZipUtils.unzip(zip, dir)) return false
        } finally {
            // The zip is deleted whether or not the install succeeded.
            zip.delete()
        }
        // version.txt is written last, so a folder without it reads as not installed; a failed
        // write returns false.
        return runCatching { File(dir, "version.txt").writeText(getGson().toJson(version)) }.isSuccess
    }
}
