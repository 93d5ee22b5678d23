/*
 * Maps a URL to a file in a directory, named by JsonUtils.urlKey of the URL plus its suffix, and
 * fetches that file through DownloadService. downloadResource returns an existing file unless
 * forced; otherwise it builds a Task with a listener, submits it and suspends until the listener
 * reports success or error. One lazily created instance backs all three top-level accessors.
 */
package com.lanlatix.frame.download.manager

import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.download.DownloadService
import com.lanlatix.frame.download.task.ResType
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.JsonUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import app.download.listener.TaskListener
import platform.AppConfigs
import platform.ApiResult
import platform.ServerError
import java.io.File
import kotlin.coroutines.resume

class DownloadManager : DownloadRepository {
    /**
     * Building the path also creates the directory, so a lookup leaves the directory in place even
     * when nothing is cached.
     */
    override fun getCachedPath(dir: String, url: String): String? {
        val filePath = buildSavePath(dir, url)
        return if (FileUtils.exists(filePath)) filePath else null
    }

    /** The downloaded file of [url] in [dir], or null while it is not downloaded. */
    fun getFile(dir: String, url: String): java.io.File? = getCachedPath(dir, url)?.let { java.io.File(it) }

    /**
     * The task's save path, and the value handed to onSuccess, is the dir argument itself;
     * downloadResource passes the full file path here.
     */
    fun addTask(dir: String, url: String, priority: TaskPriority, resType: ResType, onSuccess: ((savedPath: String) -> Unit)?, onError: ((error: ServerError)-> Unit)?) {
        val id = JsonUtils.urlKey(url)
        val filePath = dir
        val task = Task(id, url, filePath, priority = TaskPriority.orderKey(priority), resType = resType)
        if (AppConfigs.isDebug()) {
            StringBuilder().append("addDownloadResourceTask, start download, url:").append(url).append(", task:").append(task)
        }
        task.listeners.add(object : TaskListener{
            override fun onError(task: Task, error: ServerError) {
                super.onError(task, error)
                // The caller's callback runs before the error is logged, once for each error the
                // task reports.
                onError?.invoke(error)
                AppLogger.logErrorText("tag_download_resource", "addDownloadResourceTask, task:$task, error:$error")
            }

            override fun onComplete(task: Task) {
                super.onComplete(task)
                onSuccess?.invoke(filePath)
                if (AppConfigs.isDebug()) {
                    StringBuilder().append("addDownloadResourceTask, download success, task:").append(task)
                }
            }
        })
        DownloadService.instance.submit(task)
    }

    private fun ensureDirectory(dir: String): String {
        // The returned path ends with the separator, so buildSavePath can append the file name
        // directly.
        val dirPath = dir + File.separator
        FileUtils.mkdirs(dirPath)
        return dirPath
    }

    private fun buildSavePath(dir: String, url: String): String {
        // The suffix is the text after the last dot of the last path segment, e.g. "a/b.png?v=1"
        // gives "png?v=1". A last segment with no dot gives that whole segment.
        val suffix = url.substringAfterLast("/").substringAfterLast(".")
        // For example, dir "cache" and a URL ending in "b.png" give "cache", the separator, the
        // URL key and ".png".
        return ensureDirectory(dir) + JsonUtils.urlKey(url) + "." + suffix
    }

    /**
     * An empty URL fails at once with CommonDataNullError, and an existing file is returned
     * without a task unless isForce is set.
     */
    override suspend fun downloadResource(dir: String, url: String, priority: TaskPriority, resType: ResType, isForce: Boolean): ApiResult<String> {
        if (url.isEmpty()) return ApiResult.Failure(CommonDataNullError())
        val savePath= buildSavePath(dir, url)
        if (!isForce && FileUtils.exists(savePath)) return ApiResult.Success(savePath)
        // The isActive checks stop a callback that comes after cancellation, or after an earlier
        // resume, from resuming the continuation again.
        return suspendCancellableCoroutine<ApiResult<String>> { continuation ->
            addTask(savePath, url, priority, resType, {
                if (continuation.isActive) continuation.resume(ApiResult.Success(it))
            }) { if (continuation.isActive) continuation.resume(ApiResult.Failure(it)) }
        }
    }
}

/**
 * Created on first use; the default lazy mode synchronizes creation, so every accessor gets the
 * same instance.
 */
private val downloadManagerInstance by lazy { DownloadManager() }

fun getDownloadManager(): DownloadManager = downloadManagerInstance

fun getDownloadRepository(): DownloadRepository = downloadManagerInstance

fun downloadRepository(): DownloadRepository = downloadManagerInstance
