/*
 * Maps effect video URLs to files in the storage directory, named by the URL's md5 and extension.
 * Missing files are downloaded, then read for size and duration into an EffectInfo.
 * downloadVideoEffect suspends until a DownloadTaskListener callback resumes it, and
 * checkAndDownloadEffect runs that in viewModelScope and sends the result to a LiveData.
 * Subclasses decide how a Task is actually queued through enqueueDownload.
 */
package com.lanlatix.weparty.module.roomtask.viewmodel

import androidx.lifecycle.LiveData
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.storage.file.getStorageDir
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.frame.util.WebViewCallback
import com.tencent.qgame.animplayer.AnimConfigManager
import com.tencent.qgame.animplayer.file.FileContainer
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import platform.ServerError
import java.io.File
import kotlin.coroutines.resume

abstract class VapcEffectViewModel : BaseViewModel() {

    /**
     * 检查 url 对应的资源是否需要下载
     */
    suspend fun checkIfNeedDownload(url: String): Boolean {
        val localPath = getSavePath(url)
        // Only the file's existence is checked, not whether it can be parsed.
        return !FileUtils.isFileExist(localPath)
    }

    /**
     * 解析本地缓存
     *
     * 解析 vapc 配置，无配置时使用视频源尺寸
     */
    private fun parseLocalEffect(
        url: String,
        localPath: String
    ): EffectInfo? {
        if (!FileUtils.isFileExist(localPath)) {
            AppLogger.logWarnText("EffectViewModel", "parseEffect return, for localPath isn't exists.")
            return null
        }
        var effect: EffectInfo? = null
        try {
            // Any throw from reading the duration, the vapc config or the size is caught below and
            // yields null, so callers get the same null as for a missing file.
            val duration: Long = WebViewCallback.getDuration(localPath)
            val config = AnimConfigManager.parseVapc(FileContainer(File(localPath)))
            val size = WebViewCallback.getVideoSize(localPath) // 动画源尺寸
            // A vapc config's size wins over the video's own size. For example, with no config and
            // a 720x1280 source, width is 720 and height is 1280.
            effect = EffectInfo(
                url = url,
                localPath = localPath,
                width = config?.width ?: size.first,
                height = config?.height ?: size.second,
                duration = duration
            )
        } catch (e: Throwable) {
            AppLogger.logWarnText("EffectViewModel", "parseEffect return, for parseEffect fail, ${e.message}.")
        }

        return effect
    }

    /**
     * 解析 url 对应的本地特效
     */
    suspend fun parseEffect(url: String): EffectInfo? {
        // Runs on the IO dispatcher because building the path and parsing both touch storage.
        return withContext(Dispatcher.io) {
            val localPath = getSavePath(url)
            parseLocalEffect(url, localPath)
        }
    }

    /**
     * 下载特效的具体实现由子类提供。
     */
    abstract fun enqueueDownload(task: Task)

    private fun downloadIfMissing(
        url: String,
        localPath: String,
        onSuccess: ((String) -> Unit)?,
        onFailure: ((ServerError) -> Unit)?
    ) {
        // An existing file reports success at once on the caller's thread, and no task is queued.
        if (FileUtils.isFileExist(localPath)) {
            onSuccess?.invoke(localPath)
            return
        }

        // The task id is the same md5 of the url used in the file name, so one url always gives
        // one id and one save path.
        enqueueDownload(
            Task(
                id = JsonUtils.md5(url),
                path = url,
                savePath = localPath
            ).apply {
                listeners.add(
                    DownloadTaskListener(
                        onSuccess = onSuccess,
                        localPath = localPath,
                        onFailure = onFailure
                    )
                )
            }
        )
    }

    /**
     * 这里执行真正下载操作
     */
    suspend fun downloadVideoEffect(url: String): EffectInfo? {
        val localPath = getSavePath(url)
        // Each callback checks isActive, so a cancelled coroutine is never resumed. A failure
        // resumes with null. On success, parseLocalEffect runs on whichever thread invokes the
        // callback.
        return suspendCancellableCoroutine { cont ->
            downloadIfMissing(
                url = url,
                localPath = localPath,
                onSuccess = { path ->
                    if (cont.isActive) {
                        cont.resume(parseLocalEffect(url, path))
                    }
                },
                onFailure = { if (cont.isActive) cont.resume(null) }
            )
        }
    }


    // 检测特效资源，缺失时下载
    fun checkAndDownloadEffect(url: String): LiveData<EffectInfo?> {
        val liveData = ObservableLiveData<EffectInfo?>()
        // If viewModelScope is cancelled before the download finishes, nothing is sent and the
        // LiveData keeps no value.
        viewModelScope.launch {
            val effect = downloadVideoEffect(url)
            liveData.send(effect)
        }
        return liveData
    }

    companion object {

        /**
         * 保存地址工具
         */
        private suspend fun getSaveDir(): String {
            // The directory string always ends with the separator, so getSavePath can append the
            // file name directly.
            val localPath = StringBuilder(getStorageDir()).append(File.separator).toString()
            withContext(Dispatcher.io) {
                // The returned value is discarded; the path is returned either way.
                FileUtils.isDirExist(localPath)
            }
            return localPath
        }

        suspend fun getSavePath(url: String): String {
            // Gives dir + md5(url) + "." + the text after the last "." of the url's last path
            // segment, e.g. "…/a.mp4" gives "<dir><md5>.mp4". A last segment with no "." is
            // appended whole.
            val localPath = StringBuilder(getSaveDir())
                .append(JsonUtils.md5(url))
                .append(".")
                .append(url.substringAfterLast("/").substringAfterLast("."))
                .toString()
            return localPath
        }
    }
}
