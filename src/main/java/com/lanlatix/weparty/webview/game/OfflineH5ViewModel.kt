package com.lanlatix.weparty.webview.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.download.manager.downloadRepository
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.weparty.storage.file.FilePath
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.ApiResult
import java.io.File
import java.util.zip.ZipInputStream

/**
 * An offline H5 game: its package (a zip holding index.html) is fetched from its url into the
 * games folder under its config name and unpacked there, so that the page opens from the device.
 */
class OfflineH5ViewModel : ViewModel() {
    private val progress = MutableLiveData<Pair<String, Triple<Int?, Long, Long>>>()
    private val gameResult = MutableLiveData<Triple<Int?, Long, Long>>()

    /** (url, (percent, bytes done, bytes in all)) of each package fetched. */
    fun downloadProgress(): LiveData<Pair<String, Triple<Int?, Long, Long>>> = progress

    /** (percent, bytes done, bytes in all) of the package that [prepareOfflineGame] fetches. */
    fun offlineGameResult(): LiveData<Triple<Int?, Long, Long>> = gameResult

    /**
     * The game's local index.html and whether it came from what was already on the device; the path
     * is null when there is no package (the page then opens from its url).
     */
    fun fetchGame(url: String, configName: String, priority: TaskPriority, ignoreUpdate: Boolean): LiveData<Pair<String?, Boolean>> {
        val result = MutableLiveData<Pair<String?, Boolean>>()
        viewModelScope.launch {
            val (path, downloaded) = load(url, configName, priority, ignoreUpdate)
            result.value = path to !downloaded
        }
        return result
    }

    /** Like [fetchGame], but tells whether the package had to be downloaded. */
    fun prepareOfflineGame(
        originalUrl: String,
        configName: String,
        updatePriority: TaskPriority,
        ignoreUpdate: Boolean,
        normalDownload: Boolean,
    ): LiveData<Pair<String?, Boolean>> {
        val result = MutableLiveData<Pair<String?, Boolean>>()
        viewModelScope.launch {
            val priority = if (normalDownload) TaskPriority.NORMAL else updatePriority
            result.value = load(originalUrl, configName, priority, ignoreUpdate)
        }
        return result
    }

    /** The index.html path (or null) and whether the package was downloaded for it. */
    private suspend fun load(url: String, configName: String, priority: TaskPriority, ignoreUpdate: Boolean): Pair<String?, Boolean> {
        val gameDir = File(FilePath.getGameDir(), configName)
        val index = File(gameDir, "index.html")
        if (ignoreUpdate && index.exists()) return index.path to false
        val zip = downloadRepository().downloadResource(FilePath.getGameDir(), url, priority)
        if (zip !is ApiResult.Success<String>) return (if (index.exists()) index.path else null) to false
        val size = File(zip.value).length()
        progress.value = url to Triple(100, size, size)
        gameResult.value = Triple(100, size, size)
        val unpacked = withContext(Dispatcher.io) { unzip(File(zip.value), gameDir) }
        return (if (unpacked && index.exists()) index.path else null) to true
    }

    private fun unzip(zip: File, dir: File): Boolean = try {
        dir.mkdirs()
        ZipInputStream(zip.inputStream()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val out = File(dir, entry.name)
                // An entry may not leave the game's folder.
                if (out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                    if (entry.isDirectory) out.mkdirs() else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { input.copyTo(it) }
                    }
                }
                entry = input.nextEntry
            }
        }
        true
    } catch (e: Exception) {
        false
    }
}
